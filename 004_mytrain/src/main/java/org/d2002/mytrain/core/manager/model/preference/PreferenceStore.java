package org.d2002.mytrain.core.manager.model.preference;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.model.ResourceManager;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.PreferenceContainer;
import org.d2002.mytrain.core.model.MyTrain.PreferenceProperty;
import org.d2002.mytrain.core.model.MyTrain.PreferencePropertyType;
import org.d2002.util.misc.Misc;
import org.eclipse.core.internal.preferences.PreferencesService;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Preference Store contains preferences for a Plugin.<br>
 * Preference Model Files (<plugin>.xmi) are stored in the databse folder 'preferences' as PreferenceStore.<br>
 * PreferenceStore can only be managed by PreferenceManager.<br>
 * All preferences are managed inside a PreferenceContainer which allow to access an arbitrary number of properties.<br>
 * @see PreferenceManager <br>
 */
public class PreferenceStore implements IPreferenceStore {

	/**
	 * Folder where preference files are stored.
	 */
	public static final String FOLDER = "preferences";

	/**
	 * Both references are weak, so getPlugin and getResourceManager may return null once the
	 * targets are collected.
	 */
	private WeakReference < Object > pluginWR;
	private WeakReference < ResourceManager > resourceManagerWR;
	private Resource resource;

	private PreferenceContainer container;
	private List<IPropertyChangeListener> listeners=new ArrayList<IPropertyChangeListener>();
	private boolean needsSaving;
	private Map<String , Object> defaultValueMap2 = null;

	/**
	 * Constructor
	 * @param resourceManager
	 * @param plugin
	 */
	PreferenceStore( ResourceManager resourceManager , Plugin plugin )  {
		resourceManagerWR=new WeakReference<ResourceManager>(resourceManager);
		pluginWR=new WeakReference<Object>(plugin);
		initialize();
	}


	/**
	 * Retreive the plugin for this PreferenceStore
	 * @return the Plugin
	 */
	public Plugin getPlugin() {
		return (Plugin) pluginWR.get();
	}

	/**
	 * Retrieve the parent ResourceManager for this PreferenceStore
	 * @return the ResourceManager
	 */
	public ResourceManager getResourceManager() {
		return resourceManagerWR.get();
	}

	/**
	 * Retrieve the file handle of this PreferenceStore's resource
	 * @return
	 */
	public File getDescritorFile() {
		return new File(getResourceManager().getModelManager().getDatabasePath(),FOLDER+File.separator+getPlugin().getBundle().getSymbolicName()+".xmi");
	}

	/**
	 * Loads the plugin's file, or creates it, into a resource that holds exactly one
	 * PreferenceContainer. A failure is logged and leaves an empty container outside the file, so
	 * the properties answer their defaults and the file is left as it is.
	 */
	private synchronized void initialize() {
		System.out.print("Load preferences of "+getPlugin().getBundle().getSymbolicName());

		org.eclipse.emf.common.util.URI  uri = org.eclipse.emf.common.util.URI.createFileURI(getDescritorFile().toString());
		System.out.println(" (uri="+uri+")");
		try {
			resource = getResourceManager().openResource(uri, true, true, null);
			// A file that does not exist yet opens with no contents. It gets a fresh root whose
			// version is "-1".
			if (resource.getContents().size() == 0) {
				System.out.print("Create root element");
				PreferenceContainer root= MyTrainFactory.eINSTANCE.createPreferenceContainer();
				root.setVersion("-1");
				resource.getContents().add(root);
			}

			// The rest of the class reads only get(0), so any other root count is rejected.
			if (resource.getContents().size() != 1) {
				throw new Exception("Invalid content size");
			}
			if (! (resource.getContents().get(0) instanceof PreferenceContainer)) {
				throw new Exception("Invalid content, PreferenceContainer expected");
			}

			container = (PreferenceContainer)resource.getContents().get(0);


		} catch (java.lang.Throwable err) {
			Activator.logger.error("Unable to load external resources",err);
			container = MyTrainFactory.eINSTANCE.createPreferenceContainer();
		}
	}

	/**
	 * Get all available property names
	 * @return
	 */
	public String[] getPropertyNames() {
		List<String> list = new ArrayList<String>();
		for (PreferenceProperty prop : container.getProperty()) {
				list.add(prop.getName());
		}

		return list.toArray(new String[]{});
	}

	/**
	 * Save back the resource
	 */
	public IStatus save(IProgressMonitor monitor, boolean forced) {
		if (resource != null) getResourceManager().saveResource(resource , forced, null);
		needsSaving = false;
		return Status.OK_STATUS;
	}

