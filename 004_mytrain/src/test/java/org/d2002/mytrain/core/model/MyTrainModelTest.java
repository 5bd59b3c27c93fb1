/*
 * Round-trips the MyTrain package through an XMI file. One root is made per concrete class with
 * its attributes filled, and each containment gets a fresh child. Every unset cross-reference
 * points at another created object of a fitting type. The roots are saved, loaded into a new
 * resource set and compared with EcoreUtil.EqualityHelper. An ID lookup is then checked, and each
 * loaded root must get a non-blank label.
 */
package org.d2002.mytrain.core.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.provider.MyTrainItemProviderAdapterFactory;
import org.d2002.mytrain.core.model.MyTrain.util.MyTrainResourceFactoryImpl;
import org.d2002.mytrain.core.model.MyTrain.util.MyTrainResourceImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One object of each concrete MyTrain class, every saved attribute and reference set, goes through an
 * XMI file of the model's resource factory and comes back equal; the item providers label them.
 */
class MyTrainModelTest {
	@TempDir
	File dir;

	/**
	 * Every object made by create, in creation order. Its size at creation gives the number n used
	 * in generated values, and the reference pass looks for targets in it.
	 */
	private final List<EObject> objects = new ArrayList<>();

	@Test
	void everyClassSavesLoadsAndHasALabel() throws Exception {
		List<EObject> roots = new ArrayList<>();
		// One root per concrete class, in the order the package lists its classifiers.
		for (EClassifier c : MyTrainPackage.eINSTANCE.getEClassifiers())
			if (c instanceof EClass && !((EClass) c).isAbstract())
				roots.add(create((EClass) c));
		// Each non-transient containment gets one child of the first concrete class assignable to
		// its type. The child is added to objects but not to roots, so it is saved inside its
		// parent.
		for (EObject o : roots)
			for (EReference r : o.eClass().getEAllContainments())
				if (!r.isTransient())
					set(o, r, create(concrete(r.getEReferenceType())));
		// An unset, non-transient cross-reference gets the first other created object of a fitting
		// type. Roots are therefore preferred over children, and an object never refers to itself.
		for (EObject o : new ArrayList<>(objects))
			for (EReference r : o.eClass().getEAllReferences())
				if (!r.isContainment() && !r.isContainer() && !r.isTransient() && !o.eIsSet(r))
					objects.stream().filter(t -> t != o && r.getEReferenceType().isInstance(t)).findFirst()
							.ifPresent(t -> set(o, r, t));

		// All roots go into one resource, so references between them stay inside the file.
		Resource saved = resourceSet().createResource(URI.createFileURI(new File(dir, "model.xmi").getPath()));
		saved.getContents().addAll(roots);
		saved.save(null);
		// A separate resource set forces a real load from disk, so the comparison below is against
		// parsed objects and not the saved ones.
		Resource loaded = resourceSet().getResource(saved.getURI(), true);

		assertTrue(loaded instanceof MyTrainResourceImpl);
		assertTrue(new EcoreUtil.EqualityHelper().equals(roots, loaded.getContents()));
		// Index 3 picks one root. Its ID must resolve, through the loaded resource's lookup, to
		// the object at the same position.
		assertSame(loaded.getContents().get(3), ((MyTrainResourceImpl) loaded).getEObjectByID(EcoreUtil.getID(roots.get(3))));

		MyTrainItemProviderAdapterFactory factory = new MyTrainItemProviderAdapterFactory();
		for (EObject o : loaded.getContents()) {
			// ExternalResourceCategory's provider takes its folder icon from the running workbench.
			if (o instanceof ExternalResourceCategory)
				continue;
			// Adapting to IItemLabelProvider yields the item provider. The assertion message names
			// the class whose label is blank.
			String text = ((IItemLabelProvider) factory.adapt(o, IItemLabelProvider.class)).getText(o);
			assertFalse(text == null || text.isBlank(), o.eClass().getName());
		}
	}

	/**
	 * A new resource set with the xmi extension mapped to the model's factory, so save and load
	 * both go through MyTrainResourceImpl.
	 */
	private ResourceSet resourceSet() {
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new MyTrainResourceFactoryImpl());
		return rs;
	}

	// A new object with every changeable saved attribute set to a value other than its default.
	private EObject create(EClass c) {
		EObject o = MyTrainFactory.eINSTANCE.create(c);
		int n = objects.size();
		objects.add(o);
		for (EAttribute a : c.getEAllAttributes()) {
			if (a.isTransient())
				continue;
			Class<?> type = a.getEAttributeType().getInstanceClass();
			// Values depend on n so that objects differ. For example, with n = 4: an ID gets
			// "id-4", a String attribute called name gets "name4", an int gets 11, and a Date is
			// 4000 ms after the base time.
			Object v = a.isID() ? "id-" + n : type == String.class ? a.getName() + n
					: type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(n + 7)
					: type == Date.class ? new Date(1_600_000_000_000L + n * 1000L)
					: a.getEAttributeType() instanceof EEnum ? last((EEnum) a.getEAttributeType()) : null;
			// Types not listed, such as long, double or custom data types, stay at their default
			// and are not checked.
			if (v == null)
				continue;
			set(o, a, v);
			// The object's own eGet/eSet switches must agree on the feature ID.
			assertEquals(v, a.isMany() ? ((List<?>) o.eGet(a)).get(0) : o.eGet(a), c.getName() + "." + a.getName());
		}
		return o;
	}

	/**
	 * The last literal of the enum. When the enum has two or more literals, this is not the first
	 * one.
	 */
	private static Object last(EEnum e) {
		return e.getELiterals().get(e.getELiterals().size() - 1).getInstance();
	}

	/**
	 * The first concrete class whose instance class implements the type. When several do, the
	 * package's classifier order decides.
	 */
	private static EClass concrete(EClass type) {
		for (EClassifier c : MyTrainPackage.eINSTANCE.getEClassifiers())
			if (c instanceof EClass && !((EClass) c).isAbstract()
					&& type.getInstanceClass().isAssignableFrom(c.getInstanceClass()))
				return (EClass) c;
		// A containment type with no concrete class fails the whole test.
		throw new AssertionError("no concrete " + type.getName());
	}

	/**
	 * For many-valued features the value is appended to the list; for single-valued ones eSet
	 * replaces it.
	 */
	@SuppressWarnings("unchecked")
	private static void set(EObject o, org.eclipse.emf.ecore.EStructuralFeature f, Object v) {
		if (f.isMany())
			((List<Object>) o.eGet(f)).add(v);
		else
			o.eSet(f, v);
	}
}
