package org.d2002.mytrain.core.model.MyTrain.impl;

import org.d2002.mytrain.core.model.MyTrain.FileResourceType;
import org.d2002.mytrain.core.model.MyTrain.InternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 *
 * An implementation of the model object '<em><b>Internal Resource Descriptor</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.InternalResourceDescriptorImpl#getPluginId <em>Plugin Id</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.InternalResourceDescriptorImpl#getPath <em>Path</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.InternalResourceDescriptorImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public class InternalResourceDescriptorImpl extends ExternalResourceDescriptorImpl implements InternalResourceDescriptor 
{
	/**
	 * The default value of the '{@link #getPluginId() <em>Plugin Id</em>}' attribute.
	 * @see #getPluginId()
	 */
	protected static final String PLUGIN_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPluginId() <em>Plugin Id</em>}' attribute.
	 * @see #getPluginId()
	 */
	protected String pluginId = PLUGIN_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * @see #getPath()
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * @see #getPath()
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final FileResourceType TYPE_EDEFAULT = FileResourceType.UNDETECTED;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected FileResourceType type = TYPE_EDEFAULT;

	protected InternalResourceDescriptorImpl() 
	{
		super();
	}

	@Override
	protected EClass eStaticClass() 
	{
		return MyTrainPackage.Literals.INTERNAL_RESOURCE_DESCRIPTOR;
	}

	public String getPluginId() 
	{
		return pluginId;
	}

	public void setPluginId(String newPluginId) 
	{
		String oldPluginId = pluginId;
		pluginId = newPluginId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPluginId, pluginId));
	}

	public String getPath() {
		return path;
	}

	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPath, path));
	}

	public FileResourceType getType() {
		return type;
	}

	public void setType(FileResourceType newType) {
		FileResourceType oldType = type;
		// Null is replaced by UNDETECTED, so type is never null and eIsSet only needs a reference
		// comparison against the default.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) 
	{
		// IDs 1 to 3 here are this class's own features; anything else, including inherited
		// ExternalResourceDescriptor features, falls through to the superclass.
		switch (featureID) 
		{
			case 1:
				return getPluginId();
			case 2:
				return getPath();
			case 3:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) 
	{
		switch (featureID) 
		{
			case 1:
				setPluginId((String)newValue);
				return;
			case 2:
				setPath((String)newValue);
				return;
			case 3:
				setType((FileResourceType)newValue);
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
				setPluginId(PLUGIN_ID_EDEFAULT);
				return;
			case 2:
				setPath(PATH_EDEFAULT);
				return;
			case 3:
				// Unsetting type assigns UNDETECTED, after which eIsSet(3) reports false.
				setType(TYPE_EDEFAULT);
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
				return PLUGIN_ID_EDEFAULT == null ? pluginId != null : !PLUGIN_ID_EDEFAULT.equals(pluginId);
			case 2:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case 3:
				// Enum literals are singletons, so != against TYPE_EDEFAULT is a reliable "differs
				// from default" test.
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() 
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (pluginId: ");
		result.append(pluginId);
		result.append(", path: ");
		result.append(path);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //InternalResourceDescriptorImpl
