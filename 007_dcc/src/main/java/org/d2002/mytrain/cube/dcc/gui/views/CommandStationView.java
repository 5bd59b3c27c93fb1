/*
 * View pairing a command station selector button with a summary of the station it selects. The
 * button's binder is the source: a listener copies every new station into the summary's binder.
 * The manager's active station is then set as the button's first value.
 */
package org.d2002.mytrain.cube.dcc.gui.views;

import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.gui.ewidget.ECommandStationButton;
import org.d2002.mytrain.cube.dcc.gui.ewidget.ECommandStationSummary;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The station selector button and the summary of the selected station (at first the active one).
 * Uses no site: entry points open it in a plain shell.
 */
public class CommandStationView extends ViewPart {
	public static final String ID = "org.d2002.mytrain.cube.dcc.gui.views.CommandStationView";

	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		ECommandStationButton button = new ECommandStationButton(container, SWT.NONE);
		button.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		// Final because the anonymous listener below pushes each new station into it.
		final ECommandStationSummary summary = new ECommandStationSummary(container, SWT.NONE);
		summary.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Registered before the first setModel, so that the initial station also reaches the
		// summary through this listener.
		button.getBinder().addListener(new IBinderAdapter<CommandStation>() {
			@Override
			public void notifyValueChanged(IBinder<CommandStation> binder, CommandStation oldValue, CommandStation newValue) {
				summary.getBinder().setModel(newValue);
			}
		});
		button.getBinder().setModel(CommandStationManager.getInstance().getActiveCommandStation());
	}

	@Override
	public void setFocus() {
	}
}