	/**
	 * Returns the first property whose name matches, or null. A null name fails the assertion.
	 */
	private PreferenceProperty getPreferenceProperty(String name) {
		Assert.isNotNull(name);
		for (PreferenceProperty prop : container.getProperty()) {
			if (prop.getName().equals(name)) {
				return prop;
			}
		}

		return null;
	}

	/**
	 * An EObject held by another resource is kept as a reference. One in this resource, or in no
	 * resource, is stored as a contained part. Adding a part moves it into this container, as EMF
	 * containment does.
	 */
	private PreferencePropertyType getPreferencePropertyTypeOf(Object value) {

		if (value instanceof EObject) {
			EObject evalue = (EObject) value;
			if (evalue.eResource() != null) {
				if (! container.eResource().equals(evalue.eResource())) {
					return PreferencePropertyType.REFERENCE;
				}
			}
			return  PreferencePropertyType.PART ;
		}
		else if (value instanceof Boolean) {
			return  PreferencePropertyType.BOOLEAN;
		}
		else if (value instanceof Integer) {
			return  PreferencePropertyType.INT;
		}
		else if (value instanceof Long) {
			return  PreferencePropertyType.LONG;
		}
		else if (value instanceof Float) {
			return  PreferencePropertyType.FLOAT;
		}
		else if (value instanceof Double) {
			return  PreferencePropertyType.DOUBLE;
		}
		else if (value instanceof String) {
			return  PreferencePropertyType.STRING;
		}

		return  PreferencePropertyType.UNDEFINED;
	}

	/**
	 * Defaults live only in memory and are never written to the file, so they must be set again
	 * after each start.
	 */
	private Map<String , Object> getDefaultMap() {
		if (defaultValueMap2 == null) {
			defaultValueMap2 = new HashMap<String , Object>();
			PreferencesService.getDefault().applyRuntimeDefaults(getPlugin().getBundle().getSymbolicName(), pluginWR);
		}
		return defaultValueMap2;

	}

	/**
	 * Only null in the map means "no default", so the caller's fallback applies. For example,
	 * getInt("x") with no default gives 0.
	 */
	private Object getPropertyDefaultValue(String name ,Object defaultDefaultValue) {
		Object defaultValue = getDefaultMap().get(name);
		if (defaultValue == null) {
			return defaultDefaultValue;
		}

		return defaultValue;
	}

	/**
	 * Defaults equal to the fallback are removed instead of stored, so the map holds only
	 * non-trivial defaults. For example, setDefault("x", 0) removes "x", while setDefault("x", 5)
	 * stores 5.
	 */
	private void setPropertyDefaultValue(String name, Object value, Object defaultDefaultValue) {
		if (Misc.equalsNullObject(defaultDefaultValue, value)) {
			getDefaultMap().remove(name);
		}
		else {
			getDefaultMap().put(name, value);
		}
	}

	/**
	 * The stored value wins, and the default is used only when no property of that name exists.
	 */
	private Object getPropertyValueOrDefault(String name ,Object defaultDefaultValue) {
		PreferenceProperty property = getPreferenceProperty(name);
		if (property == null) {
			return getPropertyDefaultValue(name,defaultDefaultValue);
		}
		else {
			return getProperty(property);
		}
	}

	/**
	 * Scalars are kept as text and parsed here by the stored type. Text that does not parse throws
	 * NumberFormatException. An empty list gives null.
	 */
	private Object getProperty(PreferenceProperty property) {
		switch (property.getType()) {
		case PART: {
			return property.getPart().size()>0?property.getPart().get(0):null;
		}
		case REFERENCE: {
			return property.getReference().size()>0?property.getReference().get(0):null;
		}
		case STRING: {
			return property.getValue().size()>0?property.getValue().get(0):null;
		}
		case BOOLEAN: {
			return property.getValue().size()>0?Boolean.valueOf(property.getValue().get(0)):null;
		}
		case INT: {
			return property.getValue().size()>0?Integer.valueOf(property.getValue().get(0)):null;
		}
		case LONG: {
			return property.getValue().size()>0?Long.valueOf(property.getValue().get(0)):null;
		}
		case FLOAT: {
			return property.getValue().size()>0?Float.valueOf(property.getValue().get(0)):null;
		}
		case DOUBLE: {
			return property.getValue().size()>0?Double.valueOf(property.getValue().get(0)):null;
		}
		}
		// Reached for UNDEFINED or any other type not handled above.
		throw new RuntimeException("Undefined Property type");
	}

