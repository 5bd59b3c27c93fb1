package org.d2002.mytrain.cube.myxn.model.myxn;

import org.d2002.mytrain.cube.myxn.model.myxn.impl.MyXNPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see org.d2002.mytrain.cube.myxn.model.myxn.MyXNFactory
 * @model kind="package"
 * @generated
 */
public interface MyXNPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "myxn";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.d2002.org/MYTRAIN/CUBE/myxn";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "myxn";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	MyXNPackage eINSTANCE = MyXNPackageImpl.init();

	/**
	 * The meta object id for the '{@link org.d2002.mytrain.cube.myxn.model.myxn.impl.CommandStationMyXNImpl <em>Command Station My XN</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.d2002.mytrain.cube.myxn.model.myxn.impl.CommandStationMyXNImpl
	 * @see org.d2002.mytrain.cube.myxn.model.myxn.impl.MyXNPackageImpl#getCommandStationMyXN()
	 * @generated
	 */
	int COMMAND_STATION_MY_XN = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__ID = 0;

	/**
	 * The feature id for the '<em><b>Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__STATUS = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__NAME = 2;

	/**
	 * The feature id for the '<em><b>Decoder On Programming Track</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__DECODER_ON_PROGRAMMING_TRACK = 3;

	/**
	 * The feature id for the '<em><b>Device Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__DEVICE_ID = 4;

	/**
	 * The feature id for the '<em><b>Device Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__DEVICE_NAME = 5;

	/**
	 * The feature id for the '<em><b>Device Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__DEVICE_STATUS = 6;

	/**
	 * The feature id for the '<em><b>Update Report</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__UPDATE_REPORT = 7;

	/**
	 * The feature id for the '<em><b>Url1</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__URL1 = 8;

	/**
	 * The feature id for the '<em><b>Url2</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__URL2 = 9;

	/**
	 * The feature id for the '<em><b>Url3</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__URL3 = 10;

	/**
	 * The feature id for the '<em><b>Url4</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__URL4 = 11;

	/**
	 * The feature id for the '<em><b>Xn Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__XN_ADDRESS = 12;

	/**
	 * The feature id for the '<em><b>Xn Connected</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__XN_CONNECTED = 13;

	/**
	 * The feature id for the '<em><b>Xn Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__XN_DESCRIPTION = 14;

	/**
	 * The feature id for the '<em><b>Xn Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN__XN_STATUS = 15;

	/**
	 * The number of structural features of the '<em>Command Station My XN</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_STATION_MY_XN_FEATURE_COUNT = 16;

	/**
	 * Returns the meta object for class '{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN <em>Command Station My XN</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Command Station My XN</em>'.
	 * @see org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN
	 * @generated
	 */
	EClass getCommandStationMyXN();

	/**
	 * Returns the meta object for the attribute '{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnAddress <em>Xn Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Xn Address</em>'.
	 * @see org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnAddress()
	 * @see #getCommandStationMyXN()
	 * @generated
	 */
	EAttribute getCommandStationMyXN_XnAddress();

	/**
	 * Returns the meta object for the attribute '{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#isXnConnected <em>Xn Connected</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Xn Connected</em>'.
	 * @see org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#isXnConnected()
	 * @see #getCommandStationMyXN()
	 * @generated
	 */
	EAttribute getCommandStationMyXN_XnConnected();

	/**
	 * Returns the meta object for the attribute '{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnDescription <em>Xn Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Xn Description</em>'.
	 * @see org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnDescription()
	 * @see #getCommandStationMyXN()
	 * @generated
	 */
	EAttribute getCommandStationMyXN_XnDescription();

	/**
	 * Returns the meta object for the attribute '{@link org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnStatus <em>Xn Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Xn Status</em>'.
	 * @see org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN#getXnStatus()
	 * @see #getCommandStationMyXN()
	 * @generated
	 */
	EAttribute getCommandStationMyXN_XnStatus();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	MyXNFactory getMyXNFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link org.d2002.mytrain.cube.myxn.model.myxn.impl.CommandStationMyXNImpl <em>Command Station My XN</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.d2002.mytrain.cube.myxn.model.myxn.impl.CommandStationMyXNImpl
		 * @see org.d2002.mytrain.cube.myxn.model.myxn.impl.MyXNPackageImpl#getCommandStationMyXN()
		 * @generated
		 */
		EClass COMMAND_STATION_MY_XN = eINSTANCE.getCommandStationMyXN();

		/**
		 * The meta object literal for the '<em><b>Xn Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMMAND_STATION_MY_XN__XN_ADDRESS = eINSTANCE.getCommandStationMyXN_XnAddress();

		/**
		 * The meta object literal for the '<em><b>Xn Connected</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMMAND_STATION_MY_XN__XN_CONNECTED = eINSTANCE.getCommandStationMyXN_XnConnected();

		/**
		 * The meta object literal for the '<em><b>Xn Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMMAND_STATION_MY_XN__XN_DESCRIPTION = eINSTANCE.getCommandStationMyXN_XnDescription();

		/**
		 * The meta object literal for the '<em><b>Xn Status</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMMAND_STATION_MY_XN__XN_STATUS = eINSTANCE.getCommandStationMyXN_XnStatus();

	}

} //MyXNPackage
