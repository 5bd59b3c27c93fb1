package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.TopoLink;
import org.d2002.util.misc.Misc;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Topo Link</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopoLinkImpl#getModule1 <em>Module1</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopoLinkImpl#getModule2 <em>Module2</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopoLinkImpl#getConnector1 <em>Connector1</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopoLinkImpl#getConnector2 <em>Connector2</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopoLinkImpl#getError1 <em>Error1</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopoLinkImpl#getError2 <em>Error2</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TopoLinkImpl extends EObjectImpl implements TopoLink {
	/**
	 * The cached value of the '{@link #getModule1() <em>Module1</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModule1()
	 * @generated
	 * @ordered
	 */
	protected EModTrack module1;

	/**
	 * The cached value of the '{@link #getModule2() <em>Module2</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModule2()
	 * @generated
	 * @ordered
	 */
	protected EModTrack module2;

	/**
	 * The default value of the '{@link #getConnector1() <em>Connector1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnector1()
	 * @generated
	 * @ordered
	 */
	protected static final int CONNECTOR1_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getConnector1() <em>Connector1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnector1()
	 * @generated
	 * @ordered
	 */
	protected int connector1 = CONNECTOR1_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnector2() <em>Connector2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnector2()
	 * @generated
	 * @ordered
	 */
	protected static final int CONNECTOR2_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getConnector2() <em>Connector2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnector2()
	 * @generated
	 * @ordered
	 */
	protected int connector2 = CONNECTOR2_EDEFAULT;

	/**
	 * The default value of the '{@link #getError1() <em>Error1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getError1()
	 * @generated
	 * @ordered
	 */
	protected static final String ERROR1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getError1() <em>Error1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getError1()
	 * @generated
	 * @ordered
	 */
	protected String error1 = ERROR1_EDEFAULT;

	/**
	 * The default value of the '{@link #getError2() <em>Error2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getError2()
	 * @generated
	 * @ordered
	 */
	protected static final String ERROR2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getError2() <em>Error2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getError2()
	 * @generated
	 * @ordered
	 */
	protected String error2 = ERROR2_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TopoLinkImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MySigEPackage.Literals.TOPO_LINK;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EModTrack getModule1() {
		if (module1 != null && module1.eIsProxy()) {
			InternalEObject oldModule1 = (InternalEObject)module1;
			module1 = (EModTrack)eResolveProxy(oldModule1);
			if (module1 != oldModule1) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MySigEPackage.TOPO_LINK__MODULE1, oldModule1, module1));
			}
		}
		return module1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EModTrack basicGetModule1() {
		return module1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setModule1(EModTrack newModule1) {
		EModTrack oldModule1 = module1;
		module1 = newModule1;
		if (!Misc.equalsNz( oldModule1, newModule1 )) {
			if ( oldModule1 != null ) {
				oldModule1.getLink().remove( this );
			}
			if ( newModule1 != null ) {
				newModule1.getLink().add( this );
			}
		}
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPO_LINK__MODULE1, oldModule1, module1));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EModTrack getModule2() {
		if (module2 != null && module2.eIsProxy()) {
			InternalEObject oldModule2 = (InternalEObject)module2;
			module2 = (EModTrack)eResolveProxy(oldModule2);
			if (module2 != oldModule2) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MySigEPackage.TOPO_LINK__MODULE2, oldModule2, module2));
			}
		}
		return module2;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EModTrack basicGetModule2() {
		return module2;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setModule2(EModTrack newModule2) {
		EModTrack oldModule2 = module2;
		module2 = newModule2;
		if (!Misc.equalsNz( oldModule2, newModule2 )) {
			if ( oldModule2 != null ) {
				oldModule2.getLink().remove( this );
			}
			if ( newModule2 != null ) {
				newModule2.getLink().add( this );
			}
		}
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPO_LINK__MODULE2, oldModule2, module2));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getConnector1() {
		return connector1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConnector1(int newConnector1) {
		int oldConnector1 = connector1;
		connector1 = newConnector1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPO_LINK__CONNECTOR1, oldConnector1, connector1));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getConnector2() {
		return connector2;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConnector2(int newConnector2) {
		int oldConnector2 = connector2;
		connector2 = newConnector2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPO_LINK__CONNECTOR2, oldConnector2, connector2));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getError1() {
		return error1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setError1(String newError1) {
		String oldError1 = error1;
		error1 = newError1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPO_LINK__ERROR1, oldError1, error1));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getError2() {
		return error2;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setError2(String newError2) {
		String oldError2 = error2;
		error2 = newError2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPO_LINK__ERROR2, oldError2, error2));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MySigEPackage.TOPO_LINK__MODULE1:
				if (resolve) return getModule1();
				return basicGetModule1();
			case MySigEPackage.TOPO_LINK__MODULE2:
				if (resolve) return getModule2();
				return basicGetModule2();
			case MySigEPackage.TOPO_LINK__CONNECTOR1:
				return getConnector1();
			case MySigEPackage.TOPO_LINK__CONNECTOR2:
				return getConnector2();
			case MySigEPackage.TOPO_LINK__ERROR1:
				return getError1();
			case MySigEPackage.TOPO_LINK__ERROR2:
				return getError2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MySigEPackage.TOPO_LINK__MODULE1:
				setModule1((EModTrack)newValue);
				return;
			case MySigEPackage.TOPO_LINK__MODULE2:
				setModule2((EModTrack)newValue);
				return;
			case MySigEPackage.TOPO_LINK__CONNECTOR1:
				setConnector1((Integer)newValue);
				return;
			case MySigEPackage.TOPO_LINK__CONNECTOR2:
				setConnector2((Integer)newValue);
				return;
			case MySigEPackage.TOPO_LINK__ERROR1:
				setError1((String)newValue);
				return;
			case MySigEPackage.TOPO_LINK__ERROR2:
				setError2((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MySigEPackage.TOPO_LINK__MODULE1:
				setModule1((EModTrack)null);
				return;
			case MySigEPackage.TOPO_LINK__MODULE2:
				setModule2((EModTrack)null);
				return;
			case MySigEPackage.TOPO_LINK__CONNECTOR1:
				setConnector1(CONNECTOR1_EDEFAULT);
				return;
			case MySigEPackage.TOPO_LINK__CONNECTOR2:
				setConnector2(CONNECTOR2_EDEFAULT);
				return;
			case MySigEPackage.TOPO_LINK__ERROR1:
				setError1(ERROR1_EDEFAULT);
				return;
			case MySigEPackage.TOPO_LINK__ERROR2:
				setError2(ERROR2_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MySigEPackage.TOPO_LINK__MODULE1:
				return module1 != null;
			case MySigEPackage.TOPO_LINK__MODULE2:
				return module2 != null;
			case MySigEPackage.TOPO_LINK__CONNECTOR1:
				return connector1 != CONNECTOR1_EDEFAULT;
			case MySigEPackage.TOPO_LINK__CONNECTOR2:
				return connector2 != CONNECTOR2_EDEFAULT;
			case MySigEPackage.TOPO_LINK__ERROR1:
				return ERROR1_EDEFAULT == null ? error1 != null : !ERROR1_EDEFAULT.equals(error1);
			case MySigEPackage.TOPO_LINK__ERROR2:
				return ERROR2_EDEFAULT == null ? error2 != null : !ERROR2_EDEFAULT.equals(error2);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (connector1: ");
		result.append(connector1);
		result.append(", connector2: ");
		result.append(connector2);
		result.append(", error1: ");
		result.append(error1);
		result.append(", error2: ");
		result.append(error2);
		result.append(')');
		return result.toString();
	}

} //TopoLinkImpl
