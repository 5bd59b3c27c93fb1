/*
 * Collects static helpers over ModelManager's editing domain. Labels and images come from its
 * label provider, and the comparator orders objects by those labels. URI lookups use the domain's
 * resource set without loading, and replaceObject rewrites the references that EcoreUtil's usage
 * cross-referencer finds. The plug-in map is a shared static registry.
 */
package org.d2002.mytrain.core.emf;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.model.MyTrain.EObjectReferenceList;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Static helpers over the model: labels and images of the editing domain, lookups by URI,
 * ancestors, reference replacement, and the map of started MyTrain plug-ins.
 */
public class EMFHelper {
	/** Activators of the started MyTrain plug-ins by PLUGIN_ID (filled by MyTrainEMFPlugin.start) */
	public static Map<String, MyTrainEMFPlugin>	pluginActivatorMap	= new HashMap<String, MyTrainEMFPlugin>();

	/** Label order, null first */
	public static Comparator<EObject>			comparator			= new Comparator<EObject>() {
		@Override
		public int compare(EObject o1, EObject o2) {
			// Case-insensitive on labels, so two different objects with the same label compare as
			// 0.
			if (o1 == o2) return 0;
			if (o1 == null) return -1;
			if (o2 == null) return 1;
			return getText(o1).compareToIgnoreCase(getText(o2));
		}
	};

	public static ILabelProvider getModelLabelProvider() {
		return ModelManager.getInstance().getLabelProvider();
	}

	public static String getText(Object object) {
		// Returns the text "null" rather than null, so callers can concatenate without checks.
		if (object == null) return "null";
		return getModelLabelProvider().getText(object);
	}

	public static Image getImage(Object object) {
		if (object == null) return null;
		return getModelLabelProvider().getImage(object);
	}

	public static MyTrainEMFPlugin getPluginActivator(String pluginId) {
		return pluginActivatorMap.get(pluginId);
	}

	/**
	 * The object itself or its nearest container that is an instance of clazz, or null.
	 */
	public static <T> T getAncestor(EObject eObject, Class<T> clazz) {
		// Starts at eObject itself, so an instance of clazz returns itself; a null start returns
		// null.
		for (EObject object = eObject; object != null; object = object.eContainer()) {
			if (clazz.isInstance(object)) return clazz.cast(object);
		}
		return null;
	}

	public static URI getEObjectURI(EObject eObject) {
		return EcoreUtil.getURI(eObject);
	}

	/**
	 * The object of the editing domain at that URI, or null when none is loaded there.
	 */
	public static EObject getEObjectByURI(URI uri) {
		try {
			// With false, no resource is loaded, so an object whose resource is not loaded yields
			// null; any RuntimeException from the lookup also gives null.
			return ModelManager.getInstance().getEditingDomain().getResourceSet().getEObject(uri, false);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * Wraps a list in a non-containing reference list, e.g. as a viewer input.
	 */
	@SuppressWarnings("unchecked")
	public static EObjectReferenceList getObjectReferenceList(EList<?> list) {
		EObjectReferenceList referenceList = MyTrainFactory.eINSTANCE.createEObjectReferenceList();
		// The unchecked cast requires the list to hold only EObjects.
		referenceList.getObjects().addAll((Collection<? extends EObject>) list);
		return referenceList;
	}

	public static void openEditor(EObject eObject) {
		EMFObjectEditor.openEditor(eObject);
	}

	/**
	 * Points every reference to oldObject found in the resource set at newObject; with a null
	 * newObject (or one the list already holds) the reference is removed instead.
	 */
	@SuppressWarnings("unchecked")
	public static void replaceObject(EObject oldObject, EObject newObject, ResourceSet resourceSet) {
		for (EStructuralFeature.Setting setting : EcoreUtil.UsageCrossReferencer.find(oldObject, resourceSet)) {
			EStructuralFeature feature = setting.getEStructuralFeature();
			// Read-only and derived features are skipped, so their references to oldObject remain.
			if (!feature.isChangeable() || feature.isDerived()) continue;
			if (feature.isMany()) {
				List<Object> list = (List<Object>) setting.getEObject().eGet(feature);
				int index = list.indexOf(oldObject);
				// Removes instead of setting when newObject is already listed, so no duplicate
				// appears; e.g. [a, old, b] with newObject b becomes [a, b].
				if ((newObject == null) || list.contains(newObject)) {
					list.remove(index);
				} else {
					list.set(index, newObject);
				}
			} else if (newObject == null) {
				// For a single-valued feature, a null newObject unsets it; otherwise the feature
				// is set to newObject.
				setting.unset();
			} else {
				setting.set(newObject);
			}
		}
	}
}
