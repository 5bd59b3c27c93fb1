/*
 * Lists the signals of a bound block in a table, one row per signal with name, type, state,
 * lights, mode and firmware. Rows whose signal is not detected are grayed and marked as not
 * connected. A double click opens a dialog holding a SignalLightsComposite bound to the selected
 * signal. The table is rebuilt whenever the block changes, so row i shows signal i of the block's
 * list, and the double-click handler depends on that.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.gui;

import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalMode;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalState;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Takes an EModBlock and lists its signals; a double click
 * opens the lights control of the selected signal
 * 
 */
public class SignalList extends EObjectBindedComposite<EModBlock> {
	/**
	 * Signals table
	 */
	private Table table;

	/**
	 * Signals Viewer 
	 */
	private TableViewer tableViewer;
	
	/*
	 * CONTRUCTEURS
	 */
	
	/**
	 * Constructeur général
	 * @param parent parent
	 * @param style style
	 */
	public SignalList(Composite parent, int style) {
		super(parent, style);
		createContents();
		createBinders();
	}

	/**
	 * Create the table and its columns
	 */
	private void createContents()
	{
		setLayout(new GridLayout(1, false));
		
		// Full selection highlights the whole row, not only the first cell.
		tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		table = tableViewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			
			public void doubleClick(DoubleClickEvent event) {
				// The selected row index is used directly as an index into the block's signal
				// list. final lets the dialog's inner class capture the signal.
				final Signal signal = ((EModBlock)getBinder().getEValue()).getSignals().get(table.getSelectionIndex());
				
				ExtendedMessageDialog.open(MessageDialog.INFORMATION, getShell(), "Controle des lampes", "Liste des lampes du signal", 288, new QuestionCustomAreaAbstract() {
					@Override
					public Control createCustomArea(Composite parent) {
						// A new lights composite is created for each dialog and bound to the
						// chosen signal.
						SignalLightsComposite cmp = new SignalLightsComposite(parent, SWT.NONE);
						
						cmp.getBinder().setModel(signal);
						
						GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
						cmp.setLayoutData(data);
						
						return cmp;
					}
				});
			}
		});
		
		// The column order here must match the text indexes 0 to 5 used in onBindedValueChanged.
		TableColumn tblName = new TableColumn(table, SWT.NONE);
		tblName.setWidth(64);
		tblName.setText("Nom");
		
		TableColumn tblType = new TableColumn(table, SWT.NONE);
		tblType.setWidth(32);
		tblType.setText("Type");
		
		TableColumn tblState = new TableColumn(table, SWT.NONE);
		tblState.setWidth(128);
		tblState.setText("Etat");
		
		TableColumn tblLights = new TableColumn(table, SWT.NONE);
		tblLights.setWidth(128);
		tblLights.setText("Lampes");
		
		TableColumn tblMode = new TableColumn(table, SWT.NONE);
		tblMode.setWidth(128);
		tblMode.setText("Mode");
		
		TableColumn tblFV = new TableColumn(table, SWT.NONE);
		tblFV.setWidth(32);
		tblFV.setText("Firmware");
	}
	
	/**
	 * Verify that this class supports specialization
	 */
	@Override
	protected void checkSubclass() {
	}

	/**
	 * Create binders
	 */
	private void createBinders()
	{
	}

	/**
	 * Fill the table with the signals of the block
	 */
	@Override
	protected void onBindedValueChanged(EModBlock value)
	{
		super.onBindedValueChanged(value);
		
		// Clearing first keeps rows from a previous block out, so row positions stay aligned with
		// the signal list.
		table.removeAll();
		// Add signals
		for (Signal signal : value.getSignals())
		{
			// Create gray color
			Color gray = ResourceManager.getColor(SWT.COLOR_GRAY);

			// Create item
			TableItem item = new TableItem(table, SWT.NONE);
			// The number is padded to two digits: an up signal number 3 gives "UP03".
			item.setText(0, String.format("%s%02d", signal.isUp() ? "UP" : "DN", signal.getNumber()));
			item.setText(1, Integer.toString(signal.getMtype()));
			item.setText(2, new SignalState(signal.getMtype(), signal.getState()).toString());
			// Formats the signal's lights value through SignalState for the Lampes column.
			item.setText(3, new SignalState(signal.getMtype(), signal.getLights(), signal.getLights()).toString());
			item.setText(4, new SignalMode(signal.getMode()).toString());
			item.setText(5, "v " + signal.getFirmwareVersion());

			// Change color of disconnected MySig
			if (!signal.isDetected())
			{
				// Undetected signals are drawn in gray, and their state cell is rewritten with a
				// not-connected suffix.
				item.setForeground(gray);
				item.setText(2, new SignalState(signal.getMtype(), signal.getState()) + " (non connecté)");
			}
		}
	}
}
