/*
 * A 64 by 64 knob that edits the value of one CabviewStimulus. The constructor builds the knob,
 * installs the binders and then sets the model. On a model change, updateGUI shapes the knob
 * according to the stimulus position count and adds a selection listener. Knob positions 0 to
 * positionCount-1 map linearly onto the range from min to max. Model value changes move the knob,
 * and knob turns write the value back through the value binder.
 */
package org.d2002.mytrain.cube.cabview.gui.widget;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.cube.cabview.CabviewHelper;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimulus;
import org.d2002.swt.widget.knobman.Knob;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

public class SteelStimulusGraphicalController extends EObjectBindedComposite<CabviewStimulus> {
	private Knob knob;
	/**
	 * Binder on the stimulus value; kept as a field so that the knob's selection listener can
	 * write through it.
	 */
	private BinderMonoFeature<CabviewStimulus, Double> binder;
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public SteelStimulusGraphicalController(Composite parent, int style, CabviewStimulus stimulus) {
		super(parent, style);	
		createContents();
		createBinders();
		// The model is set last, so both binder listeners are already in place when it arrives.
		getBinder().setModel(stimulus);
	}
	
	private void createContents() {
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		setLayout(gridLayout);
		knob = new Knob(this, SWT.NONE);
		GridData gd_knob = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_knob.widthHint = 64;
		gd_knob.heightHint = 64;
		knob.setLayoutData(gd_knob);
	}
	
	private void createBinders(){
		
		getBinder().addListener(new IBinderAdapter<CabviewStimulus>(){
			@Override
			public void notifyValueChanged(IBinder<CabviewStimulus> binder, CabviewStimulus oldValue, CabviewStimulus newValue) {
				updateGUI();
			}
		});
		
		binder = new BinderMonoFeature<CabviewStimulus, Double>((BinderGUI<CabviewStimulus>)getBinder(), CabviewPackage.Literals.CABVIEW_STIMULUS__VALUE) {
			@Override
			protected void notifyValueChangedGUI(Double value) {
				CabviewStimulus stimulus = SteelStimulusGraphicalController.this.getBinder().getEValue();
				
				if (knob!=null && !knob.isDisposed() && stimulus!=null) {
					double max = stimulus.getMax(); 
					double min = stimulus.getMin(); 
					// Maps the value to the nearest knob position: with min 0, max 100 and 5
					// positions, a value of 60 gives 60*4/100 = 2.4, rounded to 2.
					int selection = (int)Math.round(((value-min)*(stimulus.getPositionCount()-1))/(max-min));
					knob.setSelection(selection);
				}
			}
		};		
	}
	private void updateGUI(){
		final CabviewStimulus stimulus = getBinder().getEValue();
		if (stimulus!=null && knob!=null){

			// Two positions or fewer make the knob a switch, up to 20 use the black knob image and
			// more use the white one, each with the translated type label above.
			if (stimulus.getPositionCount()<=2){
				knob.configureAsSwitch(false, false);
				knob.setKnobPosition(new Point(0,5));
				knob.addText(0, -28, CabviewHelper.translate(stimulus.getType()), SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9, SWT.BOLD);							
			}else if (stimulus.getPositionCount()<=20){
				knob.setImage(org.d2002.swt.widget.knobman.Knob.KNOB_BLACK64);
				knob.setPositionCount(stimulus.getPositionCount());
				knob.setKnobPosition(new Point(0,0));
				knob.setGestureMode(Knob.GestureMode.INTEGRATION);
				knob.addText(0, -28, CabviewHelper.translate(stimulus.getType()), SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9, SWT.BOLD);				
			} else {
				knob.setImage(org.d2002.swt.widget.knobman.Knob.KNOB_WHITE64);
				knob.setPositionCount(stimulus.getPositionCount());
				knob.setKnobPosition(new Point(0,5));
				knob.setGestureMode(Knob.GestureMode.INTEGRATION);
				knob.addText(0, -28, CabviewHelper.translate(stimulus.getType()), SWTResourceManager.getColor(SWT.COLOR_BLACK), "Arial", 9, SWT.BOLD);
			}

			knob.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					double max = stimulus.getMax(); 
					double min = stimulus.getMin(); 
					// Inverse of the mapping in notifyValueChangedGUI: position 2 with min 0, max
					// 100 and 5 positions gives 2*100/4+0 = 50.
					double value = ((double)knob.getSelection()*(max-min)/((double)(stimulus.getPositionCount()-1)))+min;
					binder.setEValue(value,false);
				}
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});
		}
	}
}
