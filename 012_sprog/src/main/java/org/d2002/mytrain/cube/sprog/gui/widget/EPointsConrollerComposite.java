/*
 * Lets the user pick the current point of a bound CommandStationSPROG2. A combo edits the
 * COMMAND_STATION_SPROG2__CURRENT_POINT feature, and an EPointConrollerComposite is configured
 * with that same feature. A button opens a dialog hosting EPointTableComposite on the same
 * station, so the point list can be edited in place. The combo starts with no items. Its item list
 * is reloaded from the station's point list when the binder value changes and again after the edit
 * dialog returns.
 */
package org.d2002.mytrain.cube.sprog.gui.widget;

import java.util.Collections;

import org.d2002.mytrain.core.emf.ewidget.ECombo;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class EPointsConrollerComposite extends EObjectBindedComposite<CommandStationSPROG2> {
	/**
	 * The toolkit is created when the field is initialised and disposed by the dispose listener
	 * added in createContents.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private Label lblPoint;
	private ECombo comboPoint;
	private Button btnEditPoint;
	private EPointConrollerComposite pointConrollerComposite;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public EPointsConrollerComposite(Composite parent, int style) {
		super(parent, style);
		createContents();
		// addBinders must run after createContents because its listener uses comboPoint.
		addBinders();
	}

	/**
	 * Create contents of the composite.
	 */
	private void createContents() {
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		
		toolkit.adapt(this);
		setLayout(new GridLayout(2, false));
		
		lblPoint = new Label(this, SWT.NONE);
		lblPoint.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblPoint, true, true);
		lblPoint.setText("Aiguille:");
		
		// The combo starts with an empty item list. The station's points are supplied later
		// through setItemList.
		comboPoint = new ECombo(this, SWT.BORDER, SprogPackage.Literals.COMMAND_STATION_SPROG2__CURRENT_POINT, 
				ModelManager.getInstance().getLabelProvider(), Collections.emptyList());
		comboPoint.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		toolkit.adapt(comboPoint, true, true);
		
		pointConrollerComposite = new EPointConrollerComposite(this, SWT.NONE);
		pointConrollerComposite.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(pointConrollerComposite);
		// The child composite's binder is given the same CURRENT_POINT feature that the combo
		// edits.
		pointConrollerComposite.getBinder().setEStructuralFeatures(new EStructuralFeature[]{ SprogPackage.Literals.COMMAND_STATION_SPROG2__CURRENT_POINT });
		
		btnEditPoint = new Button(this, SWT.NONE);
		btnEditPoint.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ExtendedMessageDialog.open(MessageDialog.INFORMATION, btnEditPoint.getShell(), "Edition de la liste des aiguilles", "Veuillez modifier la liste des aiguilles puis cliquez sur OK", SWT.OK, new QuestionCustomAreaAbstract() {
					
					@Override
					public Control createCustomArea(Composite parent) {
						// The table is bound to this composite's own station, so adds and deletes
						// made in the dialog change that station's point list directly.
						EPointTableComposite cmp = new EPointTableComposite(parent, SWT.NONE);
						cmp.getBinder().setModel(getBinder().getEValue());
						return cmp;
					}
				});
				// After the dialog returns, the combo items are reloaded so that points added or
				// removed in the table appear in the selector.
				comboPoint.setItemList(getBinder().getEValue().getPoint());
			}
		});
		btnEditPoint.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, false, false, 2, 1));
		toolkit.adapt(btnEditPoint, true, true);
		btnEditPoint.setText("Editer la liste des aiguilles");
	}
	private void addBinders() {
		getBinder().addListener(new IBinderAdapter<CommandStationSPROG2>() {
			@Override
			public void notifyValueChanged(IBinder<CommandStationSPROG2> binder, CommandStationSPROG2 oldValue,
					CommandStationSPROG2 newValue) {
				// When a new station is bound, the combo's items are replaced with that station's
				// points.
				comboPoint.setItemList(getBinder().getEValue().getPoint());
			}
		});
	}
}
