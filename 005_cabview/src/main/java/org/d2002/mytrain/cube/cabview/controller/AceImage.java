/*
 * Decodes the top image of an ACE texture into an ARGB pixel array and can encode it as an RGBA
 * PNG. read removes the 16-byte header, inflating the rest when it is compressed, and reads the
 * image header with each channel's size and kind. It then skips the mipmap offset tables and fills
 * pixels from per-row channel planes or from DXT1 blocks. toPng writes those pixels with just the
 * IHDR, IDAT and IEND chunks. Instances come only from read, and pixels change only while it runs.
 */
package org.d2002.mytrain.cube.cabview.controller;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Image of an MSTS ACE file (first image of the mipmaps), written again as PNG for the browser.
 * An ACE file is "SIMISA@@@@@@@@@@" then the data, or "SIMISA@F" + length + "@@@@" then the data
 * compressed with zlib. The data: 1, options (1 mipmaps, 0x10 raw DXT1 data), width, height,
 * surface format, channel count, 128 other bytes, per channel its size in bits and its kind
 * (2 mask, 3 red, 4 green, 5 blue, 6 alpha), then the row offsets and, row by row, each channel
 * (one byte per pixel, one bit per pixel for the mask); with raw data the DXT1 blocks instead.
 */
public class AceImage {

	private final int width;
	private final int height;
	/** ARGB pixels, row by row */
	private final int[] pixels;

	private AceImage(int width, int height) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
		// Every pixel starts opaque black. Channels the file lacks stay 0, and alpha stays 0xFF
		// unless an alpha channel or mask changes it.
		Arrays.fill(pixels, 0xFF000000);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * No bounds check of its own: an x at or past width reads into the next row, and only indices
	 * outside the array throw.
	 */
	public int getPixel(int x, int y) {
		return pixels[y * width + x];
	}

	public static AceImage read(byte[] file) throws IOException {
		// At most 16 bytes are read as Latin-1, one char per byte, so a shorter file still gets a
		// signature to test.
		String signature = new String(file, 0, Math.min(16, file.length), StandardCharsets.ISO_8859_1);
		byte[] data;
		if (signature.startsWith("SIMISA@F")) {
			// For compressed files everything after the 16-byte header is a zlib stream. The
			// length stored in the header is not used.
			data = inflate(Arrays.copyOfRange(file, 16, file.length));
		} else if (signature.startsWith("SIMISA@@")) {
			data = Arrays.copyOfRange(file, 16, file.length);
		} else {
			throw new IOException("Fichier ACE non reconnu");
		}
		ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		// All values are little-endian, and the first int must be 1.
		if (b.getInt() != 1) throw new IOException("Fichier ACE non reconnu");
		int options = b.getInt();
		// Java evaluates the arguments left to right, so width is read before height.
		AceImage image = new AceImage(b.getInt(), b.getInt());
		b.getInt(); // surface format
		int channelCount = b.getInt();
		// Skips the 128 bytes that are not used here.
		b.position(b.position() + 128);
		long[] sizes = new long[channelCount];
		long[] kinds = new long[channelCount];
		for (int c = 0; c < channelCount; c++) {
			// Each channel entry is two 8-byte values: the size in bits, then the kind.
			sizes[c] = b.getLong();
			kinds[c] = b.getLong();
		}
		// With the mipmap flag, levels counts halvings until both sides reach 0. For example,
		// 256x64 gives levels = 9 (256 down to 1).
		int levels = 1;
		if ((options & 1) != 0)
			while ((image.width >> levels) > 0 || (image.height >> levels) > 0) levels++;
		if ((options & 0x10) != 0) {
			// Raw data: skips one 4-byte offset per level plus 4 more bytes before the first
			// level's DXT1 blocks.
			b.position(b.position() + levels * 4 + 4);
			image.readDxt1(b);
		} else {
			// Skips one int per row for each level, with rows halving per level but never below
			// one. For height 4 with 3 levels, (4 + 2 + 1) * 4 = 28 bytes are skipped.
			for (int level = 0; level < levels; level++)
				b.position(b.position() + Math.max(1, image.height >> level) * 4);
			// Only the first level's pixels are read; the smaller mipmaps after them are left
			// unread.
			image.readChannels(b, sizes, kinds);
		}
		return image;
	}

	private void readChannels(ByteBuffer b, long[] sizes, long[] kinds) {
		// Rows are read in order, and within a row the channels in header order, as the data
		// interleaves them.
		for (int y = 0; y < height; y++) {
			for (int c = 0; c < sizes.length; c++) {
				if (sizes[c] == 1) {
					// A 1-bit mask row is padded to whole bytes, so width 10 takes 2 bytes.
					byte[] mask = new byte[(width + 7) / 8];
					b.get(mask);
					// Mask bits are read most significant first, and a 0 clears the alpha byte so
					// the pixel becomes transparent.
					for (int x = 0; x < width; x++)
						if (((mask[x / 8] >> (7 - x % 8)) & 1) == 0) pixels[y * width + x] &= 0x00FFFFFF;
				} else {
					// Kind 3 goes to bits 16-23, 4 to bits 8-15, 5 to bits 0-7, and any other kind
					// to the alpha bits 24-31.
					int shift = kinds[c] == 3 ? 16 : kinds[c] == 4 ? 8 : kinds[c] == 5 ? 0 : 24;
					for (int x = 0; x < width; x++) {
						int i = y * width + x;
						// Replaces only that channel's byte of the pixel. The & 0xFF stops sign
						// extension for bytes above 127.
						pixels[i] = (pixels[i] & ~(0xFF << shift)) | ((b.get() & 0xFF) << shift);
					}
				}
			}
		}
	}

