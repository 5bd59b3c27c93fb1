/*
 * A button bound to an IStatus model attribute: its image shows the status, and a click opens a
 * dialog with it. The binder is created lazily by getBinder; on each bound value change it sets
 * the done image for an OK status and the error image otherwise. A click clears any binder
 * decoration, then opens a status dialog titled with the button text; any Throwable raised there
 * is shown as a decoration instead of propagating.
 */
package org.d2002.mytrain.cube.mysige.gui.ewidget;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderBindedControl;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.swt.progressmonitor.ProgressMonitorComposite;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class EButtonEIStatus extends Button implements IBindedControl<IStatus> {

	private BinderBindedControl<IStatus> binder;

	private Listener listener = new Listener() {
		public void handleEvent(Event event) {
			try {
				getBinder().undecorate();
				ExtendedMessageDialog.openStatus(getShell(), getText(),
						getText(), 0, (IStatus) getBinder().getEValue());
			} catch (Throwable ex) {
				getBinder().decorate(ex);
			}
		}
	};

	public EButtonEIStatus(Composite parent, int style) {
		super(parent, style);
		addListener(SWT.Selection, listener);
	}

	/**
	 * Empty override lets this class extend Button, which SWT otherwise refuses at construction.
	 */
	@Override
	protected void checkSubclass() {
	}

	/**
	 * Binds the button to exactly one attribute; the binder is created on this first getBinder
	 * call.
	 */
	public EButtonEIStatus(Composite parent, int style, EAttribute modelFeature) {
		this(parent, style);
		this.getBinder().setEStructuralFeatures(
				new EStructuralFeature[] { modelFeature });
	}

	@Override
	public BinderBindedControl<IStatus> getBinder() {
		if (binder == null) {
			binder = new BinderBindedControl<IStatus>(this) {
				@Override
				protected void notifyValueChangedGUI(IStatus value) {
					if (value.isOK()) {
						EButtonEIStatus.this.setImage(ResourceManager
								.getImage(ProgressMonitorComposite.IMG_DONE));
					} else {
						EButtonEIStatus.this.setImage(ResourceManager
								.getImage(ProgressMonitorComposite.IMG_ERROR));
					}
				}
			};
		}
		return binder;
	}

}
