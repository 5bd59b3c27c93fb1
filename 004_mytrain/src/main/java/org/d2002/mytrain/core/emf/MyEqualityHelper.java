package org.d2002.mytrain.core.emf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;

/**
 * This helper determines if the contents of two EMF object trees are the same. Look at
 * {@link org.eclipse.emf.ecore.util.EcoreUtil.EqualityHelper}.
 * 
 */
public class MyEqualityHelper extends HashMap<EObject, EObject> {

	private static final long serialVersionUID = 1L;
	/**
	 * Filled by addDifference during a comparison and cleared at the start of equals.
	 */
	private List<EqualityDifference> differences = new ArrayList<>();
	/**
	 * Stack of features and list indexes leading to the value under comparison. Every push is
	 * popped before its method returns, so the stack is empty again between comparisons.
	 */
	private List<Object> featurePath = new ArrayList<>();

	/**
	 * si les éléments transcients sont ignorés
	 */
	public boolean ignoreTranscient = false;

	/**
	 * Ajoute une différence entre les deux objets
	 * 
	 * @param description
	 *            description de la différence
	 * @param value1
	 * @param value2
	 */
	private void addDifference(String description, Object value1, Object value2) {
		// Builds a readable location from the feature stack, e.g. [feature "a", 2, feature "b"]
		// gives "a[2].b". A feature name gets a dot only when something comes before it, and
		// entries that are neither features nor indexes are wrapped in braces.
		StringBuffer path = new StringBuffer();
		for (Object part : featurePath) {
			if (part instanceof EStructuralFeature) {
				if (path.length() != 0) {
					path.append(".");
				}
				path.append(((EStructuralFeature) part).getName());
			} else if (part instanceof Integer) {
				path.append("[" + part.toString() + "]");
			} else {
				path.append("{" + part.toString() + "}");
			}
		}
		differences.add(new EqualityDifference(path.toString(), description,
				value1, value2));
	}

	/**
	 * Vérifie si les deux objets sont égaux
	 * 
	 * @param eObject1
	 * @param eObject2
	 * @return true si les deux objets sont égaux
	 */
	public boolean equals(EObject eObject1, EObject eObject2) {
		// The list is reset on each call, so getDifferences reflects only the latest comparison.
		// The checks below enforce the rule that a true result has no differences and a false
		// result has at least one.
		differences.clear();
		clear();
		boolean res = equalsObject(eObject1, eObject2);
		if (res && differences.size() != 0)
			throw new RuntimeException("ERROR1 in comparison " + res + "\n" + join(differences));
		if (!res && differences.size() == 0)
			throw new RuntimeException("ERROR2 in comparison " + res + "\n" + join(differences));
		return res;
	}

	/**
	 * Les différences relevées entre les deux objets
	 * @return la liste des différences
	 */
	public List<EqualityDifference> getDifferences() {
		return differences;
	}

