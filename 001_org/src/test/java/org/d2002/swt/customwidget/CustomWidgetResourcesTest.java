/*
 * Scans the widget sources for the resource and library registrations they make, then asks the
 * class loader for each path. For a library, the registered class name is resolved through an
 * import or the same package and then instantiated, and its getResourcePaths are checked relative
 * to its package. Every path missing from the bundle is collected so that one failure lists them
 * all.
 */
package org.d2002.swt.customwidget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class CustomWidgetResourcesTest {

	private static final Pattern PACKAGE = Pattern.compile("package ([\\w.]+);");
	/**
	 * Captures only a literal string as the first argument. A name built at runtime is not seen by
	 * this check.
	 */
	private static final Pattern RESOURCE = Pattern.compile("register(?:Binary)?Resource\\(\"([^\"]+)\"");
	/**
	 * Captures the simple class name before ".class".
	 */
	private static final Pattern LIBRARY = Pattern.compile("register(?:Binary)?Library\\((\\w+)\\.class");

	/**
	 * A widget whose script, style sheet or sound is missing can't be created (CustomWidget throws
	 * "Failed to load resources"): every resource the widgets register, next to their class or in
	 * the package of a library, is in the bundle.
	 */
	@Test
	void everyResourceTheWidgetsRegisterIsInTheBundle() throws Exception {
		List<Path> sources;
		// The relative path assumes the tests run with the project folder as working directory.
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java/org/d2002/swt/widget"))) {
			sources = files.filter(file -> file.toString().endsWith(".java")).collect(Collectors.toList());
		}
		List<String> checked = new ArrayList<>();
		List<String> missing = new ArrayList<>();
		for (Path file : sources) {
			// ISO-8859-1 maps every byte to a character, so any source file can be decoded. The
			// patterns match only ASCII.
			String source = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
			Matcher matcher = PACKAGE.matcher(source);
			matcher.find();
			String packageName = matcher.group(1);
			matcher = RESOURCE.matcher(source);
			while (matcher.find()) {
				checked.add(check("/" + packageName.replace('.', '/') + "/" + matcher.group(1), missing));
			}
			matcher = LIBRARY.matcher(source);
			while (matcher.find()) {
				// An import of the same simple name gives the full class name. Otherwise the class
				// is taken from the widget's own package.
				Matcher imported = Pattern.compile("import ([\\w.]+\\." + matcher.group(1) + ");").matcher(source);
				Class<?> library = Class.forName(imported.find() ? imported.group(1) : packageName + "." + matcher.group(1));
				// Each library needs a no-argument constructor, which the reflection call invokes
				// directly.
				for (String path : ((ICustomWidgetLibrary) library.getDeclaredConstructor().newInstance()).getResourcePaths()) {
					checked.add(check("/" + library.getPackage().getName().replace('.', '/') + "/" + path, missing));
				}
			}
		}
		// These two known paths show the scan actually found registrations, so an empty result
		// cannot pass as success.
		assertTrue(checked.contains("/org/d2002/swt/widget/common/d2002CW.js"), checked.toString());
		assertTrue(checked.contains("/org/d2002/swt/widget/logview/LogViewHandler.js"), checked.toString());
		// Comparing against an empty list puts every missing path in the failure message.
		assertEquals(List.of(), missing);
	}

	private String check(String path, List<String> missing) {
		// An absolute path is looked up from the class path root of the test's class loader.
		if (getClass().getResource(path) == null) {
			missing.add(path);
		}
		return path;
	}
}
