/*
 * Builds the controls of a Cabview from a CVF text file, given alone or inside a ZIP with its ACE
 * images. The constructor does all the reading: it loads the bytes, decodes and parses the text
 * once into a tree of Block objects, and refuses any control (digital clocks aside) whose image is
 * missing or unreadable. fill then walks the same tree to set the type, background and controls,
 * turning each ACE image into PNG through the caller's registry. The constructor must have
 * succeeded before fill runs, because fill relies on the parsed cvf block and the aceFiles map it
 * leaves.
 */
package org.d2002.mytrain.cube.cabview.controller;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.cube.cabview.Activator;
import org.d2002.mytrain.cube.cabview.model.Cabview.Cabview;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewType;
import org.d2002.mytrain.cube.cabview.model.Cabview.Control;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlDirection;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlOrientation;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlType;
import org.d2002.mytrain.cube.cabview.model.Cabview.Dial;
import org.d2002.mytrain.cube.cabview.model.Cabview.DigitalClock;
import org.d2002.mytrain.cube.cabview.model.Cabview.Frame;
import org.d2002.mytrain.cube.cabview.model.Cabview.Gauge;
import org.d2002.mytrain.cube.cabview.model.Cabview.Range;
import org.d2002.mytrain.cube.cabview.model.Cabview.Rectangle;
import org.d2002.mytrain.cube.cabview.model.Cabview.Size;
import org.d2002.mytrain.cube.cabview.model.Cabview.Value;

/**
 * Reads an MSTS cab view: a CVF file (text "Name ( ... )" blocks), alone or in a ZIP archive of the
 * CABVIEW folder with its ACE images, and builds the controls of a Cabview.
 */
public class CabviewImporter {

	/**
	 * Registers an image of the cab view (PNG bytes) and returns its descriptor.
	 */
	public interface IImageRegistry {
		/**
		 * Called by image at most once per lower-case image name during one fill; an exception
		 * thrown here is logged and that image is dropped, so the import goes on.
		 */
		ExternalResourceDescriptor register(String name, byte[] png) throws Exception;
	}

	/** The files read: the CVF name and text, the ACE files by lower-case name. */
	private String cvfName;
	private byte[] cvfData;
	/** The CVF's top block, parsed when the file was read. */
	private Block cvf;
	/**
	 * Keys are lower-cased base names with no folders, so a Graphic path matches an archive entry
	 * whatever its case or folder; a later entry with the same base name replaces an earlier one.
	 */
	private final Map<String, byte[]> aceFiles = new LinkedHashMap<String, byte[]>();

	/**
	 * Reading ends here, so the archive stream is closed before fill runs; a read error, a ZIP
	 * without a CVF entry, or a control image that is absent or fails AceImage.read aborts
	 * construction.
	 */
	public CabviewImporter(File file) throws IOException {
		if (file.getName().toLowerCase().endsWith(".zip")) {
			try (ZipInputStream zis = new ZipInputStream(new FileInputStream(file))) {
				ZipEntry entry;
				while ((entry = zis.getNextEntry()) != null) {
					String name = baseName(entry.getName());
					// Only the first .cvf entry is kept; later ones, and entries that are neither
					// CVF nor ACE, are skipped without being read.
					if (name.toLowerCase().endsWith(".cvf") && cvfData == null) {
						cvfName = name;
						// readAll takes only the current entry, because ZipInputStream reports end
						// of stream at the entry boundary.
						cvfData = readAll(zis);
					} else if (name.toLowerCase().endsWith(".ace")) {
						aceFiles.put(name.toLowerCase(), readAll(zis));
					}
				}
			}
			if (cvfData == null)
				throw new IOException("Aucun fichier CVF dans " + file.getName());
		} else {
			// A bare CVF brings no ACE images, so the check below refuses it as soon as it has a
			// control other than a digital clock.
			cvfName = file.getName();
			cvfData = Files.readAllBytes(file.toPath());
		}
		// the cab view draws each control but a digital clock with its image: a file without one of
		// these images, or with one that is not an ACE image, is refused
		Block root = parse(decode(cvfData));
		// When the text wraps everything in a Tr_CabViewFile block, that block is used; otherwise
		// the unnamed root holding the top-level items is used.
		cvf = root.child("Tr_CabViewFile") == null ? root : root.child("Tr_CabViewFile");
		Block controls = cvf.child("CabViewControls");
		if (controls != null)
			for (Block block : controls.blocks()) {
				// createControl is called only to learn the control's class; the object it builds
				// is discarded.
				if (createControl(block) instanceof DigitalClock) continue;
				Block graphic = block.child("Graphic");
				// The message shows the Graphic path as written, or empty quotes when the control
				// has no Graphic block.
				String image = "Image ACE \"" + (graphic == null ? "" : graphic.text(0)) + "\" du contrôle " + block.name;
				// Only the base name is looked up, lower-cased like the map keys: a Graphic
				// "../CABS/Needle.ACE" looks up "needle.ace".
				byte[] ace = graphic == null ? null : aceFiles.get(baseName(graphic.text(0)).toLowerCase());
				if (ace == null) throw new IOException(image + " absente de " + file.getName());
				try {
					// Decoded only to prove it readable; the result is discarded and fill decodes
					// it again.
					AceImage.read(ace);
				} catch (Exception e) {
					throw new IOException(image + " illisible : " + e.getMessage());
				}
			}
	}

