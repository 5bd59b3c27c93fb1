/*
 * Shows a signal's name, serial, type and state next to a modern signal renderer, with radio
 * groups under it to set each light to off, on or blinking. onBindedValueChanged rebuilds the
 * descriptor and SignalState from the model and hides every group. It then shows one group per
 * aspect, selects the radio matching the light's current state and tags the buttons with their
 * light. The shared listener writes the chosen state into SignalState and copies the resulting
 * state back to the model. The constructor builds the widgets before any binding, since the
 * binding callback uses the groups and labels.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.gui;

import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.cube.mysige.controller.signal.LightState;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalLight;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalState;
import org.d2002.mytrain.cube.mysige.controller.signal.type.ISignalTypeDescriptor;
import org.d2002.mytrain.cube.mysige.controller.signal.type.SignalAspect;
import org.d2002.mytrain.cube.mysige.controller.signal.type.SignalTypeHelper;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Shows the lights of a signal and allows to change the state
 * of each light
 * 
 */
public class SignalLightsComposite extends EObjectBindedComposite<Signal> {
	/**
	 * Light state group
	 */
	private Group groups[] = new Group[8];

	/*
	 * PROPERTY NAMES
	 */
	private static final String PROP_LIGHT = "Light";
	/**
	 * PROP_STATE holds the LightState fixed for each radio when it is created; PROP_LIGHT is set
	 * again for each bound signal.
	 */
	private static final String PROP_STATE = "State";

	/**
	 * Signal type descriptor
	 */
	private ISignalTypeDescriptor descriptor;
	/**
	 * Signal state 
	 */
	private SignalState state;
	/**
	 * Processed Light change
	 */
	private SelectionListener listener = new SelectionListener()
	{
		public void widgetDefaultSelected(SelectionEvent e) {}
		public void widgetSelected(SelectionEvent e)
		{
			Button btn = (Button)e.getSource();
			// SWT radios also fire for the button losing its selection, so only the newly selected
			// one acts.
			if (btn.getSelection())
			{
				// Expects a signal to be bound already, since state and the buttons' light data
				// are set in onBindedValueChanged.
				state.setLightState((SignalLight)btn.getData(PROP_LIGHT), (LightState) btn.getData(PROP_STATE));
				lblState.setText("Etat : " + state);
				// Update signal state
				((Signal)getBinder().getEValue()).setState(state.getState());
			}
		}
	};

	/**
	 * Signal rendere
	 */
	private SignalRenderer signal;

	/**
	 * State label
	 */
	private Label lblState;
	/**
	 * Name label
	 */
	private Label lblName;
	/**
	 * Serial number label
	 */
	private Label lblSerial;
	/**
	 * MTYPE (sig type)
	 */
	private Label lblMType;
	
	/*
	 * CONSTRUCTEURS
	 */
	
	/**
	 * Main constructor : REUSE this view and just MODIFY the model object
	 * @param parent parent
	 * @param style style
	 */
	public SignalLightsComposite(Composite parent, int style) {
		super(parent, style);
		createContents();
		createBinders();
	}

