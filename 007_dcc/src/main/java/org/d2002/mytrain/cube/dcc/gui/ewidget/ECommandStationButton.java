/*
 * A composite widget shows a flat toolbar button above a status label for the CommandStation held
 * by the inherited binder. Clicking the button opens a context menu that is rebuilt each time it
 * is shown. With no station bound, the menu lists every known station to bind. Otherwise it holds
 * the factory-contributed actions for the bound station, plus an optional shutdown entry. Two
 * listeners, one for a change of bound station and one for its status feature, both call
 * updateStatus, which sets the label text and the button icon.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainMenuManager;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.platform.EHWPlatformShutdownReason;
import org.d2002.mytrain.core.manager.platform.HWPlatformManager;
import org.d2002.mytrain.cube.dcc.Strings;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.util.ShowMenuListener;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * A button allowing to select the current command station 
 */
public class ECommandStationButton extends EObjectBindedComposite<CommandStation> {
	/**
	 * Created on the current display, so the widget must be constructed on the UI thread; the
	 * dispose listener added in createContents releases it together with this composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	
	/**
	 * Binder for the current status of the command station
	 */
	private BinderMonoFeature<CommandStation, CommandStationStatus> binder;

	private Label	lblState;
	private ToolItem tltmNewItem;

	/**
	 * Read each time the menu opens, so a call to setEnableHaltCommand takes effect the next time
	 * the menu is shown.
	 */
	private boolean enableHaltCommand = false;

	/**
	 * Icons chosen by updateStatus; POWER_OFF and OVERLOAD use the same file, as do ACTIVATING and
	 * SERVICE, so those pairs look identical.
	 */
	private Image unselectedIcon = ResourceManager.getPluginImage("org.d2002.mytrain.cube.dcc", "resources/icons/LHS - Config.png");
	private Image deactivatedIcon = ResourceManager.getPluginImage("org.d2002.mytrain.cube.dcc", "resources/icons/LHS Shutdown.png");
	private Image activatingIcon = ResourceManager.getPluginImage("org.d2002.mytrain.cube.dcc", "resources/icons/LHS Switch User.png");
	private Image powerOffIcon = ResourceManager.getPluginImage("org.d2002.mytrain.cube.dcc", "resources/icons/LHS Standby.png");
	private Image powerOnIcon = ResourceManager.getPluginImage("org.d2002.mytrain.cube.dcc", "resources/icons/LHS Restart.png");
	private Image overloadIcon = ResourceManager.getPluginImage("org.d2002.mytrain.cube.dcc", "resources/icons/LHS Standby.png");
	private Image serviceIcon = ResourceManager.getPluginImage("org.d2002.mytrain.cube.dcc", "resources/icons/LHS Switch User.png");

	

	public ECommandStationButton(Composite parent, int style) {
		super(parent, style);
		
		// Widgets come first because the listeners registered in addBinders call updateStatus,
		// which writes to tltmNewItem and lblState.
		createContents();
		addBinders();
	}
		