	/**
	 * Vérifie si les deux objets sont égaux
	 * 
	 * @param eObject1
	 *            premier objet
	 * @param eObject2
	 *            second objet
	 * @return true si les deux objets sont égaux
	 */
	protected boolean equalsObject(EObject eObject1, EObject eObject2) {

		if (eObject1 == null && eObject2 != null) {
			addDifference("Premier objet non défini",
					eObject1 == null ? "<non défini>" : EMFHelper
							.getText(eObject1),
					eObject2 == null ? "<non défini>" : EMFHelper
							.getText(eObject2));
			return false;
		} else if (eObject2 == null) {
			addDifference("Second objet non défini",
					eObject1 == null ? "<non défini>" : EMFHelper
							.getText(eObject1),
					eObject2 == null ? "<non défini>" : EMFHelper
							.getText(eObject2));
			return false;

		}

		if (eObject1 == eObject2) {
			return true;
		}

		// A pair already in the map is either fully matched or still being compared further up the
		// recursion, so it counts as equal here; this is what stops cyclic references from
		// recursing forever.
		Object eObject1MappedValue = get(eObject1);
		if (eObject1MappedValue != null) {
			if (eObject1MappedValue == eObject2) {
				return true;
			}
			addDifference("Premier objet déjà associé à un autre objet",
					EMFHelper.getText(eObject1), EMFHelper.getText(eObject2));
			return false;
		}

		Object eObject2MappedValue = get(eObject2);
		if (eObject2MappedValue != null) {
			addDifference("Second objet déjà associé à un autre objet",
					EMFHelper.getText(eObject1), EMFHelper.getText(eObject2));
			return false;
		}

		// Unresolved proxies are not loaded: two proxies count as equal when the last segment of
		// their URIs matches, and the rest of the URI is not compared.
		if (eObject1.eIsProxy() && eObject2.eIsProxy()) {
			if (((InternalEObject) eObject1).eProxyURI().lastSegment()
					.equals(((InternalEObject) eObject2).eProxyURI()
							.lastSegment())) {
				put(eObject1, eObject2);
				put(eObject2, eObject1);
				return true;
			} else {
				addDifference("Adresses différents",
						((InternalEObject) eObject1).eProxyURI().lastSegment(),
						((InternalEObject) eObject2).eProxyURI().lastSegment());
				return false;
			}
		}

		EClass eClass = eObject1.eClass();
		if (eClass != eObject2.eClass()) {
			addDifference("Objets de type différent", eObject1.eClass(),
					eObject2.eClass());
			return false;
		}

		// Both directions are recorded before the features are walked, so a reference back to
		// either object finds the pair mapped and returns true instead of recursing.
		put(eObject1, eObject2);
		put(eObject2, eObject1);

		boolean same = true;
		for (int i = 0, size = eClass.getFeatureCount(); i < size; ++i) {
			EStructuralFeature feature = eClass.getEStructuralFeature(i);
			// Derived features are always skipped because they are computed from other features.
			// Transient ones are skipped only when ignoreTranscient is set.
			if (feature.isDerived()
					|| (feature.isTransient() && ignoreTranscient)) {
				continue;
			}

			// The loop goes on after a mismatch, so every differing feature is recorded, not only
			// the first one. After the loop the pair is unmapped so that later lookups do not
			// treat it as matched.
			if (!haveEqualFeature(eObject1, eObject2, feature)) {
				same = false;
			}
		}
		if (!same) {
			remove(eObject1);
			remove(eObject2);
			return false;
		}
		return true;
	}

	/**
	 * Vérifie si les deux objets contenus dans les cellules de listes sont
	 * identiques
	 * 
	 * @param list1
	 * @param list2
	 * @param asObject
	 *            si les éléments sont comparés directement comme objets
	 * @return true si les deux cellules sont identiques
	 */
	public boolean equalsList(List<EObject> list1, List<EObject> list2,
			boolean asObject) {
		int size = list1.size();
		// A size difference is recorded once and the elements are not compared at all.
		if (size != list2.size()) {
			addDifference("Nombre d'élement différent", list1.size(),
					list2.size());
			return false;
		}

		boolean sameList = true;
		for (int i = 0; i < size; i++) {
			// The index is pushed so that differences in this element are reported as e.g.
			// "items[3]". It is popped at the end of each iteration.
			featurePath.add(i);
			EObject eObject1 = list1.get(i);
			EObject eObject2 = list2.get(i);
			// With asObject every element is compared in depth. Otherwise elements whose IDs are
			// equal are taken as the same without a deeper comparison.
			if (asObject) {
				if (!equalsObject(eObject1, eObject2)) {
					sameList = false;
				}
			} else {
				String ID1 = getID(eObject1);
				String ID2 = getID(eObject2);
				if (ID1 != null || ID2 != null) {
					if (ID1 == null) {
						addDifference("Premier element de la cellule " + i
								+ " non défini", ID1, ID2);
						sameList = false;
					} else if (ID2 == null) {
						addDifference("Second element de la cellule " + i
								+ " non défini", ID1, ID2);
						sameList = false;
					} else if (!ID1.equals(ID2)) {
						sameList &= equalsObject(eObject1, eObject2);
					}
				}
			}
			featurePath.remove(featurePath.size() - 1);
		}
		return sameList;
	}

