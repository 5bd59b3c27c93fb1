package org.d2002.mytrain.cube.mysige.model.mysige.impl;

import java.util.Collection;

import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.TCOMode;
import org.d2002.mytrain.cube.mysige.model.mysige.TopoLink;
import org.d2002.mytrain.cube.mysige.model.mysige.Topology;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Topology</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopologyImpl#getLink <em>Link</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopologyImpl#isEnableValiation <em>Enable Valiation</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopologyImpl#getTcoJson <em>Tco Json</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopologyImpl#getTcoMode <em>Tco Mode</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopologyImpl#getTcoMessage <em>Tco Message</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopologyImpl#getTopoValidationStatus <em>Topo Validation Status</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopologyImpl#getRouteValidationStatus <em>Route Validation Status</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.impl.TopologyImpl#getTcoValidationStatus <em>Tco Validation Status</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TopologyImpl extends EObjectImpl implements Topology
{
	/**
	 * The cached value of the '{@link #getLink() <em>Link</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLink()
	 * @generated
	 * @ordered
	 */
	protected EList<TopoLink> link;

	/**
	 * The default value of the '{@link #isEnableValiation() <em>Enable Valiation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEnableValiation()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ENABLE_VALIATION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEnableValiation() <em>Enable Valiation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEnableValiation()
	 * @generated
	 * @ordered
	 */
	protected boolean enableValiation = ENABLE_VALIATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getTcoJson() <em>Tco Json</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTcoJson()
	 * @generated
	 * @ordered
	 */
	protected static final String TCO_JSON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTcoJson() <em>Tco Json</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTcoJson()
	 * @generated
	 * @ordered
	 */
	protected String tcoJson = TCO_JSON_EDEFAULT;

	/**
	 * The default value of the '{@link #getTcoMode() <em>Tco Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTcoMode()
	 * @generated
	 * @ordered
	 */
	protected static final TCOMode TCO_MODE_EDEFAULT = TCOMode.UNLOADED;

	/**
	 * The cached value of the '{@link #getTcoMode() <em>Tco Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTcoMode()
	 * @generated
	 * @ordered
	 */
	protected TCOMode tcoMode = TCO_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTcoMessage() <em>Tco Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTcoMessage()
	 * @generated
	 * @ordered
	 */
	protected static final String TCO_MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTcoMessage() <em>Tco Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTcoMessage()
	 * @generated
	 * @ordered
	 */
	protected String tcoMessage = TCO_MESSAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTopoValidationStatus() <em>Topo Validation Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTopoValidationStatus()
	 * @generated
	 * @ordered
	 */
	protected static final IStatus TOPO_VALIDATION_STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTopoValidationStatus() <em>Topo Validation Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTopoValidationStatus()
	 * @generated
	 * @ordered
	 */
	protected IStatus topoValidationStatus = TOPO_VALIDATION_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getRouteValidationStatus() <em>Route Validation Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRouteValidationStatus()
	 * @generated
	 * @ordered
	 */
	protected static final IStatus ROUTE_VALIDATION_STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRouteValidationStatus() <em>Route Validation Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRouteValidationStatus()
	 * @generated
	 * @ordered
	 */
	protected IStatus routeValidationStatus = ROUTE_VALIDATION_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getTcoValidationStatus() <em>Tco Validation Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTcoValidationStatus()
	 * @generated
	 * @ordered
	 */
	protected static final IStatus TCO_VALIDATION_STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTcoValidationStatus() <em>Tco Validation Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTcoValidationStatus()
	 * @generated
	 * @ordered
	 */
	protected IStatus tcoValidationStatus = TCO_VALIDATION_STATUS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TopologyImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return MySigEPackage.Literals.TOPOLOGY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<TopoLink> getLink()
	{
		if (link == null)
		{
			link = new EObjectContainmentEList<TopoLink>(TopoLink.class, this, MySigEPackage.TOPOLOGY__LINK);
		}
		return link;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isEnableValiation()
	{
		return enableValiation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEnableValiation(boolean newEnableValiation)
	{
		boolean oldEnableValiation = enableValiation;
		enableValiation = newEnableValiation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPOLOGY__ENABLE_VALIATION, oldEnableValiation, enableValiation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTcoJson()
	{
		return tcoJson;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTcoJson(String newTcoJson)
	{
		String oldTcoJson = tcoJson;
		tcoJson = newTcoJson;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPOLOGY__TCO_JSON, oldTcoJson, tcoJson));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TCOMode getTcoMode()
	{
		return tcoMode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTcoMode(TCOMode newTcoMode)
	{
		TCOMode oldTcoMode = tcoMode;
		tcoMode = newTcoMode == null ? TCO_MODE_EDEFAULT : newTcoMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPOLOGY__TCO_MODE, oldTcoMode, tcoMode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTcoMessage()
	{
		return tcoMessage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTcoMessage(String newTcoMessage)
	{
		String oldTcoMessage = tcoMessage;
		tcoMessage = newTcoMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPOLOGY__TCO_MESSAGE, oldTcoMessage, tcoMessage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IStatus getTopoValidationStatus()
	{
		return topoValidationStatus;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTopoValidationStatus(IStatus newTopoValidationStatus)
	{
		IStatus oldTopoValidationStatus = topoValidationStatus;
		topoValidationStatus = newTopoValidationStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPOLOGY__TOPO_VALIDATION_STATUS, oldTopoValidationStatus, topoValidationStatus));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IStatus getRouteValidationStatus()
	{
		return routeValidationStatus;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRouteValidationStatus(IStatus newRouteValidationStatus)
	{
		IStatus oldRouteValidationStatus = routeValidationStatus;
		routeValidationStatus = newRouteValidationStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPOLOGY__ROUTE_VALIDATION_STATUS, oldRouteValidationStatus, routeValidationStatus));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IStatus getTcoValidationStatus()
	{
		return tcoValidationStatus;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTcoValidationStatus(IStatus newTcoValidationStatus)
	{
		IStatus oldTcoValidationStatus = tcoValidationStatus;
		tcoValidationStatus = newTcoValidationStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MySigEPackage.TOPOLOGY__TCO_VALIDATION_STATUS, oldTcoValidationStatus, tcoValidationStatus));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case MySigEPackage.TOPOLOGY__LINK:
				return ((InternalEList<?>) getLink()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case MySigEPackage.TOPOLOGY__LINK:
				return getLink();
			case MySigEPackage.TOPOLOGY__ENABLE_VALIATION:
				return isEnableValiation();
			case MySigEPackage.TOPOLOGY__TCO_JSON:
				return getTcoJson();
			case MySigEPackage.TOPOLOGY__TCO_MODE:
				return getTcoMode();
			case MySigEPackage.TOPOLOGY__TCO_MESSAGE:
				return getTcoMessage();
			case MySigEPackage.TOPOLOGY__TOPO_VALIDATION_STATUS:
				return getTopoValidationStatus();
			case MySigEPackage.TOPOLOGY__ROUTE_VALIDATION_STATUS:
				return getRouteValidationStatus();
			case MySigEPackage.TOPOLOGY__TCO_VALIDATION_STATUS:
				return getTcoValidationStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case MySigEPackage.TOPOLOGY__LINK:
				getLink().clear();
				getLink().addAll((Collection<? extends TopoLink>) newValue);
				return;
			case MySigEPackage.TOPOLOGY__ENABLE_VALIATION:
				setEnableValiation((Boolean) newValue);
				return;
			case MySigEPackage.TOPOLOGY__TCO_JSON:
				setTcoJson((String) newValue);
				return;
			case MySigEPackage.TOPOLOGY__TCO_MODE:
				setTcoMode((TCOMode) newValue);
				return;
			case MySigEPackage.TOPOLOGY__TCO_MESSAGE:
				setTcoMessage((String) newValue);
				return;
			case MySigEPackage.TOPOLOGY__TOPO_VALIDATION_STATUS:
				setTopoValidationStatus((IStatus) newValue);
				return;
			case MySigEPackage.TOPOLOGY__ROUTE_VALIDATION_STATUS:
				setRouteValidationStatus((IStatus) newValue);
				return;
			case MySigEPackage.TOPOLOGY__TCO_VALIDATION_STATUS:
				setTcoValidationStatus((IStatus) newValue);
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
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case MySigEPackage.TOPOLOGY__LINK:
				getLink().clear();
				return;
			case MySigEPackage.TOPOLOGY__ENABLE_VALIATION:
				setEnableValiation(ENABLE_VALIATION_EDEFAULT);
				return;
			case MySigEPackage.TOPOLOGY__TCO_JSON:
				setTcoJson(TCO_JSON_EDEFAULT);
				return;
			case MySigEPackage.TOPOLOGY__TCO_MODE:
				setTcoMode(TCO_MODE_EDEFAULT);
				return;
			case MySigEPackage.TOPOLOGY__TCO_MESSAGE:
				setTcoMessage(TCO_MESSAGE_EDEFAULT);
				return;
			case MySigEPackage.TOPOLOGY__TOPO_VALIDATION_STATUS:
				setTopoValidationStatus(TOPO_VALIDATION_STATUS_EDEFAULT);
				return;
			case MySigEPackage.TOPOLOGY__ROUTE_VALIDATION_STATUS:
				setRouteValidationStatus(ROUTE_VALIDATION_STATUS_EDEFAULT);
				return;
			case MySigEPackage.TOPOLOGY__TCO_VALIDATION_STATUS:
				setTcoValidationStatus(TCO_VALIDATION_STATUS_EDEFAULT);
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
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case MySigEPackage.TOPOLOGY__LINK:
				return link != null && !link.isEmpty();
			case MySigEPackage.TOPOLOGY__ENABLE_VALIATION:
				return enableValiation != ENABLE_VALIATION_EDEFAULT;
			case MySigEPackage.TOPOLOGY__TCO_JSON:
				return TCO_JSON_EDEFAULT == null ? tcoJson != null : !TCO_JSON_EDEFAULT.equals(tcoJson);
			case MySigEPackage.TOPOLOGY__TCO_MODE:
				return tcoMode != TCO_MODE_EDEFAULT;
			case MySigEPackage.TOPOLOGY__TCO_MESSAGE:
				return TCO_MESSAGE_EDEFAULT == null ? tcoMessage != null : !TCO_MESSAGE_EDEFAULT.equals(tcoMessage);
			case MySigEPackage.TOPOLOGY__TOPO_VALIDATION_STATUS:
				return TOPO_VALIDATION_STATUS_EDEFAULT == null ? topoValidationStatus != null
						: !TOPO_VALIDATION_STATUS_EDEFAULT.equals(topoValidationStatus);
			case MySigEPackage.TOPOLOGY__ROUTE_VALIDATION_STATUS:
				return ROUTE_VALIDATION_STATUS_EDEFAULT == null ? routeValidationStatus != null
						: !ROUTE_VALIDATION_STATUS_EDEFAULT.equals(routeValidationStatus);
			case MySigEPackage.TOPOLOGY__TCO_VALIDATION_STATUS:
				return TCO_VALIDATION_STATUS_EDEFAULT == null ? tcoValidationStatus != null
						: !TCO_VALIDATION_STATUS_EDEFAULT.equals(tcoValidationStatus);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (enableValiation: ");
		result.append(enableValiation);
		result.append(", TcoJson: ");
		result.append(tcoJson);
		result.append(", TcoMode: ");
		result.append(tcoMode);
		result.append(", TcoMessage: ");
		result.append(tcoMessage);
		result.append(", TopoValidationStatus: ");
		result.append(topoValidationStatus);
		result.append(", RouteValidationStatus: ");
		result.append(routeValidationStatus);
		result.append(", TcoValidationStatus: ");
		result.append(tcoValidationStatus);
		result.append(')');
		return result.toString();
	}

} //TopologyImpl
