package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNetCANMaster;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EMod My Net CAN Master</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class EModMyNetCANMasterImpl extends EObjectImpl implements EModMyNetCANMaster {

	protected EModMyNetCANMasterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.EMOD_MY_NET_CAN_MASTER;
	}
} //EModMyNetCANMasterImpl