	/**
	 * Vérifie si les deux caractéristiques sont identiques
	 * 
	 * @param eObject1
	 *            premier objet
	 * @param eObject2
	 *            second objet
	 * @param feature
	 *            le "feature" examiné
	 * @return true si les deux "features" sont identiques
	 */
	protected boolean haveEqualFeature(EObject eObject1, EObject eObject2,
			EStructuralFeature feature) {

		featurePath.add(feature);
		// An unset feature is not compared by value: both unset counts as equal, and exactly one
		// unset is a difference.
		boolean isSet1 = eObject1.eIsSet(feature);
		boolean isSet2 = eObject2.eIsSet(feature);
		boolean same = true;
		if (isSet1 && isSet2) {
			if (feature instanceof EReference) {
				same = haveEqualReference(eObject1.eGet(feature),
						eObject2.eGet(feature), (EReference) feature);
			} else {
				same = haveEqualAttribute(eObject1.eGet(feature),
						eObject2.eGet(feature), (EAttribute) feature);
			}
		} else if (isSet1 != isSet2) {
			addDifference("Une des propriétés est non définie", isSet1 ? EMFHelper
					.getText(eObject1.eGet(feature)) : "<indéfini>", isSet2 ? 
					EMFHelper.getText(eObject2.eGet(feature)) : "<indéfini>");
			same = false;
		}
		featurePath.remove(featurePath.size() - 1);
		return same;
	}

	/**
	 * Vérifie si les deux références sont identiques
	 * 
	 * @param value1
	 * @param value2
	 * @param reference
	 * @return true si les deux références sont identiques
	 */
	@SuppressWarnings("unchecked")
	protected boolean haveEqualReference(Object value1, Object value2,
			EReference reference) {

		// A many-valued reference whose value is not a List is wrapped in a one-element list, so
		// equalsList handles both shapes.
		if (reference.isMany()) {
			if (!(value1 instanceof List)) {
				List<EObject> list1 = new ArrayList<EObject>();
				list1.add((EObject) value1);
				value1 = list1;
			}
			if (!(value2 instanceof List)) {
				List<EObject> list2 = new ArrayList<EObject>();
				list2.add((EObject) value2);
				value2 = list2;
			}
			return equalsList((List<EObject>) value1, (List<EObject>) value2,
					false);
		}

		// IDs come from getID, so objects with equal hash codes are treated as the same reference
		// without comparing their contents.
		String ID1 = getID(value1);
		String ID2 = getID(value2);
		if (ID1 == null && ID2 == null) {
			return true;
		}
		if (ID1 == null) {
			addDifference("Première reference non définie", ID1, ID2);
			return false;
		} else if (ID2 == null) {
			addDifference("Seconde reference non définie", ID1, ID2);
			return false;
		}

		// Equal IDs end the comparison here; only differing IDs fall through to a full object
		// comparison.
		if (ID1.equals(ID2)) {
			return true;
		}

		return equalsObject((EObject) value1, (EObject) value2);
	}