	private void createContents()
	{
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		FormToolkitHelper.paintBordersFor(toolkit, this);

		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		setLayout(gridLayout);

		final ToolBar toolBar = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, false, 1, 1));
		this.toolkit.adapt(toolBar);

		MyTrainMenuManager menuManager = new MyTrainMenuManager("#PopupMenu", true);
		// The menu is emptied before every show, so menuAboutToShow rebuilds it from the current
		// binding; without this, entries would pile up on each opening.
		menuManager.setRemoveAllWhenShown(true);
		
		menuManager.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager manager) {
				// With no station bound, one action per known station is offered; each captures
				// its own final cs, so choosing it binds that station and the value listener then
				// refreshes the display.
				if ( getBinder().getEValue() == null ) {
					for ( final CommandStation cs : CommandStationManager.getInstance().getCommandStationList()) {
						Action action = new Action() {
							@Override
							public final void run() {
								getBinder().setModel(cs);
							}
						};
						action.setText(ModelManager.getInstance().getLabelProvider().getText(cs));
						action.setImageDescriptor(ImageDescriptor.createFromImage( ModelManager.getInstance().getLabelProvider().getImage(cs)));
						manager.add(action);
					}
				}
				else {
					// Once a station is bound, the station list is no longer offered; only actions
					// contributed under the browser context-menu id for that station appear.
					FactoryManager
						.getInstance()
						.contributeToMenuManager( 
								Activator.UWL_BROWSER_CONTEXTMENU, 
								getBinder().getEValue(),
								manager);
				}

				if (isEnableHaltCommand()) {

					manager.add(new Separator("hardware-actions"));
					// Runs as a long-processing action: the user confirms, then the platform is
					// shut down with reason UserMenu and a warning is shown. Declining does
					// nothing.
					Action action = new LongProcessingAction("Eteindre MyCube") {
						@Override
						public IStatus run(IProgressMonitor monitor) throws Exception {
							if (LongProcessingHelper.openConfirm(monitor, "Eteindre MyCube", "Eteindre MyCube"))
							{
								HWPlatformManager.getInstance().shutdown( EHWPlatformShutdownReason.UserMenu );
								LongProcessingHelper.openWarning(monitor, "Eteindre MyCube", "Shuting down ...");
							}
							return null;
						}
					};
					manager.add(action);
				}
			}
		});


		/* Bind the action menu */
		Menu menu = menuManager.createContextMenu(toolBar);
		// The menu is attached to the toolbar so that ShowMenuListener can pop it up from the
		// item's selection handler.
		toolBar.setMenu(menu);

		tltmNewItem = new ToolItem(toolBar, SWT.NONE);
		tltmNewItem.setToolTipText(Strings.changeCSState);
		// Starting icon, the same file as deactivatedIcon, shown until updateStatus first runs.
		tltmNewItem.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.cube.dcc", "resources/icons/LHS Shutdown.png"));

		/* Open the menu when the item is selected */
		tltmNewItem.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Selecting the item performs no action itself; it only opens the toolbar's
				// context menu.
				ShowMenuListener.showMenu(toolBar);
			}
		});

		// Label displaying the status of the cs
		lblState = new Label(this, SWT.NONE);
		lblState.setAlignment(SWT.CENTER);
		GridData gd_lblState = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// A fixed 64-pixel width hint keeps the layout from resizing as the status text changes
		// length.
		gd_lblState.widthHint = 64;
		lblState.setLayoutData(gd_lblState);
		lblState.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.ITALIC));
		this.toolkit.adapt(lblState, true, true);
		// Placeholder text until the first status update replaces it.
		lblState.setText("inconnu");
	}

	private void addBinders() {

		// When the current cs changes, refresh the status display
		getBinder().addListener( new IBinderAdapter<CommandStation>() {
			@Override
			public void notifyValueChanged(IBinder<CommandStation> binder,
					CommandStation oldValue, CommandStation newValue) {
				updateStatus();
			}
		});

		// Child binder on the status feature of the bound station; it covers status changes within
		// the same station, which the value listener above does not see.
		binder = new BinderMonoFeature<CommandStation, CommandStationStatus>((BinderGUI)getBinder(), new EStructuralFeature[] { Cube_dccPackage.Literals.COMMAND_STATION__STATUS }) {
			@Override
			protected void notifyValueChangedGUI(CommandStationStatus value) {
				updateStatus();	
			}
		};


	}

	public boolean isEnableHaltCommand() {
		return enableHaltCommand;
	}

	public void setEnableHaltCommand(boolean enableHaltCommand) {
		this.enableHaltCommand = enableHaltCommand;
	}

	/**
	 * With no station bound, the unselected icon and "- - -" are shown. Otherwise the label gets
	 * the status name and the switch picks the icon: for example, POWER_ON shows powerOnIcon. A
	 * status not listed in the cases leaves the previous icon in place.
	 */
	private void updateStatus() {
		if ( getBinder().getEValue() == null )
		{
			tltmNewItem.setImage( unselectedIcon );
			lblState.setText("- - -");
		}
		else
		{
			lblState.setText( getBinder().getEValue().getStatus().toString() );
			switch (getBinder().getEValue().getStatus()) 
			{
			case DEACTIVATED: 	tltmNewItem.setImage( deactivatedIcon ); break;
			case POWER_OFF:  	tltmNewItem.setImage( powerOffIcon ); break;
			case POWER_ON:   	tltmNewItem.setImage( powerOnIcon ); break;
			case OVERLOAD:   	tltmNewItem.setImage( overloadIcon ); break;
			case SERVICE:    	tltmNewItem.setImage( serviceIcon ); break;
			case ACTIVATING: 	tltmNewItem.setImage( activatingIcon ); break;
			}
		}
	}

	/**
	 * Adds the action only when it is enabled, so disabled entries never appear in the menu.
	 */
	private void addAction(IMenuManager manager, Action action) {
		if ( action.isEnabled() ) {
			manager.add(action);
		}
	}
}
