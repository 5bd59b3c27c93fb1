/*
 * Provides a small form for reading, writing and verifying a numbered CV through an
 * EModBlockController: two text fields hold the CV number and value, and three buttons act on
 * them. The controller is supplied through setModuleController, which enables the buttons only
 * when it is non-null. Verify and write run on the GUI thread when clicked. Read goes through a
 * LongProcessingSelectionListener: its pre and post steps touch the widgets, and its run step
 * talks to the controller. Parse and controller errors are shown through
 * Activator.logger.openErrorBox.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.gui;

import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;
import org.d2002.swt.longprocessing.LongProcessingSelectionListener;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CVEditorComposite extends Composite {
	/**
	 * Created on the current display and adapted onto each child widget; the dispose listener
	 * added in the constructor releases it together with this composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());

	private Text txtCvNumber;
	private Label lblCv;
	private Label lblValue;
	private Text txtCvValue;
	private Button btnVerify;
	private Button btnRead;
	private Button btnWrite;

	private EModBlockController moduleController;

	public CVEditorComposite(Composite parent, int style) {
		super(parent, style);
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		createContents();
	}

	public EModBlockController getModuleController() {
		return moduleController;
	}

	/**
	 * Each of the three buttons is enabled exactly when a controller is set, so passing null
	 * disables all of them.
	 */
	public void setModuleController(EModBlockController eModController) {
		moduleController = eModController;
		btnVerify.setEnabled(moduleController != null);
		btnRead.setEnabled(moduleController != null);
		btnWrite.setEnabled(moduleController != null);
	}

	/**
	 * Create contents of the composite.
	 */
	private void createContents() {
		setLayout(new GridLayout(1, false));

		lblCv = new Label(this, SWT.NONE);
		lblCv.setText("CV:");
		toolkit.adapt(lblCv, true, true);

		txtCvNumber = new Text(this, SWT.BORDER);
		txtCvNumber.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(txtCvNumber, true, true);

		lblValue = new Label(this, SWT.NONE);
		lblValue.setText("Value:");
		toolkit.adapt(lblValue, true, true);

		txtCvValue = new Text(this, SWT.BORDER);
		txtCvValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(txtCvValue, true, true);

		btnVerify = new Button(this, SWT.NONE);
		toolkit.adapt(btnVerify, true, true);
		btnVerify.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		btnVerify.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Both fields are parsed with Integer.valueOf, so empty or non-numeric text
					// throws NumberFormatException. The catch below shows it in an error box
					// instead of the result dialog.
					boolean res = moduleController.verifyCV(Integer.valueOf(txtCvNumber.getText()), Integer.valueOf(txtCvValue.getText()));
					MessageDialog.openInformation(btnVerify.getShell(),
						"Resultat de la verification",
						(res) ? "La valeur du CV "+ txtCvNumber.getText() +" est EGALE à " + txtCvValue.getText() :
							"La valeur du CV "+ txtCvNumber.getText() +" est DIFFERENTE de " + txtCvValue.getText());
				} catch (Exception e2) {
					Activator.logger.openErrorBox(e2);
				}
			}
		});
		btnVerify.setText("Verification");

		btnRead = new Button(this, SWT.NONE);
		toolkit.adapt(btnRead, true, true);
		btnRead.setText("Lecture");
		btnRead.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		// The fields of this anonymous listener carry the CV number from the GUI step into run,
		// and carry the read value back out, so run itself never reads a widget.
		btnRead.addSelectionListener(new LongProcessingSelectionListener("Lecture de CV") {
			int cvValue, cvNumber;
			@Override
			protected void preRunInsideGUI(SelectionEvent e) {
				// Parsed here rather than in run because this step runs inside the GUI, where the
				// text widget can be read. cvValue restarts at -1 on every click, and that -1 is
				// what gets passed to readCV as its second argument.
				cvNumber = Integer.valueOf(txtCvNumber.getText());
				cvValue = -1;
				setJobName("Lecture du CV "+cvNumber);
			}
			@Override
			protected IStatus postRunInsideGUI(SelectionEvent e, IStatus status) {
				// Shows whatever cvValue holds after run: for example 3 if readCV returned 3, or
				// -1 if no value was assigned.
				txtCvValue.setText(cvValue + "");
				return super.postRunInsideGUI(e, status);
			}
			@Override
			protected void run(IProgressMonitor monitor) throws Exception {
				// The read is done with the model in SERVICE mode, so the mode is switched first,
				// and only when it differs, which avoids a redundant setMode.
				if (!moduleController.getModel().getMode().equals(TrackPowerMode.SERVICE)) {
					moduleController.getModel().setMode(TrackPowerMode.SERVICE);
				}
				monitor.subTask("Lecture du CV");
				cvValue = moduleController.readCV(cvNumber, cvValue);
			}
		});

		btnWrite = new Button(this, SWT.NONE);
		toolkit.adapt(btnWrite, true, true);
		btnWrite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		btnWrite.setText("Ecriture");
		btnWrite.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Runs on the GUI thread during the click. The value field is overwritten with
					// the integer writeCV returns, so it shows what the controller reports after
					// the write.
					int res = moduleController.writeCV(Integer.valueOf(txtCvNumber.getText()), Integer.valueOf(txtCvValue.getText()));
					txtCvValue.setText(res + "");
				} catch (Exception e2) {
					Activator.logger.openErrorBox(e2);
				}
			}
		});

	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
}
