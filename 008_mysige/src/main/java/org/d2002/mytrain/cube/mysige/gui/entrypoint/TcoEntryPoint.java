/*
 * Builds a page that shows a track-layout control panel for a MySigE command station, with mode
 * buttons above the panel and view toolbars below it. createContents first picks a model: the
 * active command station if it is a CommandStationMYSIGE, otherwise the first such object found
 * among loaded resources, or none at all. It then lays a carbon steel plate over the parent with a
 * three-column grid. The rows are a button bar spanning all columns, then a spacer, the panel and
 * a spacer, then a full-width spacer row and the toolbars. The Edit, Config and Run buttons switch
 * the panel's mode through the shared tco field.
 */
package org.d2002.mytrain.cube.mysige.gui.entrypoint;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.rwt.MyTrainEntryPoint;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.mysige.controller.tco.gui.ETcoComposite;
import org.d2002.mytrain.cube.mysige.controller.tco.gui.TcoComposite;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.TCOMode;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

public class TcoEntryPoint extends MyTrainEntryPoint {

	/**
	 * Created in createContents on the parent's display; it adapts the buttons and the panel and
	 * is disposed when the shell is disposed.
	 */
	private FormToolkit toolkit;
	/**
	 * Assigned after the button listeners are registered; those listeners read it only when
	 * clicked, by which time createContents has set it.
	 */
	private ETcoComposite tco;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;
	private Label lblNewLabel_4;
	/**
	 * Row container in the first grid row, spanning all three plate columns, that holds the three
	 * mode buttons.
	 */
	private Composite composite;
	private Button btnEdit;
	private Button btnConfig;
	private Button btnRun;

	@Override
	protected void createContents(Composite parent) {

		getParameter("id");
		
		// Stays null when neither the active station nor the loaded objects supply a
		// CommandStationMYSIGE; the panel is then built without a model.
		CommandStationMYSIGE model = null; 

		if (CommandStationManager.getInstance()
				.getActiveCommandStation() instanceof CommandStationMYSIGE) {
			model = (CommandStationMYSIGE) CommandStationManager.getInstance()
					.getActiveCommandStation();
		} else {
			// The lookup result is copied into a list so the first entry can be taken by index;
			// the cast assumes objects returned for this class are CommandStationMYSIGE instances.
			List<EObject> list = new ArrayList<>(
					ModelManager.getInstance().getResourceManager()
					.getObjectByClass(MySigEPackage.Literals.COMMAND_STATION_MYSIGE));
			if (list.size()>0) {
				model = (CommandStationMYSIGE) list.get(0);
			}
		}

		// The toolkit must exist before the buttons and panel are adapted below.
		toolkit = new FormToolkit(parent.getDisplay());

		// The toolkit's lifetime is tied to the shell rather than to the parent composite.
		getShell().addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent event) {
				toolkit.dispose();
			}
		});

		// Zero margins let the plate fill the whole parent.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		parent.setLayout(gridLayout);

		SteelPlate plate = new SteelPlate(parent, SWT.NONE);
		plate.setBackground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		
		plate.setBackgroundColor(EnumSteelBackgroundColor.CARBON);
		GridData gd_plate = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		plate.setLayoutData(gd_plate);
		
		// Three columns hold spacer, panel and spacer; rows that span three columns (button bar,
		// bottom spacer, toolbars) take the full width.
		GridLayout gl_plate = new GridLayout(3, false);
		gl_plate.verticalSpacing = 0;
		gl_plate.marginWidth = 0;
		gl_plate.marginHeight = 0;
		gl_plate.horizontalSpacing = 0;
		plate.setLayout(gl_plate);

		composite = new Composite(plate, SWT.NONE);
		composite.setLayout(new RowLayout(SWT.HORIZONTAL));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));

		// Each mode button is 64 pixels wide with default height inside the horizontal row.
		btnEdit = new Button(composite, SWT.NONE);
		btnEdit.setLayoutData(new RowData(64, SWT.DEFAULT));
		toolkit.adapt(btnEdit, true, true);
		btnEdit.setText("Edit");
		btnEdit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tco.setMode(TCOMode.EDIT);
				tco.unsetMessage();
			}
		});

		btnConfig = new Button(composite, SWT.NONE);
		btnConfig.setLayoutData(new RowData(64, SWT.DEFAULT));
		toolkit.adapt(btnConfig, true, true);
		btnConfig.setText("Config");
		// Config is the only mode that shows a message overlay on the panel; Edit and Run clear it
		// with unsetMessage.
		btnConfig.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tco.setMode(TCOMode.CONFIG);
				tco.setMessage(
						"<font color='red'><B>TCO non disponible", //$NON-NLS-1$
						"La topologie de votre centrale est en cours de changement", //$NON-NLS-1$
						"Cool", false); //$NON-NLS-1$
			}
		});

		btnRun = new Button(composite, SWT.NONE);
		btnRun.setLayoutData(new RowData(64, SWT.DEFAULT));
		toolkit.adapt(btnRun, true, true);
		btnRun.setText("Run");
		btnRun.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tco.setMode(TCOMode.RUN);
				tco.unsetMessage();
			}
		});

		// Single-space label used as the left spacer cell of the panel row.
		lblNewLabel_4 = new Label(plate, SWT.NONE);
		lblNewLabel_4.setText(" ");

		// The panel is bound to the station's topology feature and takes the middle column,
		// grabbing all spare space in both directions.
		tco = new ETcoComposite(plate, SWT.NONE, MySigEPackage.Literals.COMMAND_STATION_MYSIGE__TOPOLOGY);
		tco.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		toolkit.adapt(tco, true, true);
		
		// The binder gets a model only when one was found above; otherwise the panel stays
		// unbound.
		if (model!=null) {
			tco.getBinder().setModel(model);
		}

		// Writes every layout change and layout state change to standard output.
		tco.addTcoListener(new TcoComposite.TcoCompositeListener() {

			@Override
			public void onTrackLayoutChanged(JsonObject model) {
				System.out.println(model);
			}

			@Override
			public void onTrackLayoutStateChanged(TcoComposite.TrackLayoutState state) {
				System.out.println("Track layout is "+state);
			}
		});
		
		tco.setUrlSVG("devpt/TCOTEST/SVG1");

		lblNewLabel_3 = new Label(plate, SWT.NONE);
		lblNewLabel_3.setText(" ");

		lblNewLabel_2 = new Label(plate, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_2.setText(" ");

		// Toolbars are built on the plate and stretched across all three columns, under the bottom
		// spacer row.
		buildToolBars(plate);
		getToolBars().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));

		// Views are added to the left toolbar in this order.
		getToolBars().getToolBarLeft().addView("org.d2002.mytrain.cube.core.views.NewWizardSelectorView");
		getToolBars().getToolBarLeft().addView("org.d2002.mytrain.core.mynet.MyNetDeviceView");
		getToolBars().getToolBarLeft().addView("org.d2002.mytrain.cube.dcc.gui.views.CommandStationView");
	}

}
