/*
 * Creates one instance of every concrete class in MySigEPackage and sets each single-valued,
 * changeable, non-transient attribute to a value of its type. Each value is checked through eGet,
 * and all the objects are saved to an XMI file, reloaded into a new resource and compared
 * structurally.
 */
package org.d2002.mytrain.cube.mysige.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rebuilt MySigEPackage must number the features as the present Impl classes do: every saved
 * attribute of every concrete class is set through its feature, read back, and survives an XMI file.
 */
class MySigEModelTest {
	@TempDir
	File dir;

	@Test
	void everySavedAttributeGoesThroughItsFeatureAndXmi() throws Exception {
		List<EObject> roots = new ArrayList<>();
		// The counter goes up for every attribute, even a skipped one, so values differ from
		// attribute to attribute.
		int n = 0;
		for (EClassifier c : MySigEPackage.eINSTANCE.getEClassifiers()) {
			// Data types, enums and abstract classes are skipped, because EcoreUtil.create needs a
			// concrete EClass.
			if (!(c instanceof EClass) || ((EClass) c).isAbstract())
				continue;
			EObject o = EcoreUtil.create((EClass) c);
			for (EAttribute a : o.eClass().getEAllAttributes()) {
				Object v = value(a, n++);
				// Skipped: types that value() cannot fill (null), transient attributes that XMI
				// does not save, read-only attributes, and multi-valued ones, since a single value
				// cannot be set on them.
				if (v == null || a.isTransient() || !a.isChangeable() || a.isMany())
					continue;
				o.eSet(a, v);
				assertEquals(v, o.eGet(a), c.getName() + "." + a.getName());
			}
			roots.add(o);
		}
		// The file goes in the JUnit temporary directory. The reload uses a new resource with the
		// same URI, so the comparison is made against what was on disk.
		Resource saved = new XMIResourceFactoryImpl().createResource(URI.createFileURI(new File(dir, "mysige.xmi").getPath()));
		saved.getContents().addAll(roots);
		saved.save(null);
		Resource loaded = new XMIResourceFactoryImpl().createResource(saved.getURI());
		loaded.load(null);
		// EqualityHelper compares the two lists deeply, class and feature values included.
		assertTrue(new EcoreUtil.EqualityHelper().equals(roots, loaded.getContents()));
	}

	/**
	 * Picks a value that differs from the usual default, so that eIsSet is true and XMI writes it.
	 * For an enum, the last literal is used. A boolean is the negation of its default, and the
	 * cast fails if that default is null. For n = 3: int 10, long 73, double 3.5, and a String of
	 * the attribute name followed by 3. A Date is n ms past a fixed instant. Any other type gives
	 * null.
	 */
	private static Object value(EAttribute a, int n) {
		if (a.getEAttributeType() instanceof EEnum) {
			EEnum e = (EEnum) a.getEAttributeType();
			return e.getELiterals().isEmpty() ? null : e.getELiterals().get(e.getELiterals().size() - 1).getInstance();
		}
		Class<?> t = a.getEAttributeType().getInstanceClass();
		return t == String.class ? a.getName() + n : t == int.class ? Integer.valueOf(n + 7)
				: t == long.class ? Long.valueOf(n + 70) : t == double.class ? Double.valueOf(n + 0.5)
				: t == boolean.class ? Boolean.valueOf(!(Boolean) a.getDefaultValue())
				: t == Date.class ? new Date(1_600_000_000_000L + n) : null;
	}
}
