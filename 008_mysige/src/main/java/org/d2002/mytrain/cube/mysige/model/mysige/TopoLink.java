package org.d2002.mytrain.cube.mysige.model.mysige;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Topo Link</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getModule1 <em>Module1</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getModule2 <em>Module2</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getConnector1 <em>Connector1</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getConnector2 <em>Connector2</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getError1 <em>Error1</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getError2 <em>Error2</em>}</li>
 * </ul>
 *
 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopoLink()
 * @model
 * @generated
 */
public interface TopoLink extends EObject {
	/**
	 * Returns the value of the '<em><b>Module1</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Module1</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Module1</em>' reference.
	 * @see #setModule1(EModTrack)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopoLink_Module1()
	 * @model
	 * @generated
	 */
	EModTrack getModule1();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getModule1 <em>Module1</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Module1</em>' reference.
	 * @see #getModule1()
	 * @generated
	 */
	void setModule1(EModTrack value);

	/**
	 * Returns the value of the '<em><b>Module2</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Module2</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Module2</em>' reference.
	 * @see #setModule2(EModTrack)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopoLink_Module2()
	 * @model
	 * @generated
	 */
	EModTrack getModule2();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getModule2 <em>Module2</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Module2</em>' reference.
	 * @see #getModule2()
	 * @generated
	 */
	void setModule2(EModTrack value);

	/**
	 * Returns the value of the '<em><b>Connector1</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Connector1</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connector1</em>' attribute.
	 * @see #setConnector1(int)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopoLink_Connector1()
	 * @model
	 * @generated
	 */
	int getConnector1();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getConnector1 <em>Connector1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Connector1</em>' attribute.
	 * @see #getConnector1()
	 * @generated
	 */
	void setConnector1(int value);

	/**
	 * Returns the value of the '<em><b>Connector2</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Connector2</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connector2</em>' attribute.
	 * @see #setConnector2(int)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopoLink_Connector2()
	 * @model
	 * @generated
	 */
	int getConnector2();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getConnector2 <em>Connector2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Connector2</em>' attribute.
	 * @see #getConnector2()
	 * @generated
	 */
	void setConnector2(int value);

	/**
	 * Returns the value of the '<em><b>Error1</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Error1</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Error1</em>' attribute.
	 * @see #setError1(String)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopoLink_Error1()
	 * @model
	 * @generated
	 */
	String getError1();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getError1 <em>Error1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Error1</em>' attribute.
	 * @see #getError1()
	 * @generated
	 */
	void setError1(String value);

	/**
	 * Returns the value of the '<em><b>Error2</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Error2</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Error2</em>' attribute.
	 * @see #setError2(String)
	 * @see org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage#getTopoLink_Error2()
	 * @model
	 * @generated
	 */
	String getError2();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.mysige.model.mysige.TopoLink#getError2 <em>Error2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Error2</em>' attribute.
	 * @see #getError2()
	 * @generated
	 */
	void setError2(String value);

} // TopoLink
