// Stand-in for the EMF edit UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.edit.ui.provider;

import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Property sheet source of one object, built on its item property descriptors; values are shown
 * and edited unwrapped.
 */
public class PropertySource implements IPropertySource {

	protected Object object;
	protected IItemPropertySource itemPropertySource;

	public PropertySource(Object object, IItemPropertySource itemPropertySource) {
		this.object = object;
		this.itemPropertySource = itemPropertySource;
	}

	@Override
	public Object getEditableValue() {
		return itemPropertySource.getEditableValue(object);
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		List<IItemPropertyDescriptor> list = itemPropertySource.getPropertyDescriptors(object);
		IPropertyDescriptor[] result = new IPropertyDescriptor[list == null ? 0 : list.size()];
		for (int i = 0; i < result.length; i++) result[i] = new PropertyDescriptor(object, list.get(i));
		return result;
	}

	private IItemPropertyDescriptor descriptor(Object id) {
		return itemPropertySource.getPropertyDescriptor(object, id);
	}

	@Override
	public Object getPropertyValue(Object id) {
		Object value = descriptor(id).getPropertyValue(object);
		// The EMF source hands the wrapper over as it is, so the sheet can expand nested values;
		// this stub unwraps it to the editable value.
		if (value instanceof ItemPropertyDescriptor.PropertyValueWrapper)
			value = ((ItemPropertyDescriptor.PropertyValueWrapper) value).getEditableValue(object);
		return value;
	}

	@Override
	public boolean isPropertySet(Object id) {
		return descriptor(id).isPropertySet(object);
	}

	@Override
	public void resetPropertyValue(Object id) {
		descriptor(id).resetPropertyValue(object);
	}

	@Override
	public void setPropertyValue(Object id, Object value) {
		descriptor(id).setPropertyValue(object, value);
	}
}