	/** DXT1: 4x4 blocks of two RGB565 colours and 2-bit indices */
	private void readDxt1(ByteBuffer b) {
		// Blocks run left to right, then downward. A block on the right or bottom edge may cover
		// pixels outside the image, and those are skipped below.
		for (int by = 0; by < height; by += 4) {
			for (int bx = 0; bx < width; bx += 4) {
				// The two colours are unsigned 16-bit values, so the comparison below that picks
				// the block mode is unsigned.
				int c0 = b.getShort() & 0xFFFF, c1 = b.getShort() & 0xFFFF, bits = b.getInt();
				int[] colors = new int[4];
				colors[0] = rgb565(c0);
				colors[1] = rgb565(c1);
				// When c0 > c1 there are two blends at thirds. Otherwise there is one midpoint,
				// and index 3 is 0, which is transparent black.
				if (c0 > c1) {
					colors[2] = mix(colors[0], colors[1], 2, 1);
					colors[3] = mix(colors[0], colors[1], 1, 2);
				} else {
					colors[2] = mix(colors[0], colors[1], 1, 1);
					colors[3] = 0;
				}
				for (int p = 0; p < 16; p++) {
					// p runs row by row through the block, and each pixel takes 2 bits of bits
					// from the lowest up. For p = 5 that is x = bx + 1, y = by + 1, and index
					// (bits >> 10) & 3.
					int x = bx + p % 4, y = by + p / 4;
					if (x < width && y < height) pixels[y * width + x] = colors[(bits >> (2 * p)) & 3];
				}
			}
		}
	}

	/**
	 * Widens the 5- and 6-bit fields to 8 bits by repeating their top bits, so r = 31 gives 255
	 * and g = 32 gives 130. The result is always opaque.
	 */
	private static int rgb565(int c) {
		int r = (c >> 11) & 0x1F, g = (c >> 5) & 0x3F, bl = c & 0x1F;
		return 0xFF000000 | ((r << 3 | r >> 2) << 16) | ((g << 2 | g >> 4) << 8) | (bl << 3 | bl >> 2);
	}

	/**
	 * A weighted mean per RGB byte, truncated, and always opaque. Mixing 0xFF0000FF with
	 * 0xFF000000 at 2:1 gives blue 255 * 2 / 3 = 170.
	 */
	private static int mix(int a, int b, int wa, int wb) {
		int res = 0xFF000000;
		for (int shift = 0; shift < 24; shift += 8)
			res |= ((((a >> shift) & 0xFF) * wa + ((b >> shift) & 0xFF) * wb) / (wa + wb)) << shift;
		return res;
	}

	private static byte[] inflate(byte[] data) throws IOException {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[65536];
		try {
			// Ends at the end of the stream, or when nothing was produced and more input or a
			// dictionary is needed. Truncated data therefore returns the bytes decoded so far
			// instead of looping.
			while (!inflater.finished()) {
				int n = inflater.inflate(buffer);
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
				bos.write(buffer, 0, n);
			}
		} catch (DataFormatException e) {
			throw new IOException("Fichier ACE compressé illisible", e);
		} finally {
			// Frees the inflater's native memory whatever happened.
			inflater.end();
		}
		return bos.toByteArray();
	}

	/** PNG, 8 bits RGBA */
	public byte[] toPng() throws IOException {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		try (DeflaterOutputStream dos = new DeflaterOutputStream(raw)) {
			for (int y = 0; y < height; y++) {
				// Each scanline begins with filter type 0, meaning no filter.
				dos.write(0);
				for (int x = 0; x < width; x++) {
					int p = pixels[y * width + x];
					// write(int) keeps only the low 8 bits, so each pixel goes out as R, G, B,
					// then A.
					dos.write(p >> 16);
					dos.write(p >> 8);
					dos.write(p);
					dos.write(p >>> 24);
				}
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(png);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
		// IHDR holds width, height, bit depth 8 and colour type 6 (RGBA), then compression, filter
		// and interlace methods, all 0.
		ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 6).put((byte) 0).put((byte) 0).put((byte) 0);
		chunk(out, "IHDR", header.array());
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return png.toByteArray();
	}

	/**
	 * The length counts only the data. The CRC covers type and data, and the int cast keeps its 32
	 * bits.
	 */
	private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
		out.writeInt(data.length);
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.writeInt((int) crc.getValue());
	}
}
