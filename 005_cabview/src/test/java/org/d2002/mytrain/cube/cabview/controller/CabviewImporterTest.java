/*
 * Checks the import of a cab view archive from inputs built in memory: a ZIP holding a CVF text
 * and ACE images made by the static helpers, then the model that CabviewImporter fills and the PNG
 * bytes it passes to the registration callback. The helpers chain in a fixed order. header starts
 * an ACE body in a little-endian buffer, then structured or a test writes the pixel data after it.
 * uncompressed prepends the plain 16-byte header, and compressed swaps that header and deflates
 * the rest.
 */
package org.d2002.mytrain.cube.cabview.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.Cabview;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewType;
import org.d2002.mytrain.cube.cabview.model.Cabview.Control;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlOrientation;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlType;
import org.d2002.mytrain.cube.cabview.model.Cabview.Dial;
import org.d2002.mytrain.cube.cabview.model.Cabview.DigitalClock;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Import of an MSTS cab view: the CVF of a ZIP archive gives the controls, its ACE images (RGB
 * rows with a 1-bit mask, zlib-compressed, or DXT1 blocks) become PNG images.
 */
class CabviewImporterTest {

	/**
	 * The CVF has three controls: a dial whose graphic path climbs two folders and is in upper
	 * case, a lever naming the same image in lower case, and a digital clock with no graphic. The
	 * cab's own image, missing.ace, is never put in an archive.
	 */
	static final String CVF = "SIMISA@@@@@@@@@@JINX0h0t______\r\n\r\nTr_CabViewFile (\r\n CabViewType ( 1 )\r\n CabViewFile ( missing.ace )\r\n"
			+ " CabViewControls ( 3\r\n"
			+ "  Dial ( Type ( SPEEDOMETER DIAL ) Position ( 196 290 8 64 ) Graphic ( \"..//..//COMMON.CAB//NEEDLE.ACE\" )"
			+ " Style ( NEEDLE ) ScaleRange ( 0 160 ) ScalePos ( 225 135 ) Pivot ( 60 ) DirIncrease ( 0 ) )\r\n"
			+ "  Lever ( Type ( THROTTLE LEVER ) Position ( 300 380 40 40 ) Graphic ( needle.ace ) MouseControl ( 1 ) Orientation ( 1 )"
			+ " NumFrames ( 3 1 3 ) NumValues ( 3 0 0.5 1 ) NumPositions ( 3 2 1 0 ) )\r\n"
			+ "  DigitalClock ( Type ( CLOCK DIGITAL_CLOCK ) Position ( 10 10 60 20 ) )\r\n )\r\n)\r\n";

	@Test
	void zipOfACabviewFolderGivesTheControlsAndTheirImages(@TempDir File dir) throws Exception {
		File zip = new File(dir, "cab.zip");
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
			zos.putNextEntry(new ZipEntry("CABVIEW/bb15000.cvf"));
			// A UTF-16LE byte-order mark goes before the text; the refusal test writes the same
			// CVF as ISO-8859-1 with no mark.
			zos.write(new byte[] { (byte) 0xFF, (byte) 0xFE });
			zos.write(CVF.getBytes(StandardCharsets.UTF_16LE));
			zos.putNextEntry(new ZipEntry("CABVIEW/needle.ace"));
			// 2x1: a red pixel, then a masked one
			zos.write(compressed(structured(2, 1, new int[] { 255, 0 }, new int[] { 0, 0 }, new int[] { 0, 0 }, 0x80)));
		}
		Map<String, byte[]> registered = new HashMap<String, byte[]>();
		CabviewImporter importer = new CabviewImporter(zip);
		Cabview cabview = CabviewFactory.eINSTANCE.createCabview();
		importer.fill(cabview, (name, png) -> {
			registered.put(name, png);
			return MyTrainFactory.eINSTANCE.createFileResourceDescriptor();
		});

		assertEquals("bb15000.cvf", importer.getCvfName());
		assertEquals(CabviewType.ELECTRIC, cabview.getType());
		// A cab image absent from the archive only leaves the ACE file null. An absent control
		// image makes the constructor fail, as the next test shows.
		assertNull(cabview.getACEFile());
		assertEquals(3, cabview.getControl().size());
		Dial dial = (Dial) cabview.getControl().get(0);
		assertEquals(ControlType.SPEEDOMETER, dial.getType());
		assertEquals(160, dial.getScaleRange().getMax());
		assertEquals(225, dial.getScalePos().getMin());
		assertEquals(60, dial.getPivot());
		assertEquals(8, dial.getPosition().getWidth());
		assertEquals(2, dial.getImageSize().getWidth());
		Control lever = cabview.getControl().get(1);
		assertEquals(ControlType.THROTTLE, lever.getType());
		assertEquals(ControlOrientation.VERTICAL, lever.getOrientation());
		// NumFrames ( 3 1 3 ) is expected to give 3 rows. In NumValues ( 3 0 0.5 1 ) and
		// NumPositions ( 3 2 1 0 ) the first number is the count, so value 1 is 0.5 and value 0
		// shows frame 2.
		assertEquals(3, lever.getFrame().getRow());
		assertEquals(0.5, lever.getValue().get(1).getValue());
		assertEquals(2, lever.getValue().get(0).getFrame());
		// one image for both controls that name it
		ExternalResourceDescriptor needle = dial.getACEFile();
		assertSame(needle, lever.getACEFile());
		assertTrue(cabview.getControl().get(2) instanceof DigitalClock);

