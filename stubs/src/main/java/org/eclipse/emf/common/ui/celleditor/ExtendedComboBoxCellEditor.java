// Stand-in for the EMF common UI class of the same name (no Maven Central artifact serves it for RAP):
// only what this project calls, written from its callers.
package org.eclipse.emf.common.ui.celleditor;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Combo cell editor whose value is one of a list of objects, shown with a label provider.
 */
public class ExtendedComboBoxCellEditor extends ComboBoxCellEditor {

	protected List<?> list;

	/**
	 * The EMF class of this name also filters its items as the user types; this stub has no filter
	 * and only builds the labels once, at construction.
	 */
	public ExtendedComboBoxCellEditor(Composite parent, List<?> list, ILabelProvider labelProvider, boolean sorted) {
		super(parent, createItems(list, labelProvider, sorted), SWT.READ_ONLY);
		this.list = list;
	}

	/**
	 * The labels of the items, from the label provider (toString without one, "" for null). When
	 * sorted, the list itself is put in label order too, so that indexes keep matching.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static String[] createItems(List list, ILabelProvider labelProvider, boolean sorted) {
		final List<Object[]> pairs = new ArrayList<Object[]>();
		for (Object item : list) {
			String text = item == null ? "" : labelProvider != null ? labelProvider.getText(item) : item.toString();
			pairs.add(new Object[] { text == null ? "" : text, item });
		}
		if (sorted) {
			final Collator collator = Collator.getInstance();
			Collections.sort(pairs, (a, b) -> collator.compare(a[0], b[0]));
			list.clear();
			for (Object[] pair : pairs) list.add(pair[1]);
		}
		String[] items = new String[pairs.size()];
		for (int i = 0; i < items.length; i++) items[i] = (String) pairs.get(i)[0];
		return items;
	}

	@Override
	protected Object doGetValue() {
		Integer index = (Integer) super.doGetValue();
		return index == null || index < 0 || index >= list.size() ? null : list.get(index);
	}

	@Override
	protected void doSetValue(Object value) {
		super.doSetValue(Integer.valueOf(list.indexOf(value)));
	}
}
