/*
 * Links an SWT control to AlarmManager2: it registers on construction and unregisters when the
 * control is disposed. Activation and deactivation calls from the manager are posted with
 * asyncExec to the display of the control. They are dropped if the control is disposed before
 * posting or before they run. Subclasses receive them through alarmActivated and alarmDeactivated,
 * which are empty here. The selection listener opens a pop-up menu of the active occurrences.
 */
package org.d2002.mytrain.core.alarm;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * Hears of the alarm activations and deactivations of AlarmManager2 in the UI thread of its
 * control, as long as the control lives.
 */
public class AlarmNotifier {

	private Control control;

	/**
	 * Lists the active alarms in a menu under the control; choosing one shows it in the alarm bar.
	 */
	private final SelectionListener selectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// A new menu is built on each selection, so it lists the occurrences active at that
			// moment.
			Menu menu = new Menu(control.getShell(), SWT.POP_UP);
			for (final AlarmOccurenceController occurence : AlarmManager2.getInstance().getActiveAlarmOccurences()) {
				MenuItem item = new MenuItem(menu, SWT.PUSH);
				item.setText(occurence.getText());
				item.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						occurence.alarmNotify();
					}
				});
			}
			// Opens at the top-left corner of the control, converted to display coordinates.
			menu.setLocation(control.toDisplay(0, 0));
			menu.setVisible(true);
		}
	};

	public AlarmNotifier(Control control) {
		this.control = control;
		AlarmManager2.getInstance().addNotifier(this);
		control.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent event) {
				AlarmManager2.getInstance().removeNotifier(AlarmNotifier.this);
			}
		});
	}

	public void alarmActivated(AlarmDefinition definition, AlarmOccurenceController eOccurence) {
	}

	public void alarmDeactivated(AlarmDefinition definition, AlarmOccurenceController eOccurence) {
	}

	public SelectionListener getSelectionListener() {
		return selectionListener;
	}

	void notifyAlarmActivated(final AlarmDefinition definition, final AlarmOccurenceController eOccurence) {
		runInUI(new Runnable() {
			@Override
			public void run() {
				alarmActivated(definition, eOccurence);
			}
		});
	}

	void notifyAlarmDeactivated(final AlarmDefinition definition, final AlarmOccurenceController eOccurence) {
		runInUI(new Runnable() {
			@Override
			public void run() {
				alarmDeactivated(definition, eOccurence);
			}
		});
	}

	private void runInUI(final Runnable runnable) {
		// Checked twice: here to avoid posting for a disposed control, and again in the UI thread
		// because disposal can happen between posting and running.
		if (control.isDisposed())
			return;
		control.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				if (!control.isDisposed())
					runnable.run();
			}
		});
	}
}
