package org.d2002.mytrain.cube.myxn.model.myxn;

import org.d2002.mytrain.cube.myxn.model.myxn.impl.MyXNFactoryImpl;
import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see org.d2002.mytrain.cube.myxn.model.myxn.MyXNPackage
 * @generated
 */
public interface MyXNFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	MyXNFactory eINSTANCE = MyXNFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Command Station My XN</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Command Station My XN</em>'.
	 * @generated
	 */
	CommandStationMyXN createCommandStationMyXN();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	MyXNPackage getMyXNPackage();

} // MyXNFactory
