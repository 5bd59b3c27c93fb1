// Stand-in for the EMF edit UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.common.ui.celleditor.ExtendedComboBoxCellEditor;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * Property sheet descriptor of one item property: a combo for choices and booleans, a text field
 * for other data types, nothing for read-only or multi-valued properties.
 */
public class PropertyDescriptor implements IPropertyDescriptor {

	protected Object object;
	protected IItemPropertyDescriptor itemPropertyDescriptor;

	public PropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		this.object = object;
		this.itemPropertyDescriptor = itemPropertyDescriptor;
	}

	@Override
	public CellEditor createPropertyEditor(Composite composite) {
		// Multi-valued properties get no editor here; the EMF descriptor opens a list dialog for
		// them.
		if (!itemPropertyDescriptor.canSetProperty(object) || itemPropertyDescriptor.isMany(object)) return null;
		Collection<?> choices = itemPropertyDescriptor.getChoiceOfValues(object);
		if (choices != null) {
			return new ExtendedComboBoxCellEditor(composite, new ArrayList<Object>(choices), getLabelProvider(),
					itemPropertyDescriptor.isSortChoices(object));
		}
		Object feature = itemPropertyDescriptor.getFeature(object);
		if (feature instanceof EAttribute) {
			final EDataType type = ((EAttribute) feature).getEAttributeType();
			Class<?> c = type.getInstanceClass();
			if (c == Boolean.class || c == boolean.class) {
				return new ExtendedComboBoxCellEditor(composite, new ArrayList<Object>(Arrays.asList(Boolean.FALSE, Boolean.TRUE)),
						getLabelProvider(), false);
			}
			if (type.isSerializable()) {
				return new TextCellEditor(composite) {
					@Override
					protected Object doGetValue() {
						// The text goes to createFromString without a validator; the EMF data type
						// cell editor validates the entry first.
						String text = (String) super.doGetValue();
						return text == null || (text.length() == 0 && type.getInstanceClass() != String.class) ? null
								: EcoreUtil.createFromString(type, text);
					}

					@Override
					protected void doSetValue(Object value) {
						super.doSetValue(value == null ? "" : EcoreUtil.convertToString(type, value));
					}
				};
			}
		}
		return null;
	}

	@Override
	public String getCategory() {
		return itemPropertyDescriptor.getCategory(object);
	}

	@Override
	public String getDescription() {
		return itemPropertyDescriptor.getDescription(object);
	}

	@Override
	public String getDisplayName() {
		return itemPropertyDescriptor.getDisplayName(object);
	}

	@Override
	public String[] getFilterFlags() {
		return itemPropertyDescriptor.getFilterFlags(object);
	}

	@Override
	public Object getHelpContextIds() {
		return itemPropertyDescriptor.getHelpContextIds(object);
	}

	@Override
	public Object getId() {
		return itemPropertyDescriptor.getId(object);
	}

	@Override
	public ILabelProvider getLabelProvider() {
		final IItemLabelProvider itemLabelProvider = itemPropertyDescriptor.getLabelProvider(object);
		return new LabelProvider() {
			@Override
			public String getText(Object element) {
				return itemLabelProvider.getText(element);
			}

			@Override
			public Image getImage(Object element) {
				return ExtendedImageRegistry.INSTANCE.getImage(itemLabelProvider.getImage(element));
			}
		};
	}

	@Override
	public boolean isCompatibleWith(IPropertyDescriptor anotherProperty) {
		return false;
	}
}