	public String getCvfName() {
		return cvfName;
	}

	public byte[] getCvfData() {
		return cvfData;
	}

	/**
	 * Fills the cab view from the CVF: type, background image and controls (those there before
	 * are replaced). Each ACE image is converted to PNG and registered once; a background image
	 * missing or unreadable leaves the cab view without one (those of the controls were checked
	 * when the file was read).
	 */
	public void fill(Cabview cabview, IImageRegistry registry) throws Exception {
		Block file = cvf;
		// Cache for this call only, by lower-cased base name, so an image shared by several
		// controls is decoded and registered once; a null entry records a missing or failed image
		// so it is not tried again.
		Map<String, Image> images = new LinkedHashMap<String, Image>();

		Block type = file.child("CabViewType");
		// A missing or non-numeric CabViewType gives 0; that, and any number other than 1, 2 or 3,
		// ends as UNDEFINED.
		int t = type == null ? 0 : type.integer(0);
		cabview.setType(t == 1 ? CabviewType.ELECTRIC : t == 2 ? CabviewType.DIESEL : t == 3 ? CabviewType.STEAM : CabviewType.UNDEFINED);
		Block background = file.child("CabViewFile");
		// A background name absent from the ACE files, or one that fails to decode, gives null and
		// clears the cab view's image.
		Image image = background == null ? null : image(background.text(0), images, registry);
		cabview.setACEFile(image == null ? null : image.descriptor);

		// Cleared before the CabViewControls check, so a CVF without that block leaves the cab
		// view with no controls.
		cabview.getControl().clear();
		Block controls = file.child("CabViewControls");
		if (controls == null) return;
		int index = 0;
		for (Block block : controls.blocks()) {
			Control control = createControl(block);
			// Ids are the control's position in CabViewControls as text, "0", "1" and so on,
			// counting digital clocks too.
			control.setId(Integer.toString(index++));
			Block typeBlock = block.child("Type");
			// No Type block, or a name for which ControlType.get returns null, ends as UNKNOWN.
			ControlType controlType = typeBlock == null ? null : ControlType.get(typeBlock.text(0));
			control.setType(controlType == null ? ControlType.UNKNOWN : controlType);
			// rectangle returns null for a missing Position, and that null is stored as is.
			control.setPosition(rectangle(block.child("Position")));
			Block style = block.child("Style");
			if (style != null) control.setStyle(style.text(0));
			Block dir = block.child("DirIncrease");
			// Only DirIncrease 1 gives DECREASING; a missing block, 0 or any other number gives
			// INCREASING.
			control.setDirection(dir != null && dir.integer(0) == 1 ? ControlDirection.DECREASING : ControlDirection.INCREASING);
			Block orientation = block.child("Orientation");
			// Only Orientation 1 gives VERTICAL; anything else, or no block, gives HORIZONTAL.
			control.setOrientation(orientation != null && orientation.integer(0) == 1 ? ControlOrientation.VERTICAL : ControlOrientation.HORIZONTAL);
			Block mouse = block.child("MouseControl");
			// Set only when present, so the model's default stays otherwise.
			if (mouse != null) control.setMouseControl(mouse.integer(0));
			Block graphic = block.child("Graphic");
			// Reuses the background's variable; null when the control has no Graphic or its image
			// failed, and then the control gets no ACE file or size.
			image = graphic == null ? null : image(graphic.text(0), images, registry);
			if (image != null) {
				control.setACEFile(image.descriptor);
				Size size = CabviewFactory.eINSTANCE.createSize();
				size.setWidth(image.width);
				size.setHeight(image.height);
				control.setImageSize(size);
			}
			// Dials and gauges take scale and geometry instead of frames and values; digital
			// clocks fall to the last branch like plain controls.
			if (control instanceof Dial) {
				((Dial) control).setScaleRange(range(block.child("ScaleRange")));
				((Dial) control).setScalePos(range(block.child("ScalePos")));
				Block pivot = block.child("Pivot");
				if (pivot != null) ((Dial) control).setPivot(pivot.integer(0));
			} else if (control instanceof Gauge) {
				((Gauge) control).setArea(rectangle(block.child("Area")));
				((Gauge) control).setScaleRange(range(block.child("ScaleRange")));
				Block zero = block.child("ZeroPos");
				if (zero != null) ((Gauge) control).setZeroPos(zero.integer(0));
			} else {
				addFramesAndValues(control, block);
			}
			cabview.getControl().add(control);
		}
	}