	private void setProperty(String name, Object value) {
		setProperty(name, value,true);
	}
	/**
	 * A null value deletes the property, so later reads fall back to the default. Every call ends
	 * with a save, even when nothing changed.
	 */
	private void setProperty(String name, Object value,boolean notify) {
		System.out.println("Set property "+name+"=["+value+"]");
		PreferenceProperty property = getPreferenceProperty(name);
		if (value == null) {
			if (property != null) {
				Object oldValue = getProperty(property);
				needsSaving = true;
				container.getProperty().remove(property);
				if (notify) {
					firePropertyChangeEvent(property.getName(),oldValue,null);
				}
			}
		}
		else {
			Object oldValue = null;
			// Only EObject, Boolean, Integer, Long, Float, Double and String values can be stored.
			PreferencePropertyType type = getPreferencePropertyTypeOf(value);
			if (type.equals(PreferencePropertyType.UNDEFINED) ) {
				throw new InvalidParameterException("Unsupported value type "+value);
			}

			if (property == null) {
				property =  MyTrainFactory.eINSTANCE.createPreferenceProperty();
				property.setName(name);
				property.setArray(false);
				property.setType(type);
				container.getProperty().add(property);
			}
			else {
				oldValue = getProperty(property);
			}

			// All three lists are cleared so the property holds a single value of one kind.
			property.getPart().clear();
			property.getReference().clear();
			property.getValue().clear();

			// The switch uses the type of the new value, recorded on the property here.
			property.setType(type);
			switch (property.getType()) {
			case PART: {
				property.getPart().add((EObject) value);
				break;
			}
			case REFERENCE: {
				property.getReference().add((EObject) value);
				break;
			}
			case STRING:
			case BOOLEAN:
			case INT:
			case LONG:
			case FLOAT:
			case DOUBLE: {
				// Kept as toString text. For example, 1.5f is stored as "1.5" and read back with
				// Float.valueOf.
				property.getValue().add(value.toString());
				break;
			}
			}

			needsSaving = true;
			if (notify) {
				firePropertyChangeEvent(property.getName(),oldValue,value);
			}
		}

		save(new NullProgressMonitor(),false);

	}

	/* (non-Javadoc)
	 * @see
	 * org.eclipse.jface.preference.IPreferenceStore#contains(java.lang.String)
	 */
	public boolean contains(String name) {
		// Only properties with a stored value count; a default alone does not make this true.
		if (name == null) {
			return false;
		}
		List<String> list = new ArrayList<String>();
		for (PreferenceProperty prop : container.getProperty()) {
			if (name.equals(prop.getName())) {
				return true;
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see
	 * org.eclipse.jface.preference.IPreferenceStore#addPropertyChangeListener(org
	 * .eclipse.jface.util.IPropertyChangeListener)
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}


	/* (non-Javadoc)
	 * @see
	 * org.eclipse.jface.preference.IPreferenceStore#removePropertyChangeListener
	 * (org.eclipse.jface.util.IPropertyChangeListener)
	 */
	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}


	/**
	 * Inform all listeners that a property has changed.
	 * @param name Property's Name
	 * @param oldValue Property Old value
	 * @param newValue Property New value
	 */
	public void firePropertyChangeEvent(String name, Object oldValue,
			Object newValue) {
		// One event instance is shared by all listeners. It is fired synchronously, in
		// registration order.
		PropertyChangeEvent event=new PropertyChangeEvent(this,name,oldValue,newValue);
		for( IPropertyChangeListener listener : listeners) {
			listener.propertyChange(event);
		}
	}

