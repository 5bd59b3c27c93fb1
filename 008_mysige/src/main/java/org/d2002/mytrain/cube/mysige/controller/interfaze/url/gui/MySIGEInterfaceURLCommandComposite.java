/*
 * Command panel for a MySIGEInterfaceURL, drawn on a steel plate with a voltage-regulation switch
 * knob and an integer field for the target voltage. Turning the knob writes the bound model's
 * voltageRegulated flag. In the other direction, a multi-feature binder pushes model changes back
 * to the knob. The constructor builds the widgets before the binders, because the binder callback
 * reads the knob field.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.gui;

import org.d2002.mytrain.core.emf.ewidget.ETextInteger;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMultiFeature;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedControlledComposite;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.MySIGEInterfaceURLController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.swt.util.SWTHelper;
import org.d2002.swt.widget.knobman.Knob;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class MySIGEInterfaceURLCommandComposite extends EObjectBindedControlledComposite<MySIGEInterfaceURL, MySIGEInterfaceURLController> {
	
	private BinderMultiFeature multibinder;
	private SteelPlate steelPlate;
	private Knob knobVoltageRegulated;
	private ETextInteger text;
	private Composite composite;
	private Label lblNewLabel;
	
	public MySIGEInterfaceURLCommandComposite(Composite parent, int style) {
		super(parent, style);
		createContents();
		createBinders();
	}
	
	private void createContents() {
		setLayout(SWTHelper.createNoBorderLayout(1));
		setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));
	      
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.verticalSpacing = 0;
		// A single column with no spacing or margins lets the steel plate sit flush against the
		// composite's edges.
		setLayout(gridLayout);
				
		steelPlate = new SteelPlate(this, SWT.NONE);
		steelPlate.setBackgroundColor(EnumSteelBackgroundColor.BRUSHED_STAINLESS);
		// Two columns put the knob on the left and the label/text column on the right.
		steelPlate.setLayout(new GridLayout(2, false));
		steelPlate.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		knobVoltageRegulated = new Knob(steelPlate, SWT.NONE);
		GridData gd_knobVoltageRegulated = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The knob is given a fixed 40x80 size hint.
		gd_knobVoltageRegulated.widthHint = 40;
		gd_knobVoltageRegulated.heightHint = 80;
		knobVoltageRegulated.setLayoutData(gd_knobVoltageRegulated);
		
		composite = new Composite(steelPlate, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		lblNewLabel = new Label(composite, SWT.NONE);
		// The label says the value is in millivolts.
		lblNewLabel.setText(" Tension de sortie (mV)");
		
		// The integer field is bound directly to the ENERGY_CORE__TARGET_VOLTAGE feature, so it
		// needs no listener here.
		text = new ETextInteger(composite, SWT.BORDER, MySigEPackage.Literals.ENERGY_CORE__TARGET_VOLTAGE);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		text.setSize(76, 21);
		knobVoltageRegulated.configureAsSwitch(false, false);
		// Caption texts sit above the knob centre and the OFF/ON marks at the vertical offsets -20
		// and 20.
		knobVoltageRegulated.addText(0,-35,"V-REG",2,"Arial",10,SWT.BOLD);

		knobVoltageRegulated.addText(0,-20,"OFF",2,"Arial",8,SWT.ITALIC);
		knobVoltageRegulated.addText(0, 20,"ON",2,"Arial",8,SWT.ITALIC);
		// A selection of 1 sets voltageRegulated to true, and any other value sets it to false.
		// Exceptions from the model update are shown in an error box through the plugin logger.
		knobVoltageRegulated.addSelectionListener(new SelectionAdapter() {
			@Override 
			public void widgetSelected(SelectionEvent e) {
				try {
					System.out.println( knobVoltageRegulated.getSelection() );
					((MySIGEInterfaceURL) getBinder().getEValue()).setVoltageRegulated( knobVoltageRegulated.getSelection() == 1 );
				} catch (Exception ex) {
					Activator.logger.openErrorBox("Impossible de commander l'état du roster",ex);
				}
			}
		});
	}
	
	/**
	 * An empty override lets SWT accept this subclass of Composite.
	 */
	@Override
	protected void checkSubclass() {	}
	
	private void createBinders() {
		new BinderMultiFeature<EModBlock>(getBinder()) {
			@Override protected void notifyValueChangedGUI(EStructuralFeature feature) {
				// A null feature means refresh everything: the method calls itself for every
				// structural feature of the bound object's class, and each of those calls reaches
				// the single-feature check below.
				if ( feature == null ) {
					for (EStructuralFeature subFeature : ((MySIGEInterfaceURL)MySIGEInterfaceURLCommandComposite.this.getBinder().getEValue()).eClass().getEAllStructuralFeatures()) {
						notifyValueChangedGUI(subFeature);
					}
					return;
				}
				
				// Only voltageRegulated drives the knob, mapping true to 1 and false to 0, which
				// mirrors the listener's == 1 test.
				if ( MySigEPackage.Literals.ENERGY_CORE__VOLTAGE_REGULATED.equals(feature)) {
					knobVoltageRegulated.setSelection( ((MySIGEInterfaceURL)MySIGEInterfaceURLCommandComposite.this.getBinder().getEValue()).isVoltageRegulated() ? 1 : 0);
				}
			}
		};
	}
	
}
