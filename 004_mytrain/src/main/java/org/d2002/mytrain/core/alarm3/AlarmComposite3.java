/*
 * Alarm panel that shows an AlarmCollector in a table, with action buttons and a content switch in
 * a column on its right. The bound collector arrives through the binder listener, which stores it
 * and reapplies the current content mode; that mode decides whether the table shows only the
 * active alarm list or the whole collector. Table selection decides which buttons are enabled, and
 * the process and acknowledge actions, from the buttons or from the public next-alarm methods, all
 * go to the shared AlarmManager3 singleton.
 */
package org.d2002.mytrain.core.alarm3;

import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.core.model.MyTrain.AlarmCollector;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.util.misc.FontHelper;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class AlarmComposite3 extends EObjectBindedComposite<AlarmCollector> {
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	AlarmTableViewer3 alarmTableViewer;
	/**
	 * Stays null until the binder delivers a value; setContentMode skips setting the table input
	 * while it is null.
	 */
	private AlarmCollector alarmCollector;
	private Composite composite;
	private Button btnAlarmContentMode;
	private Button btnHistoryContentMode;
	private Group grpContenu;
	private ContentMode contentMode;
	private Button btnAck;
	private Group grpAction;
	private Button btnProcessing;

	enum ContentMode {
		alarm, history
	};

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public AlarmComposite3(Composite parent, int style) {
		// createContents must run first because it creates alarmTableViewer, which setContentMode
		// and the selection listener below both use.
		super(parent, style);
		createContents();
		// No collector is bound yet, so this only records the alarm mode, matching the radio
		// button selected by default.
		setContentMode(ContentMode.alarm);
		getBinder().addListener(new IBinderAdapter<AlarmCollector>() {
			@Override
			public void notifyValueChanged(IBinder<AlarmCollector> binder, AlarmCollector oldValue,
					AlarmCollector newValue) {
				// Reapplying the stored mode is what loads the new collector into the table; a
				// null collector leaves the previous input in place.
				alarmCollector = newValue;
				setContentMode(getContentMode());
			}
		});
		alarmTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				try {
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					if (selection.getFirstElement() instanceof AlarmEvent) {
						AlarmEvent alarm = (AlarmEvent) selection.getFirstElement();
						// Any selected alarm may be acknowledged, but processing needs at least
						// one action on it, so an alarm with zero actions leaves only acknowledge
						// enabled.
						btnAck.setEnabled(true);
						btnProcessing.setEnabled(alarm.getActions().size()>0);
					} else {
						// An empty selection or a non-alarm row disables both buttons.
						btnAck.setEnabled(false);
						btnProcessing.setEnabled(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	 * Looks only at the first selected element and returns null when nothing is selected or that
	 * element is not an AlarmEvent.
	 */
	public AlarmEvent getSelectedAlarmEvent() {
		IStructuredSelection selection = (IStructuredSelection) alarmTableViewer.getSelection();
		if (selection.getFirstElement() instanceof AlarmEvent) {
			return (AlarmEvent) selection.getFirstElement();
		} else {
			return null;
		}
	}

	public ContentMode getContentMode() {
		return contentMode;
	}

	public void setContentMode(ContentMode contentMode) {
		this.contentMode = contentMode;
		if (alarmCollector!=null) {
			// Alarm mode feeds the viewer just the active alarm list; any other mode, history
			// included, gives it the whole collector.
			switch (contentMode) {
			case alarm:
				alarmTableViewer.setInput(alarmCollector.getActiveAlarmList());
				break;
			case history:
			default:
				alarmTableViewer.setInput(alarmCollector);
				break;
			}
		}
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
		// Two columns: the growing table on the left and a fixed-size button column on the right.
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		setLayout(gridLayout);

		alarmTableViewer = new AlarmTableViewer3(this, SWT.BORDER | SWT.H_SCROLL);
		// The table takes all extra space but is not laid out smaller than 540 by 200 pixels.
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gridData.minimumWidth = 540;
		gridData.minimumHeight = 200;
		alarmTableViewer.getTable().setLayoutData(gridData);
		Font font = FontHelper.modifyFont(alarmTableViewer.getFont(), null, Integer.valueOf(10));
		toolkit.adapt(alarmTableViewer.getTable());
		alarmTableViewer.setFont(font);

		composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(composite);
		composite.setLayout(new GridLayout(1, false));
	
		grpAction = new Group(composite, SWT.NONE);
		grpAction.setText("Action");
		grpAction.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(grpAction);
		grpAction.setLayout(new GridLayout(2, false));
		
		// Both action buttons start disabled and are enabled only by the table selection listener.
		btnProcessing = new Button(grpAction, SWT.NONE);
		btnProcessing.setEnabled(false);
		btnProcessing.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				AlarmEvent alarm = getSelectedAlarmEvent();
				if (alarm != null) {
					int idx = alarmTableViewer.getTable().getSelectionIndex();
					AlarmManager3.getInstance().processAlarm(alarm,e);
				}
			}
		});
		GridData gd_btnProcessing = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnProcessing.heightHint = 48;
		gd_btnProcessing.widthHint = 48;
		btnProcessing.setLayoutData(gd_btnProcessing);
		toolkit.adapt(btnProcessing, true, true);
		btnProcessing.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "/icons/ALARMPROCESS32.PNG"));
		
		btnAck = new Button(grpAction, SWT.NONE);
		btnAck.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				AlarmEvent alarm = getSelectedAlarmEvent();
				if (alarm != null) {
					int idx = alarmTableViewer.getTable().getSelectionIndex();
					// Selection moves one row down before the alarm is acknowledged, so the next
					// alarm is ready for the following click; SWT ignores an index past the last
					// row.
					alarmTableViewer.getTable().setSelection(idx+1);
					AlarmManager3.getInstance().ackAlarm(alarm);
				}
			}
		});
		GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton.widthHint = 48;
		gd_btnNewButton.heightHint = 48;
		btnAck.setLayoutData(gd_btnNewButton);
		toolkit.adapt(btnAck, true, true);
		btnAck.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core", "/icons/ALARMSETTLE32.PNG"));
		btnAck.setEnabled(false);
		
		grpContenu = new Group(composite, SWT.NONE);
		grpContenu.setText("Contenu");
		grpContenu.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(grpContenu);
		grpContenu.setLayout(new GridLayout(1, false));

		// The two radio buttons share one group, and each one's handler calls setContentMode with
		// its own mode.
		btnAlarmContentMode = new Button(grpContenu, SWT.RADIO);
		btnAlarmContentMode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setContentMode(ContentMode.alarm);
			}
		});
		// Starts selected to match the alarm mode set in the constructor.
		btnAlarmContentMode.setSelection(true);
		toolkit.adapt(btnAlarmContentMode, true, true);
		btnAlarmContentMode.setText("Alarmes");

		btnHistoryContentMode = new Button(grpContenu, SWT.RADIO);
		btnHistoryContentMode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setContentMode(ContentMode.history);
			}
		});
		toolkit.adapt(btnHistoryContentMode, true, true);
		btnHistoryContentMode.setText("JdB");

	}

	void createBinders() {
	}

	/**
	 * Falls back to the first table row when nothing is selected; an empty table gives null from
	 * getElementAt and nothing is processed.
	 */
	public void processingNextAlarm(SelectionEvent e) {
		AlarmEvent alarm = getSelectedAlarmEvent();
		if (alarm == null) {
			alarm =(AlarmEvent) alarmTableViewer.getElementAt(0);
		}
		if (alarm != null) {
			int idx = alarmTableViewer.getTable().getSelectionIndex();
			AlarmManager3.getInstance().processAlarm(alarm,e);
		}
	}
	/**
	 * Same fallback as processingNextAlarm. With no selection the index is -1, so row 0 gets
	 * selected, the row whose alarm is then acknowledged; with row 2 selected, row 3 is selected
	 * before row 2's alarm is acknowledged.
	 */
	public void ackNextAlarm() {
		AlarmEvent alarm = getSelectedAlarmEvent();
		if (alarm == null) {
			alarm =(AlarmEvent) alarmTableViewer.getElementAt(0);
		}
		if (alarm != null) {
			int idx = alarmTableViewer.getTable().getSelectionIndex();
			alarmTableViewer.getTable().setSelection(idx+1);
			AlarmManager3.getInstance().ackAlarm(alarm);
		}
	}
	
	/**
	 * Returns the alarm the next-alarm methods would act on, without acting on it.
	 */
	public AlarmEvent getNextAlarm() {
		AlarmEvent alarm = getSelectedAlarmEvent();
		if (alarm == null)
			alarm = (AlarmEvent) alarmTableViewer.getElementAt(0);
		return alarm;
	}

}
