/*
 * Preferences object holding one feature, a list of strings called blackList, stored in a lazily
 * created list that rejects duplicates. Reads and writes go through getBlackList, either directly
 * or through the reflective switches; eSet replaces the whole contents and eUnset empties the
 * list. Every other feature id is passed to EObjectImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.MyNetPreferences;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/** An implementation of the model object 'My Net Preferences'. */
public class MyNetPreferencesImpl extends EObjectImpl implements MyNetPreferences {
	/**
	 * Null until getBlackList is first called.
	 */
	protected EList<String> blackList;

	protected MyNetPreferencesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.MY_NET_PREFERENCES;
	}

	@Override
	public EList<String> getBlackList() {
		if (blackList == null) {
			// EDataTypeUniqueEList compares entries with equals and refuses duplicates, so adding
			// "a" to a list that already holds "a" leaves one entry; changes to the list notify
			// through this object under the blackList feature.
			blackList = new EDataTypeUniqueEList<String>(String.class, this, MyTrainPackage.MY_NET_PREFERENCES__BLACK_LIST);
		}
		return blackList;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.MY_NET_PREFERENCES__BLACK_LIST:
				return getBlackList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.MY_NET_PREFERENCES__BLACK_LIST:
				// Replaces the contents in the order of newValue; repeated strings in newValue
				// collapse to a single entry, and a null collection causes addAll to throw.
				getBlackList().clear();
				getBlackList().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.MY_NET_PREFERENCES__BLACK_LIST:
				// Emptying the list counts as unset; the list object itself is kept.
				getBlackList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.MY_NET_PREFERENCES__BLACK_LIST:
				// Reads the field directly, so that the check does not create the list.
				return blackList != null && !blackList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (blackList: ");
		// Prints null when the list was never created, and otherwise the list's own text form.
		result.append(blackList);
		result.append(')');
		return result.toString();
	}

} //MyNetPreferencesImpl
