/*
 * Supplies instances of the MyXN model. init returns the factory already registered for the
 * namespace URI, or a new one if none is registered or the lookup fails. create maps a classifier
 * ID to its concrete Impl, and CommandStationMyXN is the only class it handles.
 */
package org.d2002.mytrain.cube.myxn.model.myxn.impl;

import org.d2002.mytrain.cube.myxn.model.myxn.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class MyXNFactoryImpl extends EFactoryImpl implements MyXNFactory {
	public static MyXNFactory init() {
		try {
			// The registry lookup throws and logs here, which this method catches. The caller gets
			// a new factory in that case and never null.
			MyXNFactory theMyXNFactory = (MyXNFactory)EPackage.Registry.INSTANCE.getEFactory(MyXNPackage.eNS_URI);
			if (theMyXNFactory != null) {
				return theMyXNFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MyXNFactoryImpl();
	}

	public MyXNFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case MyXNPackage.COMMAND_STATION_MY_XN: return createCommandStationMyXN();
			// Any other classifier, including one from another package, is rejected with
			// IllegalArgumentException.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public CommandStationMyXN createCommandStationMyXN() {
		CommandStationMyXNImpl commandStationMyXN = new CommandStationMyXNImpl();
		return commandStationMyXN;
	}

	@Override
	public MyXNPackage getMyXNPackage() {
		return (MyXNPackage)getEPackage();
	}

	@Deprecated
	public static MyXNPackage getPackage() {
		return MyXNPackage.eINSTANCE;
	}

} //MyXNFactoryImpl