		assertEquals(1, registered.size());
		var png = ImageIO.read(new ByteArrayInputStream(registered.get("needle.png")));
		assertEquals(0xFFFF0000, png.getRGB(0, 0));
		// The mask byte 0x80 is 10000000 in binary: the first pixel has its bit set and must be
		// opaque red, and the second has a zero bit, so its alpha must be 0.
		assertEquals(0, png.getRGB(1, 0) >>> 24);
	}

	@Test
	void zipWithoutTheImageOfAControlIsRefused(@TempDir File dir) throws Exception {
		File zip = new File(dir, "cab.zip");
		// Runs twice over the same file, first with no needle.ace entry, then with an entry
		// holding PNG signature bytes instead of an ACE. Both times the constructor itself must
		// throw, with a message naming the image as the CVF writes it.
		for (String needle : new String[] { null, "\u0089PNG" }) {
			try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
				zos.putNextEntry(new ZipEntry("CABVIEW/bb15000.cvf"));
				zos.write(CVF.getBytes(StandardCharsets.ISO_8859_1));
				if (needle != null) {
					zos.putNextEntry(new ZipEntry("CABVIEW/needle.ace"));
					zos.write(needle.getBytes(StandardCharsets.ISO_8859_1));
				}
			}
			IOException refused = assertThrows(IOException.class, () -> new CabviewImporter(zip));
			assertTrue(refused.getMessage().startsWith("Image ACE \"..//..//COMMON.CAB//NEEDLE.ACE\""), refused.getMessage());
		}
	}

	@Test
	void dxt1BlocksGiveTheirFourColours() throws Exception {
		ByteBuffer b = header(4, 4, 0x10, 0);
		b.putInt(0).putInt(8);
		// red, blue, and the two colours between them, for the first four pixels
		b.putShort((short) 0xF800).putShort((short) 0x001F).putInt(0b11100100);
		AceImage image = AceImage.read(uncompressed(b));
		// Colour 0 is 0xF800, pure red in RGB565, and colour 1 is 0x001F, pure blue. The index int
		// 0b11100100 gives the first four pixels the indices 0, 1, 2, 3, read two bits at a time
		// from the low end. Since colour 0 is greater than colour 1, index 2 is (2*c0 + c1)/3,
		// which is red 170 and blue 85, giving 0xFFAA0055. Index 3 is (c0 + 2*c1)/3, giving
		// 0xFF5500AA.
		assertEquals(0xFFFF0000, image.getPixel(0, 0));
		assertEquals(0xFF0000FF, image.getPixel(1, 0));
		assertEquals(0xFFAA0055, image.getPixel(2, 0));
		assertEquals(0xFF5500AA, image.getPixel(3, 0));
	}

	/** RGB channels row by row, and a 1-bit mask when mask is not negative (one byte per row) */
	static byte[] structured(int width, int height, int[] red, int[] green, int[] blue, int mask) {
		// The channel count is 3 without a mask and 4 with one. Each channel is then described by
		// a pair of longs: width 8 with kind 3, 4 or 5 for the colours, and width 1 with kind 2
		// for the mask.
		ByteBuffer b = header(width, height, 0, mask < 0 ? 3 : 4);
		for (int kind = 3; kind <= 5; kind++)
			b.putLong(8).putLong(kind);
		if (mask >= 0) b.putLong(1).putLong(2);
		for (int y = 0; y < height; y++)
			b.putInt(0);
		// Each channel array is written in full before the next, one byte per value, so the 2x1
		// image gives 255 0, then 0 0, then 0 0.
		for (int[] channel : new int[][] { red, green, blue })
			for (int value : channel)
				b.put((byte) value);
		if (mask >= 0) b.put((byte) mask);
		return uncompressed(b);
	}

	static ByteBuffer header(int width, int height, int options, int channels) {
		// The 1024 bytes only need to be enough room, since uncompressed copies just the bytes up
		// to the buffer's position. The 128 bytes skipped after the six ints stay zero.
		ByteBuffer b = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(1).putInt(options).putInt(width).putInt(height).putInt(0x0E).putInt(channels);
		return b.position(b.position() + 128);
	}

	static byte[] uncompressed(ByteBuffer data) {
		byte[] res = new byte[16 + data.position()];
		System.arraycopy("SIMISA@@@@@@@@@@".getBytes(StandardCharsets.ISO_8859_1), 0, res, 0, 16);
		System.arraycopy(data.array(), 0, res, 16, data.position());
		return res;
	}

	static byte[] compressed(byte[] ace) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The plain 16-byte header is replaced by another of the same length, and everything after
		// it is deflated in zlib format, the default of a Deflater. Closing the stream in
		// try-with-resources finishes the compressed data before the bytes are taken.
		bos.write("SIMISA@F\0\0\0\0@@@@".getBytes(StandardCharsets.ISO_8859_1));
		try (DeflaterOutputStream dos = new DeflaterOutputStream(bos, new Deflater())) {
			dos.write(ace, 16, ace.length - 16);
		}
		return bos.toByteArray();
	}
}
