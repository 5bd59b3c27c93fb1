package org.d2002.mytrain.cube.mysige.model.mysige;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Topology</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getLink <em>Link</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#isEnableValiation <em>Enable Validation</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getTcoJson <em>Tco Json</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getTcoMode <em>Tco Mode</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getTcoMessage <em>Tco Message</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getTopoValidationStatus <em>Topo Validation Status</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getRouteValidationStatus <em>Route Validation Status</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getTcoValidationStatus <em>Tco Validation Status</em>}</li>
 * </ul>
 *
 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopology()
 * @model
 * @generated
 */
public interface Topology extends EObject {
	/**
	 * Returns the value of the '<em><b>Link</b></em>' reference list.
	 * The list contents are of type {@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Link</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Link</em>' reference list.
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopology_Link()
	 * @model
	 * @generated
	 */
	EList<TopoLink> getLink();

	/**
	 * Returns the value of the '<em><b>Enable Validation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Enable Validation</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Enable Validation</em>' attribute.
	 * @see #setEnableValiation(boolean)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopology_EnableValiation()
	 * @model
	 * @generated
	 */
	boolean isEnableValiation();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#isEnableValiation <em>Enable Validation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Enable Validation</em>' attribute.
	 * @see #isEnableValiation()
	 * @generated
	 */
	void setEnableValiation(boolean value);

	/**
	 * Returns the value of the '<em><b>Tco Json</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tco Json</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tco Json</em>' attribute.
	 * @see #setTcoJson(String)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopology_TcoJson()
	 * @model
	 * @generated
	 */
	String getTcoJson();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getTcoJson <em>Tco Json</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tco Json</em>' attribute.
	 * @see #getTcoJson()
	 * @generated
	 */
	void setTcoJson(String value);

	/**
	 * Returns the value of the '<em><b>Tco Mode</b></em>' attribute.
	 * The literals are from the enumeration {@link org.d2002.mytrain.cube.mysige.model.mysige.TCOMode}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tco Mode</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tco Mode</em>' attribute.
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.TCOMode
	 * @see #setTcoMode(TCOMode)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopology_TcoMode()
	 * @model
	 * @generated
	 */
	TCOMode getTcoMode();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getTcoMode <em>Tco Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tco Mode</em>' attribute.
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.TCOMode
	 * @see #getTcoMode()
	 * @generated
	 */
	void setTcoMode(TCOMode value);

	/**
	 * Returns the value of the '<em><b>Tco Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tco Message</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tco Message</em>' attribute.
	 * @see #setTcoMessage(String)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopology_TcoMessage()
	 * @model
	 * @generated
	 */
	String getTcoMessage();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getTcoMessage <em>Tco Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tco Message</em>' attribute.
	 * @see #getTcoMessage()
	 * @generated
	 */
	void setTcoMessage(String value);

	/**
	 * Returns the value of the '<em><b>Topo Validation Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Topo Validation Status</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Topo Validation Status</em>' attribute.
	 * @see #setTopoValidationStatus(IStatus)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopology_TopoValidationStatus()
	 * @model
	 * @generated
	 */
	IStatus getTopoValidationStatus();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getTopoValidationStatus <em>Topo Validation Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Topo Validation Status</em>' attribute.
	 * @see #getTopoValidationStatus()
	 * @generated
	 */
	void setTopoValidationStatus(IStatus value);

	/**
	 * Returns the value of the '<em><b>Route Validation Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Route Validation Status</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Route Validation Status</em>' attribute.
	 * @see #setRouteValidationStatus(IStatus)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopology_RouteValidationStatus()
	 * @model
	 * @generated
	 */
	IStatus getRouteValidationStatus();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getRouteValidationStatus <em>Route Validation Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Route Validation Status</em>' attribute.
	 * @see #getRouteValidationStatus()
	 * @generated
	 */
	void setRouteValidationStatus(IStatus value);

	/**
	 * Returns the value of the '<em><b>Tco Validation Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tco Validation Status</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tco Validation Status</em>' attribute.
	 * @see #setTcoValidationStatus(IStatus)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopology_TcoValidationStatus()
	 * @model
	 * @generated
	 */
	IStatus getTcoValidationStatus();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.Topology#getTcoValidationStatus <em>Tco Validation Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tco Validation Status</em>' attribute.
	 * @see #getTcoValidationStatus()
	 * @generated
	 */
	void setTcoValidationStatus(IStatus value);

} // Topology
