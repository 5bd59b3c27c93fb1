/*
 * EMF model object that adds one string attribute, internetURL, to ExternalResourceDescriptorImpl.
 * The reflective eGet, eSet, eUnset and eIsSet methods route feature ID 1 to the typed accessors
 * and pass every other ID up to the superclass, so generic EMF code and direct calls reach the
 * same field.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.InternetResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 *
 * An implementation of the model object '<em><b>Internet Resource Descriptor</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.InternetResourceDescriptorImpl#getInternetURL <em>Internet URL</em>}</li>
 * </ul>
 */
public class InternetResourceDescriptorImpl extends ExternalResourceDescriptorImpl implements InternetResourceDescriptor 
{
	/**
	 * The default value of the '{@link #getInternetURL() <em>Internet URL</em>}' attribute.
	 * @see #getInternetURL()
	 */
	protected static final String INTERNET_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInternetURL() <em>Internet URL</em>}' attribute.
	 * @see #getInternetURL()
	 */
	protected String internetURL = INTERNET_URL_EDEFAULT;

	protected InternetResourceDescriptorImpl() 
	{
		super();
	}

	@Override
	protected EClass eStaticClass() 
	{
		return MyTrainPackage.Literals.INTERNET_RESOURCE_DESCRIPTOR;
	}

	public String getInternetURL() 
	{
		return internetURL;
	}

	/**
	 * The old value is captured before overwriting so the SET notification carries both values; it
	 * is built only when some adapter is listening.
	 */
	public void setInternetURL(String newInternetURL) {
		String oldInternetURL = internetURL;
		internetURL = newInternetURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldInternetURL, internetURL));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) 
	{
		switch (featureID) 
		{
			// Only ID 1 belongs to this class; any other ID falls through to the superclass after
			// the switch.
			case 1:
				return getInternetURL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) 
	{
		switch (featureID) 
		{
			case 1:
				setInternetURL((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) 
	{
		switch (featureID) 
		{
			case 1:
				// Unsetting goes through the setter, so listeners still receive a SET notification
				// with the null default.
				setInternetURL(INTERNET_URL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) 
	{
		switch (featureID) 
		{
			case 1:
				// With a null default, "set" simply means non-null; after setInternetURL(null)
				// this returns false.
				return INTERNET_URL_EDEFAULT == null ? internetURL != null : !INTERNET_URL_EDEFAULT.equals(internetURL);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() 
	{
		// A proxy prints only the superclass text, without its unresolved attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (internetURL: ");
		result.append(internetURL);
		result.append(')');
		return result.toString();
	}

} //InternetResourceDescriptorImpl
