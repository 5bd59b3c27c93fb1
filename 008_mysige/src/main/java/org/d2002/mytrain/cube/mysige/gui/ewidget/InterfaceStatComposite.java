/*
 * Shows message and byte counters of a MySIGEInterface as a small table in a three-column grid.
 * The first row holds an empty corner cell and the Msg and Bytes headers. Rows for TX, RX and
 * TOTAL follow, each with a bold caption, an integer label for the message count and a long label
 * for the byte count. Each value label is bound to its own model feature when created and starts
 * with the text "?"; createBinders adds nothing further.
 */
package org.d2002.mytrain.cube.mysige.gui.ewidget;

import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterface;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.util.misc.FontHelper;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class InterfaceStatComposite extends EObjectBindedComposite<MySIGEInterface> {

	private Label lblNewLabel;
	private Label lblNewLabel_1;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;
	private Label lblNewLabel_4;
	private Label lblTxMsg;
	private Label lblRxMsg;
	private Label lblTotalMsg;
	private Label lblTotalBytes;
	private Label lblRxBytes;
	private Label lblTxBytes;
	private Text text;
	private Label lblUrl;

	public InterfaceStatComposite(Composite parent, int style) {
		super(parent, style);
		createContents();
		createBinders();
	}

	private void createContents() {
		
		// Grid cells fill row by row in creation order, so the order of the label constructors
		// defines the table layout.
		setLayout(new GridLayout(3, false));
		
		// Empty top-left cell, so the headers line up over the value columns.
		new Label(this, SWT.NONE);
		
		lblNewLabel_1 = new Label(this, SWT.CENTER);
		lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_1.setText("Msg");
		FontHelper.modifyFont(lblNewLabel_1, SWT.BOLD);
		
		lblNewLabel_2 = new Label(this, SWT.CENTER);
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_2.setText("Bytes");
		FontHelper.modifyFont(lblNewLabel_2, SWT.BOLD);
		
		lblNewLabel = new Label(this, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("TX");
		FontHelper.modifyFont(lblNewLabel, SWT.BOLD);
		
		// Message counters use integer labels and byte counters use long labels, matching the
		// feature types passed in.
		lblTxMsg = new ELabel.ELabelInteger(this, SWT.CENTER, MySigEPackage.Literals.MY_SIGE_INTERFACE__TX_MSG);
		lblTxMsg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTxMsg.setText("?");
		
		lblTxBytes = new ELabel.ELabelLong(this, SWT.CENTER, MySigEPackage.Literals.MY_SIGE_INTERFACE__TX_BYTE);
		lblTxBytes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTxBytes.setText("?");
		
		lblNewLabel_3 = new Label(this, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("RX");
		FontHelper.modifyFont(lblNewLabel_3, SWT.BOLD);
		
		lblRxMsg = new ELabel.ELabelInteger(this, SWT.CENTER, MySigEPackage.Literals.MY_SIGE_INTERFACE__RX_MSG);
		lblRxMsg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblRxMsg.setText("?");
		
		lblRxBytes = new ELabel.ELabelLong(this, SWT.CENTER, MySigEPackage.Literals.MY_SIGE_INTERFACE__RX_BYTE);
		lblRxBytes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblRxBytes.setText("?");
		
		lblNewLabel_4 = new Label(this, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("TOTAL");
		FontHelper.modifyFont(lblNewLabel_4, SWT.BOLD);
		
		lblTotalMsg = new ELabel.ELabelInteger(this, SWT.CENTER, MySigEPackage.Literals.MY_SIGE_INTERFACE__TOTAL_MSG);
		lblTotalMsg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTotalMsg.setText("?");
		
		lblTotalBytes = new ELabel.ELabelLong(this, SWT.CENTER, MySigEPackage.Literals.MY_SIGE_INTERFACE__TOTAL_BYTE);
		lblTotalBytes.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1));
		lblTotalBytes.setText("?");
		
		

	}

	/**
	 * Empty override lets this class be subclassed without SWT's subclass check failing.
	 */
	@Override
	protected void checkSubclass() {
	}

	private void createBinders() {
	}
}