	/**
	 * Create the labels, the signal renderer and one group per light
	 */
	private void createContents()
	{
		setLayout(new GridLayout(2, false));

		lblName = new Label(this, SWT.NONE);
		lblName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		// Always the modern renderer. It spans four rows beside the labels with a 128 by 128 size
		// hint.
		signal = new ESignalRendererSNCFModern(this, SWT.NONE);
		GridData ld = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 4);
		ld.widthHint = 128;
		ld.heightHint = 128;
		signal.setLayoutData(ld);
		lblSerial = new Label(this, SWT.NONE);
		lblSerial.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		lblMType = new Label(this, SWT.NONE);
		lblMType.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		lblState = new Label(this, SWT.NONE);
		lblState.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));
		
		// groups has eight slots indexed by light bit, so every light's bit must lie between 0 and
		// 7.
		for (SignalLight light : SignalLight.values())
		{
			groups[light.getBit()] = createAspect(this, light.getBit());
		}
		
		// Spacer ;-)
		new Label(this, SWT.NONE);
	}
	
	@Override
	protected void checkSubclass() {
	}

	private void createBinders()
	{
	}
	
	/**
	 * Attach model to the current view
	 */
	@Override
	protected void onBindedValueChanged(Signal value)
	{
		super.onBindedValueChanged(value);

		// Get descriptor
		descriptor = SignalTypeHelper.getSignalTypeDescriptor(value.getMtype());
		// Get state
		state = new SignalState(value.getMtype(), value.getState());
		// Update labels
		lblName.setText("Nom de signal : " + (value.isUp() ? "UP" : "DN") + value.getNumber());
		lblSerial.setText("Numéro de série : " + value.getSerial());
		// Shows the state's text form; the listener rewrites this label after each click.
		lblState.setText("Etat : " + state);
		lblMType.setText("Type : " + value.getMtype());
		// Show aspects
		// - Hide all groups
		for (SignalLight light : SignalLight.values())
		{
			// Hiding everything first removes groups left over from a previous signal that had
			// more aspects.
			groups[light.getBit()].setVisible(false);
		}
		
		// - Show only aspects of the current signal and assign data
		//   to show only required status
		int index = 0;
		// Groups are filled in aspect order rather than by light bit: the first aspect uses group
		// 0 whatever its light is, and its title replaces the bit number set in createAspect.
		for (SignalAspect aspect : descriptor.getAspects())
		{
			for (int i = 0; i < 3; ++i)
				((Button)groups[index].getChildren()[i]).setSelection(false);
			// All three radios were cleared just above, so exactly one ends up selected. BLINK1
			// and BLINK2 both select the third radio.
			switch(state.getLightState(aspect.getLight()))
			{
			case BLINK1 : case BLINK2 : 
				((Button)groups[index].getChildren()[2]).setSelection(true);
				break;
			case ON:
				((Button)groups[index].getChildren()[1]).setSelection(true);
				break;
			case OFF:
				((Button)groups[index].getChildren()[0]).setSelection(true);
				break;
			}
			
			// The title becomes the aspect name followed by its description in parentheses.
			groups[index].setText(String.format("%s (%s)", aspect.getName(), aspect.getDescription()));
			((Button)groups[index].getChildren()[0]).setForeground(aspect.getForeGroundColor());
			((Button)groups[index].getChildren()[0]).setData(PROP_LIGHT, aspect.getLight());
			((Button)groups[index].getChildren()[1]).setForeground(aspect.getForeGroundColor());
			((Button)groups[index].getChildren()[1]).setData(PROP_LIGHT, aspect.getLight());
			((Button)groups[index].getChildren()[2]).setForeground(aspect.getForeGroundColor());
			((Button)groups[index].getChildren()[2]).setData(PROP_LIGHT, aspect.getLight());
			
			groups[index].setVisible(true);
			// Counts the shown groups; eight slots limit a descriptor to eight aspects.
			++index;
		}
	}

	/**
	 * Create the group of OFF / ON / blink buttons for one light
	 * @param index
	 */
	private Group createAspect(Composite parent, int index)
	{
		// The radios are added in the order off, on, blink. onBindedValueChanged relies on that
		// order through child indexes 0, 1 and 2.
		Group group = new Group(parent, SWT.SHADOW_IN);
		
		// The title shows the light bit until a signal is bound.
		group.setText(index + "");
		group.setLayout(new RowLayout(SWT.HORIZONTAL));

		Button btnOFF = new Button(group, SWT.RADIO);
		btnOFF.setText("Eteint");
		btnOFF.addSelectionListener(listener);
		btnOFF.setData(PROP_STATE, LightState.OFF);

		Button btnON = new Button(group, SWT.RADIO);
		btnON.setText("Allumé");
		btnON.addSelectionListener(listener);
		btnON.setData(PROP_STATE, LightState.ON);
		

		Button btnBlink = new Button(group, SWT.RADIO);
		btnBlink.setText("Clignotant");
		btnBlink.addSelectionListener(listener);
		// Choosing blink always writes BLINK2, even when the model was showing BLINK1.
		btnBlink.setData(PROP_STATE, LightState.BLINK2);
		
		return group;
	}
}