	private static Control createControl(Block block) {
		String kind = block.name.toLowerCase();
		if (kind.equals("dial")) return CabviewFactory.eINSTANCE.createDial();
		if (kind.equals("gauge")) return CabviewFactory.eINSTANCE.createGauge();
		// Any name starting with "digital", case ignored, gives a DigitalClock; every other
		// unknown block name gives a plain Control.
		if (kind.startsWith("digital")) return CabviewFactory.eINSTANCE.createDigitalClock();
		return CabviewFactory.eINSTANCE.createControl();
	}

	/**
	 * NumFrames ( count columns rows ) gives the grid of frames in the image; NumValues ( n v... )
	 * and NumPositions ( n p... ) give the value shown by each frame (without them, frame i for
	 * value i).
	 */
	private static void addFramesAndValues(Control control, Block block) {
		Block frames = block.child("NumFrames");
		// Without NumFrames the image counts as a single frame and no Frame is set.
		int count = frames == null ? 1 : frames.integer(0);
		if (frames != null) {
			Frame frame = CabviewFactory.eINSTANCE.createFrame();
			frame.setColumn(frames.integer(1));
			frame.setRow(frames.integer(2));
			control.setFrame(frame);
		}
		Block values = block.child("NumValues");
		Block positions = block.child("NumPositions");
		// The first number of NumValues is its count; without it there is one value per frame.
		// Example: NumFrames ( 4 2 2 ) alone gives values 0, 1, 2, 3 on frames 0, 1, 2, 3.
		int n = values == null ? count : values.integer(0);
		for (int i = 0; i < n; i++) {
			Value value = CabviewFactory.eINSTANCE.createValue();
			// i + 1 skips the count; a missing or non-numeric value reads as 0.
			value.setValue(values == null ? i : values.number(i + 1));
			// NumPositions is used only while i is below its own count; past it, or without it,
			// value i shows frame i. Example: NumPositions ( 2 0 3 ) with three values gives
			// frames 0, 3 and 2.
			value.setFrame(positions == null || positions.integer(0) <= i ? i : positions.integer(i + 1));
			control.getValue().add(value);
		}
	}

	/**
	 * x, y, width and height are the first four numbers; missing ones read as 0.
	 */
	private static Rectangle rectangle(Block block) {
		if (block == null) return null;
		Rectangle rectangle = CabviewFactory.eINSTANCE.createRectangle();
		rectangle.setX(block.integer(0));
		rectangle.setY(block.integer(1));
		rectangle.setWidth(block.integer(2));
		rectangle.setHeight(block.integer(3));
		return rectangle;
	}

	/**
	 * Min and max are the first two numbers; missing or non-numeric ones read as 0.
	 */
	private static Range range(Block block) {
		if (block == null) return null;
		Range range = CabviewFactory.eINSTANCE.createRange();
		range.setMin(block.number(0));
		range.setMax(block.number(1));
		return range;
	}

	/**
	 * One decoded ACE file: its registered PNG descriptor and pixel size, which fill copies onto
	 * the controls that use it.
	 */
	private static class Image {
		ExternalResourceDescriptor descriptor;
		int width, height;
	}

	private Image image(String path, Map<String, Image> images, IImageRegistry registry) {
		String name = baseName(path).toLowerCase();
		// A name already seen in this fill returns its cached entry, which may be null.
		if (images.containsKey(name)) return images.get(name);
		Image image = null;
		byte[] ace = aceFiles.get(name);
		if (ace != null) {
			try {
				AceImage decoded = AceImage.read(ace);
				image = new Image();
				image.width = decoded.getWidth();
				image.height = decoded.getHeight();
				// aceFiles holds only names ending in .ace, so the last four characters are that
				// extension: "needle.ace" is registered as "needle.png".
				image.descriptor = registry.register(name.substring(0, name.length() - 4) + ".png", decoded.toPng());
			} catch (Exception e) {
				// A decoding or registration failure is only logged; the caller gets null, as for
				// a missing image.
				Activator.logger.error("Image " + path + " illisible", e);
				image = null;
			}
		}
		images.put(name, image);
		return image;
	}

	/** "..//..//CABS//needle.ACE" gives "needle.ACE" */
	static String baseName(String path) {
		// Splits on both slash and backslash, so paths written either way give the same last part.
		String[] parts = path.split("[/\\\\]");
		return parts[parts.length - 1];
	}