	/**
	 * Vérifie si les deux attributs sont identiques
	 * 
	 * @param value1
	 * @param value2
	 * @param attribute
	 * @return true si les deux features sont identiques
	 */
	protected boolean haveEqualAttribute(Object value1, Object value2,
			EAttribute attribute) {

		if (value1 == null && value2 == null)
			return true;

		if (value1 == null) {
			addDifference("Première propriété non définie",
					value1 == null ? "<non défini>" : EMFHelper
							.getText(value1),
					value2 == null ? "<non défini>" : EMFHelper
							.getText(value2));
			return false;
		} else if (value2 == null) {
			addDifference("Seconde propriété non définie",
					value1 == null ? "<non défini>" : EMFHelper
							.getText(value1),
					value2 == null ? "<non défini>" : EMFHelper
							.getText(value2));
			return false;
		}
		// Feature-map attributes hold mixed entries, so they are compared entry by entry instead
		// of with equals.
		if (FeatureMapUtil.isFeatureMap(attribute)) {
			FeatureMap featureMap1 = (FeatureMap) value1;
			FeatureMap featureMap2 = (FeatureMap) value2;
			return equalFeatureMaps(featureMap1, featureMap2);
		} else {
			if (!value1.equals(value2)) {
				addDifference("Propriétés inégales",
						EMFHelper.getText(value1),
						EMFHelper.getText(value2));
				return false;
			}
		}
		return true;
	}

	/**
	 * Vérifie si les deux cartographies des caractéristiques sont identiques
	 * 
	 * @param featureMap1
	 * @param featureMap2
	 * @return true si les deux objets sont identiques
	 */
	protected boolean equalFeatureMaps(FeatureMap featureMap1,
			FeatureMap featureMap2) {

		int size = featureMap1.size();
		if (size != featureMap2.size()) {
			addDifference("Nombre d'élements différent", featureMap1.size(),
					featureMap2.size());
			return false;
		}
		boolean same = true;
		for (int i = 0; i < size; ++i) {
			featurePath.add(i);
			EStructuralFeature feature = featureMap1.getEStructuralFeature(i);
			// Entries are compared by position; the same values under a different feature at the
			// same index count as a difference.
			if (feature != featureMap2.getEStructuralFeature(i)) {
				addDifference("Changement de type",
						featureMap1.getEStructuralFeature(i),
						featureMap2.getEStructuralFeature(i));
				same = false;
			} else {
				Object value1 = featureMap1.getValue(i);
				Object value2 = featureMap2.getValue(i);
				if (!equalFeatureMapValues(value1, value2, feature)) {
					same = false;
				}
			}
			featurePath.remove(featurePath.size() - 1);
		}
		return same;
	}

	/**
	 * Vérifie si les valeurs des deux cartographies des caractéristiques sont
	 * identiques
	 * 
	 * @param value1
	 * @param value2
	 * @param feature
	 * @return true si identiques
	 */
	protected boolean equalFeatureMapValues(Object value1, Object value2,
			EStructuralFeature feature) {
		// The entry's feature is pushed after the index from equalFeatureMaps, so the path reads
		// e.g. "mixed[1].name".
		featurePath.add(feature);
		boolean same = true;
		if (feature instanceof EReference) {
			same = haveEqualReference(value1, value2, (EReference) feature);
		} else {
			if (value1 == null && value2 == null) {
				same = true;
			} else if (value1 == null) {
				addDifference("Première valeur non définie",
						value1 == null ? "<non défini>" : EMFHelper
								.getText(value1),
						value2 == null ? "<non défini>" : EMFHelper
								.getText(value2));
				same = false;
			} else if (value2 == null) {
				addDifference("Seconde valeur non définie",
						value1 == null ? "<non défini>" : EMFHelper
								.getText(value1),
						value2 == null ? "<non défini>" : EMFHelper
								.getText(value2));
				same = false;
			} else if (!value1.equals(value2)) {
				addDifference("Valeurs inégales", EMFHelper.getText(value1),
						EMFHelper.getText(value2));
				same = false;
			}
		}
		featurePath.remove(featurePath.size() - 1);
		return same;
	}

	String getID(Object object) {
		return "@" + Integer.toString(object.hashCode());
	}

	/**
	 * Puts one difference per line, each followed by a newline; an empty list gives an empty
	 * string.
	 */
	String join(List<EqualityDifference> difs) {
		String res = "";
		for (EqualityDifference dif : difs) {
			res += dif.toString() + "\n";
		}
		return res;
	}

}