	/* (non-Javadoc)
	 * @see
	 * org.eclipse.jface.preference.IPreferenceStore#putValue(java.lang.String,
	 * java.lang.String)
	 */
	public void putValue(String name, String value) {
		// Unlike setValue, this does not notify listeners.
		setProperty(name, value,false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#needsSaving()
	 */
	public boolean needsSaving() {
		return needsSaving;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#isDefault(java.lang.String)
	 */
	public boolean isDefault(String name) {
		// An unset property reads its default, so it always counts as default. A stored value
		// counts as default only when it equals the registered default.
		Object v =  getPropertyValueOrDefault(name, null);
		Object d = getPropertyDefaultValue(name, null) ;

		if (v == null) {
			if (d == null) {
				return true;
			} else {
				return false;
			}
		}
		else {
			//Value is non null

			return v.equals(d);
		}

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setToDefault(java.lang.String)
	 */
	public void setToDefault(String name) {
		// Removes the stored value rather than writing the default into the file.
		setProperty(name, null);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getBoolean(java.lang.String)
	 */
	public boolean getBoolean(String name) {
		// The cast requires that the stored or default value is a Boolean. A property stored under
		// another type throws ClassCastException. The same applies to the other typed getters.
		return (Boolean)getPropertyValueOrDefault(name, false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultBoolean(java.lang.String)
	 */
	public boolean getDefaultBoolean(String name) {
		return (Boolean)getPropertyDefaultValue(name, false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, boolean)
	 */
	public void setValue(String name, boolean value) {
		setProperty(name, value);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, boolean)
	 */
	public void setDefault(String name, boolean value) {
		setPropertyDefaultValue(name, value, false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDouble(java.lang.String)
	 */
	public double getDouble(String name) {
		return (Double)getPropertyValueOrDefault(name, 0.0);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultDouble(java.lang.String)
	 */
	public double getDefaultDouble(String name) {
		return (Double)getPropertyDefaultValue(name, 0.0);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, double)
	 */
	public void setValue(String name, double value) {
		setProperty(name, value);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, double)
	 */
	public void setDefault(String name, double value) {
		setPropertyDefaultValue(name, value, 0.0);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getFloat(java.lang.String)
	 */
	public float getFloat(String name) {
		return (Float)getPropertyValueOrDefault(name, 0.0F);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultFloat(java.lang.String)
	 */
	public float getDefaultFloat(String name) {
		return (Float)getPropertyDefaultValue(name, 0.0F);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, float)
	 */
	public void setValue(String name, float value) {
		setProperty(name, value);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, float)
	 */
	public void setDefault(String name, float value) {
		setPropertyDefaultValue(name, value, 0.0F);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getInt(java.lang.String)
	 */
	public int getInt(String name) {
		return (Integer)getPropertyValueOrDefault(name, 0);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultInt(java.lang.String)
	 */
	public int getDefaultInt(String name) {
		return (Integer)getPropertyDefaultValue(name, 0);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, int)
	 */
	public void setValue(String name, int value) {
		setProperty(name, value);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, int)
	 */
	public void setDefault(String name, int value) {
		setPropertyDefaultValue(name, value, 0);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getLong(java.lang.String)
	 */
	public long getLong(String name) {
		return (Long)getPropertyValueOrDefault(name, 0L);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultLong(java.lang.String)
	 */
	public long getDefaultLong(String name) {
		return (Long)getPropertyDefaultValue(name, 0L);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, long)
	 */
	public void setValue(String name, long value) {
		setProperty(name, value);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, long)
	 */
	public void setDefault(String name, long value) {
		setPropertyDefaultValue(name, value, 0L);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getString(java.lang.String)
	 */
	public String getString(String name) {
		// Accepts any stored type and returns its text form, for example "42" for an int property.
		return getPropertyValueOrDefault(name, "").toString();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#getDefaultString(java.lang.String)
	 */
	public String getDefaultString(String name) {
		return getPropertyDefaultValue(name, "").toString();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setValue(java.lang.String, java.lang.String)
	 */
	public void setValue(String name, String value) {
		setProperty(name, value);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferenceStore#setDefault(java.lang.String, java.lang.String)
	 */
	public void setDefault(String name, String value) {
		setPropertyDefaultValue(name, value, "");
	}

	/**
	 * Get a type EObject from the preference store
	 * @param name name of the EObject
	 * @param clazz type of the EObject
	 * @return
	 */
	public <T extends EObject> T getEObject(String name, Class<T> clazz) {
		// Returns null when there is no value and no default, or when the value is not an instance
		// of clazz.
		Object value =  getPropertyValueOrDefault(name,null);
		try {
			if (clazz.isInstance(value)) {
				return (T) value;
			}
			else {
				Activator.logger.createWARNINGStatus("Unable to retreive preferrence "+name+", invalid EObject class");
				return null;
			}
		}
		catch (java.lang.Throwable err) {
			Activator.logger.createWARNINGStatus("Unable to retreive preferrence "+name,err);
			return null;
		}
	}

	/**
	 * Get the default EObject value
	 * @param name name of the EObject 
	 * @return
	 */
	public EObject getDefaultEObject(String name) {
		return (EObject)getPropertyDefaultValue(name, null);
	}

	/**
	 * Set the value of an EObject preference
	 * @param name Name of the Preference
	 * @param value the value of the preference
	 */
	public void setValue(String name, EObject value) {
		setProperty(name, value);
	}

	/**
	 * Set the defauklt value of an EObject preference
	 * @param name Name of the Preference
	 * @param value the defauklt value of the preference
	 */
	public void setDefault(String name, EObject value) {
		setPropertyDefaultValue(name, value, null);
	}

}
