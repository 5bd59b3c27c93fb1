/*
 * Builds an SWT forms panel that shows one command station and lets the user drive it: on/off
 * buttons for activation, track power and programming mode, a button that opens the station in an
 * editor, a nested decoder summary for the programming track, and an alarm tree. Each button
 * handler fetches the AbstractCommandStationController from the binder and runs one of its named
 * actions, and leaves the buttons' state alone. Listeners installed by addBinders call
 * updateStatus when the bound station or its status changes. updateStatus then rewrites the on/off
 * buttons and the detect toolbar from the model status.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget;

import org.d2002.mytrain.core.alarm.AlarmTreeViewer;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.dcc.Strings;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.swt.widget.onoff.OnOffButton;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class ECommandStationSummary extends EObjectBindedComposite<CommandStation> {
	/**
	 * Display.getCurrent() returns the display of the calling thread, so this panel has to be
	 * built on the UI thread; the dispose listener below releases the toolkit together with the
	 * composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private Label lblMiseEnService;
	private OnOffButton btnActivate;
	private Label lblAlimentation;
	private Label lblProgrammation;
	private OnOffButton btnSwitchService;
	private ToolBar toolBarDetect;
	private ToolItem tltmDetect;
	private Group group;
	private EDecoderSummary decoderSummaryComposite;
	private ToolBar toolBar_1;
	private Label lblEtat;
	private Label lblAlarmes;
	private Label lblOperationStatus;
	private Label lblAlarmList;
	private OnOffButton btnPower;
	private Section section;
	private AlarmTreeViewer alarmViewer;
	private ToolItem tlbEditDecoderOnPTrack;
	private Button btnOpenEditor;

	public ECommandStationSummary(final Composite parent, final int style) {
		super(parent, style);
		// Widgets are created before the binder listeners are installed because those listeners
		// read fields such as tlbEditDecoderOnPTrack and the on/off buttons.
		createContents();
		
		addBinders();
	}

	private void createContents() {
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(final DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);

		// The grid has three columns: a caption, its control, and a third cell holding the editor
		// button, the detect toolbar or the span of a two-column value label.
		setLayout(new GridLayout(3, false));

		lblMiseEnService = new Label(this, SWT.NONE);
		lblMiseEnService.setText("Centrale :");
		toolkit.adapt(lblMiseEnService, true, true);

		btnActivate = new OnOffButton(this, SWT.NONE);
		final GridData gd_btnActivate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnActivate.heightHint = 22;
		gd_btnActivate.widthHint = 80;
		btnActivate.setLayoutData(gd_btnActivate);
		toolkit.adapt(btnActivate, true, true);
		btnActivate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The selection after the click picks the action, ACTIVATE when on and DEACTIVATE
				// when off; updateStatus later resets the selection from the model status, so the
				// model decides what is finally shown.
				if (btnActivate.getSelection()) {
					((AbstractCommandStationController) getBinder().getController(AbstractCommandStationController.class)).getAction(AbstractCommandStationController.ACTION_ACTIVATE)
							.run();
				} else {
					((AbstractCommandStationController) getBinder().getController(AbstractCommandStationController.class))
							.getAction(AbstractCommandStationController.ACTION_DEACTIVATE).run();
				}
			}
		});
		// Disabled until updateStatus sees a non-null station; from then on it stays enabled in
		// every status.
		btnActivate.setEnabled(false);

		btnOpenEditor = new Button(this, SWT.NONE);
		btnOpenEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Opens the bound command station itself in the generic EMF editor.
				EMFObjectEditor.openEditor((EObject) getBinder().getEValue());
			}
		});
		// Spans two rows, so it fills the third cell of both the Centrale and Alimentation rows.
		final GridData gd_btnOpenEditor = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 2);
		gd_btnOpenEditor.widthHint = 80;
		btnOpenEditor.setLayoutData(gd_btnOpenEditor);
		toolkit.adapt(btnOpenEditor, true, true);
		btnOpenEditor.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "icons/EDIT32.PNG"));

		lblAlimentation = new Label(this, SWT.NONE);
		lblAlimentation.setText("Alimentation :");
		toolkit.adapt(lblAlimentation, true, true);

		btnPower = new OnOffButton(this, SWT.NONE);
		final GridData gd_btnPower = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnPower.heightHint = 22;
		gd_btnPower.widthHint = 80;
		btnPower.setLayoutData(gd_btnPower);
		// Stays disabled until updateStatus enables it, in the POWER_OFF, POWER_ON, OVERLOAD and
		// SERVICE statuses.
		btnPower.setEnabled(false);
		btnPower.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (btnPower.getSelection()) {
					((AbstractCommandStationController) getBinder().getController(AbstractCommandStationController.class))
							.getAction(AbstractCommandStationController.ACTION_POWERON).run();
				} else {
					((AbstractCommandStationController) getBinder().getController(AbstractCommandStationController.class))
							.getAction(AbstractCommandStationController.ACTION_POWEROFF).run();
				}
			}
		});
		toolkit.adapt(btnPower);
		btnPower.setEnabled(false);
		btnPower.setEnabled(false);

		lblProgrammation = new Label(this, SWT.NONE);
		lblProgrammation.setText("Programmation : ");
		toolkit.adapt(lblProgrammation, true, true);

		btnSwitchService = new OnOffButton(this, SWT.NONE);
		final GridData gd_btnSwitchService = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnSwitchService.widthHint = 80;
		gd_btnSwitchService.heightHint = 22;
		btnSwitchService.setLayoutData(gd_btnSwitchService);
		toolkit.adapt(btnSwitchService);
		btnSwitchService.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Switching on runs the decoder-detection action, and switching off runs the
				// power-off action.
				if (btnSwitchService.getSelection()) {
					((AbstractCommandStationController) getBinder().getController(AbstractCommandStationController.class))
							.getAction(AbstractCommandStationController.ACTION_DETECTDECODER).run();
				} else {
					((AbstractCommandStationController) getBinder().getController(AbstractCommandStationController.class))
							.getAction(AbstractCommandStationController.ACTION_POWEROFF).run();
				}
			}
		});
		// updateStatus enables it only in the POWER_OFF and SERVICE statuses.
		btnSwitchService.setEnabled(false);
		btnSwitchService.setEnabled(false);

		// Fills the third cell of the Programmation row and is hidden except while the status is
		// SERVICE.
		toolBarDetect = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolBarDetect.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(toolBarDetect);

		tltmDetect = new ToolItem(toolBarDetect, SWT.NONE);
		tltmDetect.setToolTipText("Detection de la machine sur la voie de programmation");
		tltmDetect.setImage(ResourceManager.getPluginImage("org.d2002.util", "resources/Search-icon16.png"));
		tltmDetect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				((AbstractCommandStationController) ECommandStationSummary.this.getBinder().getController(AbstractCommandStationController.class))
						.getAction(AbstractCommandStationController.ACTION_DETECTDECODER).run();
			}
		});
		toolBarDetect.setVisible(false);

		lblEtat = new Label(this, SWT.NONE);
		lblEtat.setText("Etat : ");
		toolkit.adapt(lblEtat, true, true);

		lblOperationStatus = new Label(this, SWT.NONE);
		lblOperationStatus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblOperationStatus.setText("inconnu");
		toolkit.adapt(lblOperationStatus, true, true);
		// Starts empty; updateStatus writes the text matching each status from Strings.
		lblOperationStatus.setText("");

		lblAlarmes = new Label(this, SWT.NONE);
		lblAlarmes.setText("Alarmes :");
		toolkit.adapt(lblAlarmes, true, true);

		lblAlarmList = new Label(this, SWT.NONE);
		lblAlarmList.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		// Placeholder text, cleared at the end of createContents.
		lblAlarmList.setText("inconnue");
		toolkit.adapt(lblAlarmList, true, true);

		// The group spans all three columns and lays out the decoder summary next to its edit
		// toolbar.
		group = new Group(this, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		group.setText("Machine actuellement sur la voie de programmation");
		toolkit.adapt(group);
		group.setLayout(new GridLayout(2, false));

		decoderSummaryComposite = new EDecoderSummary(group, SWT.NONE);
		decoderSummaryComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(decoderSummaryComposite);
		// Configures the nested summary's binder with the command station's
		// decoder-on-programming-track feature.
		decoderSummaryComposite.getBinder().setEStructuralFeatures(new EStructuralFeature[]{Cube_dccPackage.Literals.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK});

		toolBar_1 = new ToolBar(group, SWT.FLAT | SWT.RIGHT);
		toolBar_1.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		toolkit.adapt(toolBar_1);

		tlbEditDecoderOnPTrack = new ToolItem(toolBar_1, SWT.NONE);
		tlbEditDecoderOnPTrack.setToolTipText("Edition du d\u00e9codeur");
		tlbEditDecoderOnPTrack.setImage(ResourceManager.Overlay.OVL_EDIT.getImage());
		// The decoder-feature binder in addBinders enables it whenever a decoder is on the
		// programming track.
		tlbEditDecoderOnPTrack.setEnabled(false);
		tlbEditDecoderOnPTrack.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Re-reads the decoder at click time and does nothing if none is present, so a
				// click on a stale enabled item opens no editor.
				if (getBinder().getEValue().getDecoderOnProgrammingTrack() != null) {
					EMFObjectEditor.openEditor(getBinder().getEValue().getDecoderOnProgrammingTrack());
				}
			}
		});

		// The collapsible section starts expanded and holds the alarm tree as its client.
		section = toolkit.createSection(this, Section.TWISTIE | Section.TITLE_BAR);
		section.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		section.setText("Gestion des alarmes");
		section.setExpanded(true);

		alarmViewer = new AlarmTreeViewer(section, SWT.NONE);
		toolkit.adapt(alarmViewer.getTree());
		section.setClient(alarmViewer.getTree());
		alarmViewer.getTree().setLayout(new GridLayout(1, false));
		
		// Clears the alarm placeholder so the label is empty once construction ends.
		lblAlarmList.setText("");
		
	}

	private void addBinders() {
		// Fires when a different station is bound, so the controls are refreshed for it at once.
		getBinder().addListener(new IBinderAdapter<CommandStation>() {
			@Override
			public void notifyValueChanged(final IBinder<CommandStation> binder, final CommandStation oldValue, final CommandStation newValue) {
				// Any Throwable from the refresh is printed and swallowed, so it does not reach
				// the binder's notification.
				try {
					updateStatus();
				} catch (final Throwable e) { e.printStackTrace();}
			}
		});
		// Tracks the status feature of whichever station is bound, so each status change refreshes
		// the controls.
		new BinderMonoFeature<CommandStation, CommandStationStatus>((BinderGUI) getBinder(), new EStructuralFeature[] { Cube_dccPackage.Literals.COMMAND_STATION__STATUS }) {
			@Override
			protected void notifyValueChangedGUI(final CommandStationStatus value) {
				try {
					updateStatus();
				} catch (final Throwable e) { e.printStackTrace();}
			}
		};
		// Tracks the decoder on the programming track; null disables the edit item, and any
		// decoder enables it.
		new BinderMonoFeature<CommandStation, Decoder>((BinderGUI) getBinder(), new EStructuralFeature[] { Cube_dccPackage.Literals.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK }) {
			@Override
			protected void notifyValueChangedGUI(final Decoder value) {
				tlbEditDecoderOnPTrack.setEnabled(value != null);
			}
		};
	}

	/**
	 * With no bound station it returns and changes nothing. Otherwise it enables the activate
	 * button and, for each known status, sets the status label, the enablement and selection of
	 * the three on/off buttons, and the detect toolbar's visibility. For example, SERVICE shows
	 * activate on, power enabled but off, programming enabled and on, and the detect toolbar
	 * visible.
	 */
	private void updateStatus() {
		if (getBinder().getEValue() == null) {
			return;
		}
		btnActivate.setEnabled(true);
		switch (getBinder().getEValue().getStatus()) {
		case DEACTIVATED:
			lblOperationStatus.setText(Strings.deactivated);
			btnActivate.setSelection(false);
			btnPower.setEnabled(false);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			break;
		// Station active with no track power: either power or programming mode can be switched on.
		case POWER_OFF:
			lblOperationStatus.setText(Strings.powerOff);
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(true);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			break;
		// Programming mode stays disabled while the track is powered.
		case POWER_ON:
			lblOperationStatus.setText(Strings.powerOn);
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(true);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			break;
		// Power is shown off but stays enabled, so the user can switch it back on; programming
		// stays disabled.
		case OVERLOAD:
			lblOperationStatus.setText(Strings.overload);
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			break;
		// Programming mode is on and power shows off; the detect toolbar is visible only in this
		// status.
		case SERVICE:
			lblOperationStatus.setText(Strings.service);
			btnActivate.setSelection(true);
			btnPower.setEnabled(true);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(true);
			btnSwitchService.setSelection(true);
			toolBarDetect.setVisible(true);
			break;
		// While activating, power and programming stay disabled even though activate is shown on.
		case ACTIVATING:
			lblOperationStatus.setText(Strings.activating);
			btnActivate.setSelection(true);
			btnPower.setEnabled(false);
			btnPower.setSelection(false);
			btnSwitchService.setEnabled(false);
			btnSwitchService.setSelection(false);
			toolBarDetect.setVisible(false);
			break;
		// Any other status leaves the label and every button exactly as the last refresh set them.
		default:
			break;
		}
	}

}
