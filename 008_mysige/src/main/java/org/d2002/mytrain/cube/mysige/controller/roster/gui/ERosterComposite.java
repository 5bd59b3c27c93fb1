/*
 * Shows one Roster as a usage bar plus a table with one row per RosterDecoder. The constructor
 * builds the widgets first and then the binders. The load binder copies the roster's load feature
 * into the progress bar. When the bound roster changes, onBindedValueChanged passes it to the
 * table viewer as input. The content overrider keeps only RosterDecoder elements and renders the
 * seven columns, adding an icon only in the decoder column.
 */
package org.d2002.mytrain.cube.mysige.controller.roster.gui;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainContentOverrider;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainTableViewer;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMonoFeature;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.Roster;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;
import org.d2002.util.misc.FontHelper;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ERosterComposite extends EObjectBindedComposite<Roster> {
	/**
	 * Created on the current display, so the composite must be built on the UI thread; the dispose
	 * listener below releases the toolkit together with the composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());

	private Label lblNewLabel;
	private Label lblNT;
	private Label lblNT2;
	private Label lblEnabled;
	private Label lblEnabled2;
	private Label lblLoad;
	private ProgressBar progressBar;
	private Composite composite;
	private Table table;
	private MyTrainTableViewer tableViewer;
	private Label lblNewLabel_1;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public ERosterComposite(Composite parent, int style) {
		super(parent, style);
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);

		// Contents must exist before the binders, because the load binder's callback writes
		// straight into progressBar.
		createContents();
		createBinders();
	}

	/**
	 * Same widgets, but the binder is limited to the given reference, so the displayed Roster is
	 * the one reached through that feature.
	 */
	public ERosterComposite(Composite parent, int style, EReference feature) {
		this(parent, style);
		getBinder().setEStructuralFeatures(new EStructuralFeature[] { feature });
	}

	private void createContents() {
		// Three columns: the bold caption, the bar that takes the spare width, and a fixed-height
		// label; the table below spans all three.
		setLayout(new GridLayout(3, false));
		
		lblLoad = new Label(this, SWT.NONE);
		toolkit.adapt(lblLoad, true, true);
		lblLoad.setText("Taux d'utilisation :");
		FontHelper.modifyFont(lblLoad, SWT.BOLD);
		
		progressBar = new ProgressBar(this, SWT.NONE);
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(progressBar, true, true);
		progressBar.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		lblNewLabel_3 = new Label(this, SWT.NONE);
		GridData gd_lblNewLabel_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_3.heightHint = 24;
		lblNewLabel_3.setLayoutData(gd_lblNewLabel_3);
		toolkit.adapt(lblNewLabel_3, true, true);
		
		
		tableViewer = new MyTrainTableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Spans the three layout columns and takes the free vertical space, with a minimum hint of
		// 128 pixels.
		GridData gd_table = new GridData(SWT.FILL, SWT.FILL, false, true, 3, 1);
		gd_table.heightHint = 128;
		table.setLayoutData(gd_table);
		// Column order must match the index switch in getColumnText: 0 slot, 1 decoder, 2 address,
		// 3 speed, 4 functions, 5 last use, 6 blocks.
		tableViewer.addColumn(64, "Slot", SWT.CENTER);
		tableViewer.addColumn(200, "Decodeur",SWT.NONE);
		tableViewer.addColumn(96, "Adresse",SWT.NONE);
		tableViewer.addColumn(96, "Vitesse",SWT.NONE);
		tableViewer.addColumn(128, "Fonction", SWT.NONE);
		tableViewer.addColumn(96, "Utilisation", SWT.NONE);
		tableViewer.addColumn(512, "Cantons", SWT.NONE);
		
		// Only under RAP does the viewer get the model manager's editing domain at this point.
		if (CrossPlatformHelper.isRAP())
			tableViewer.initializeTableViewer(null, ModelManager.getInstance().getEditingDomain(), false, null);
		
		tableViewer.setContentOverrider(new MyTrainContentOverrider() {
			@Override
			public boolean acceptElement(Object element) {
				// Rejects every element that is not a RosterDecoder, which is why the text and
				// image methods can cast without checking.
				return element instanceof RosterDecoder;
			}
			
			@Override
			public String getColumnText(Object element, int columnIndex) {
				RosterDecoder info = (RosterDecoder) element;
				switch (columnIndex) {
				case 0:
					return Integer.toString(info.getSlot());
				case 1:
					return info.getDecoder().getName();
				case 2:
					return info.getAddress();
				case 3:
					return DccHelper.toStep28String(info.getSpeedAndDirection());
				case 4:
					// The function bits are printed without leading zeros, so a value of 5 shows
					// as "101".
					return Integer.toBinaryString(info.getFunctions());
				case 5:
					long tpsMs = Math.abs((new Date()).getTime() - info.getDecoder().getLastHandlerUse().getTime());
					// Shows only the time of day of the decoder's last handler use, for example
					// 14:05:09, not a duration.
					SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
					return formatter.format( info.getDecoder().getLastHandlerUse());
				case 6:
					// Each block name is followed by ", ", so blocks A and B give "A, B, " and a
					// decoder without blocks gives an empty cell.
					String res = "";
					for(EModBlock block : info.getBlock())
						res += EMFHelper.getText(block) + ", ";
					return res;
				default:
					return  "?";
				}
			}
	
			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				RosterDecoder info = (RosterDecoder) element;
				switch (columnIndex) {
				case 1:
					// The decoder's model icon is scaled to 24 pixels, so its row matches the
					// 24-pixel label height above.
					return ResourceManager.getScaledImage(EMFHelper.getImage(info.getDecoder()), 24);
				default:
					return null;
				}
			}
	
			@Override
			public Image getImage(Object element) {
				return null;
			}
			
		});
	}
	
	private void createBinders() {
		// Bound to the roster's load feature alone; each new Integer becomes the bar's selection.
		new BinderMonoFeature<Roster, Integer>(getBinder(), new EStructuralFeature[] { MySigEPackage.Literals.ROSTER__LOAD }) {
			@Override
			protected void notifyValueChangedGUI(Integer value) {
				progressBar.setSelection(value);
			}
			
			
		};
		
	}

	@Override
	protected void onBindedValueChanged(Roster value) {
		// Replaces the whole table input with the currently bound roster, so rows are rebuilt
		// whenever the binding changes.
		tableViewer.setInput(getBinder().getEValue());
		
	}
}
