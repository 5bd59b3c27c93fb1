/*
 * Binds the ALARM_MANAGER metaclass to an EMF object with no features of its own, so all
 * reflective access is inherited unchanged from EObjectImpl.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.AlarmManager;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Alarm Manager</b></em>'.
 */
public class AlarmManagerImpl extends EObjectImpl implements AlarmManager {
	protected AlarmManagerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.ALARM_MANAGER;
	}

} //AlarmManagerImpl
