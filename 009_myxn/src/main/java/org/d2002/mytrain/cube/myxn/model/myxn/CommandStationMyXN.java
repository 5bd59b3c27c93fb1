package org.d2002.mytrain.cube.myxn.model.myxn;

import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Command Station My XN</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnAddress <em>Xn Address</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#isXnConnected <em>Xn Connected</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnDescription <em>Xn Description</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnStatus <em>Xn Status</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.d2002.mytrain.cube.myxn.model.myxn.MyXNPackage#getCommandStationMyXN()
 * @model
 * @generated
 */
public interface CommandStationMyXN extends CommandStation, MyNetDevice {
	/**
	 * Returns the value of the '<em><b>Xn Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Xn Address</em>' attribute.
	 * @see #setXnAddress(int)
	 * @see org.d2002.mytrain.cube.myxn.model.myxn.MyXNPackage#getCommandStationMyXN_XnAddress()
	 * @generated
	 */
	int getXnAddress();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnAddress <em>Xn Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Xn Address</em>' attribute.
	 * @see #getXnAddress()
	 * @generated
	 */
	void setXnAddress(int value);

	/**
	 * Returns the value of the '<em><b>Xn Connected</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Xn Connected</em>' attribute.
	 * @see #setXnConnected(boolean)
	 * @see org.d2002.mytrain.cube.myxn.model.myxn.MyXNPackage#getCommandStationMyXN_XnConnected()
	 * @generated
	 */
	boolean isXnConnected();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#isXnConnected <em>Xn Connected</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Xn Connected</em>' attribute.
	 * @see #isXnConnected()
	 * @generated
	 */
	void setXnConnected(boolean value);

	/**
	 * Returns the value of the '<em><b>Xn Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Xn Description</em>' attribute.
	 * @see #setXnDescription(String)
	 * @see org.d2002.mytrain.cube.myxn.model.myxn.MyXNPackage#getCommandStationMyXN_XnDescription()
	 * @generated
	 */
	String getXnDescription();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnDescription <em>Xn Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Xn Description</em>' attribute.
	 * @see #getXnDescription()
	 * @generated
	 */
	void setXnDescription(String value);

	/**
	 * Returns the value of the '<em><b>Xn Status</b></em>' attribute.
	 * The literals are from the enumeration {@link org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Xn Status</em>' attribute.
	 * @see org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus
	 * @see #setXnStatus(CommandStationStatus)
	 * @see org.d2002.mytrain.cube.myxn.model.myxn.MyXNPackage#getCommandStationMyXN_XnStatus()
	 * @generated
	 */
	CommandStationStatus getXnStatus();

	/**
	 * Sets the value of the '{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnStatus <em>Xn Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Xn Status</em>' attribute.
	 * @see org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus
	 * @see #getXnStatus()
	 * @generated
	 */
	void setXnStatus(CommandStationStatus value);

} // CommandStationMyXN