	private static byte[] readAll(InputStream is) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// transferTo copies until end of stream, which for a ZIP entry is the end of that entry.
		is.transferTo(bos);
		return bos.toByteArray();
	}

	/**
	 * CVF files are UTF-16 with byte order mark, or plain text; the first line "SIMISA@@@..." is
	 * the file signature.
	 */
	static String decode(byte[] data) {
		String text;
		// A leading FF FE or FE FF byte order mark selects UTF-16 little or big endian and is
		// skipped; anything else is read as ISO-8859-1, which maps every byte to one char.
		if (data.length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE)
			text = new String(data, 2, data.length - 2, StandardCharsets.UTF_16LE);
		else if (data.length >= 2 && (data[0] & 0xFF) == 0xFE && (data[1] & 0xFF) == 0xFF)
			text = new String(data, 2, data.length - 2, StandardCharsets.UTF_16BE);
		else
			text = new String(data, StandardCharsets.ISO_8859_1);
		// The signature line is dropped only when the text starts with it; a signature without a
		// newline leaves empty text, which parses to an empty root.
		if (text.startsWith("SIMISA")) {
			int eol = text.indexOf('\n');
			text = eol < 0 ? "" : text.substring(eol + 1);
		}
		return text;
	}

	/**
	 * A block "Name ( item item ... )": its items are words, numbers, quoted texts and blocks.
	 */
	static class Block {
		/**
		 * Empty for the root and for blocks opened without a name.
		 */
		final String name;
		/**
		 * In file order: a String for each word, number or quoted text (quotes removed), a Block
		 * for each nested block.
		 */
		final List<Object> items = new ArrayList<Object>();

		Block(String name) {
			this.name = name;
		}

		/**
		 * The first match wins, case ignored; null when there is none, which callers treat as an
		 * absent setting.
		 */
		Block child(String childName) {
			for (Object item : items)
				if (item instanceof Block && ((Block) item).name.equalsIgnoreCase(childName)) return (Block) item;
			return null;
		}

		List<Block> blocks() {
			List<Block> blocks = new ArrayList<Block>();
			for (Object item : items)
				if (item instanceof Block) blocks.add((Block) item);
			return blocks;
		}

		/**
		 * Counts only String items, so nested blocks do not shift the index: in Position ( 10 Sub
		 * ( 1 ) 20 ), text(1) is "20". Past the end it returns "".
		 */
		String text(int index) {
			int i = 0;
			for (Object item : items)
				if (item instanceof String && i++ == index) return (String) item;
			return "";
		}

		double number(int index) {
			try {
				// Missing or unparsable text gives 0, so an absent number never throws.
				return Double.parseDouble(text(index));
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		int integer(int index) {
			// Math.round: 2.5 gives 3 and -2.5 gives -2.
			return (int) Math.round(number(index));
		}
	}

	static Block parse(String text) {
		// Tokenizes first: each parenthesis is one token, a quoted text keeps a leading quote as a
		// marker, and everything else splits at whitespace, parentheses and quotes.
		List<String> tokens = new ArrayList<String>();
		int i = 0, n = text.length();
		while (i < n) {
			char c = text.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '(' || c == ')') {
				tokens.add(String.valueOf(c));
				i++;
			} else if (c == '"') {
				int end = text.indexOf('"', i + 1);
				// An unclosed quote runs to the end of the text, and the loop then ends.
				if (end < 0) end = n;
				// marks a quoted text, so "(" inside quotes is not a parenthesis
				tokens.add("\"" + text.substring(i + 1, end));
				i = end + 1;
			} else {
				int start = i;
				while (i < n && !Character.isWhitespace(text.charAt(i)) && "()\"".indexOf(text.charAt(i)) < 0)
					i++;
				tokens.add(text.substring(start, i));
			}
		}
		// The unnamed root holds all top-level items; parsing ends at the last token, so a missing
		// closing parenthesis does not throw, while a stray one at top level ends parsing there.
		Block root = new Block("");
		// The one-element array is a position shared by the recursive calls, so each nested call
		// leaves it past what it consumed.
		parseItems(tokens, new int[] { 0 }, root);
		return root;
	}

	private static void parseItems(List<String> tokens, int[] position, Block block) {
		while (position[0] < tokens.size()) {
			String token = tokens.get(position[0]++);
			if (token.equals(")")) return;
			if (token.equals("(")) {
				// a block without name
				Block child = new Block("");
				parseItems(tokens, position, child);
				block.items.add(child);
			} else if (position[0] < tokens.size() && tokens.get(position[0]).equals("(") && !token.startsWith("\"")) {
				position[0]++;
				Block child = new Block(token);
				parseItems(tokens, position, child);
				block.items.add(child);
			} else {
				// Drops the quote marker, so text() reads quoted and bare texts the same way.
				block.items.add(token.startsWith("\"") ? token.substring(1) : token);
			}
		}
	}
}
