/*
 * Combo and edit button laid out side by side in two borderless columns. The composite exposes the
 * inner combo's binder as its own, so an enclosing bound composite sets the combo's model
 * directly. A listener on that binder enables the button only when the value is a model object the
 * editor can open, and a click opens the combo's current selection.
 */
package org.d2002.mytrain.core.emf.ewidget;

import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderBindedControl;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.swt.util.SWTHelper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * {@link ECombo} choosing the object a reference points to, with a button opening the chosen
 * object in the editor.
 */
public class ECombo2 extends Composite implements IBindedControl<Object>
{
	private ECombo combo;
	private Button btnEdit;

	public ECombo2(Composite parent, int style, EStructuralFeature eFeature, ILabelProvider labelProvider)
	{
		super(parent, style);
		setLayout(SWTHelper.createNoBorderLayout(2));
		combo = new ECombo(this, SWT.NONE, eFeature, labelProvider);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnEdit = new Button(this, SWT.NONE);
		btnEdit.setImage(ResourceManager.Overlay.OVL_EDIT.getImage());
		btnEdit.setToolTipText("Editer");
		// Stays disabled until the first value notification, as no value is known yet.
		btnEdit.setEnabled(false);
		btnEdit.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// The selection is read again at click time, so a null selection opens nothing.
				if (combo.getEMFSelection() != null) EMFObjectEditor.openEditor(combo.getEMFSelection());
			}
		});
		getBinder().addListener(new IBinderAdapter<Object>()
		{
			@Override
			public void notifyValueChanged(IBinder<Object> binder, Object oldValue, Object newValue)
			{
				// Recomputed for every value, so a null or non-EObject value disables the button
				// again.
				btnEdit.setEnabled(newValue instanceof EObject && EMFObjectEditor.canOpenEditor());
			}
		});
	}

	@Override
	public BinderBindedControl<Object> getBinder()
	{
		return combo.getBinder();
	}
}
