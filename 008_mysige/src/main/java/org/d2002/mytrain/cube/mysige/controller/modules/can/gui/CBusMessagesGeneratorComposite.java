/*
 * SWT form for composing a CBUS message by hand and sending it through the command station. Each
 * edit to the address or data field calls verify, which parses both texts into cached fields and
 * enables Send only when both are valid. Send then combines those cached values with the opcode
 * combo and the request checkbox. Toolbar items fill the address with 0, the module's application
 * type or the CAN module's address; the last two are enabled by setModuleController.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.can.gui;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.EModCANController;
import org.d2002.mytrain.cube.mysige.controller.modules.can.EModCANHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageFactoryManager;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModCAN;
import org.d2002.util.misc.FontHelper;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.TechnicalCode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

public class CBusMessagesGeneratorComposite extends Composite {
	/**
	 * Created for the calling thread's display and disposed by the listener added in the
	 * constructor.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private Text txtAddress;
	private Text txtData;
	private Text txtLen;
	private Button btnSend;
	private Button chkRTR;
	private ToolBar toolBar;
	private ToolItem tltmBroadcast;
	private ToolItem tltmModule;
	private ToolItem tltmAddress;
	private Combo comboOpCode;
	/**
	 * The last address accepted by verify, or -1 while the address text is invalid; Send uses this
	 * cached value rather than reparsing the text.
	 */
	private int address = -1;
	/**
	 * The last data values accepted by verify, at most eight, or null while the data text is
	 * invalid.
	 */
	private int[] data = null;
	private EModController eModController;
	private CommandStationMYSIGEController commandStationController;
	private Label lblModule;
	private Label lblModule_1;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public CBusMessagesGeneratorComposite(Composite parent, int style) {
		super(parent, style);
		this.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);

		createContents();
	}

	public EModController getModuleController() {
		return this.eModController;
	}

	public void setModuleController(EModController eModController) {
		this.eModController = eModController;
		// Both shortcuts start disabled; M is re-enabled for any module, and A only for a CAN
		// module controller.
		tltmModule.setEnabled(false);
		tltmAddress.setEnabled(false);
		if (eModController != null) {
			tltmModule.setEnabled(true);
			lblModule_1.setText("Module " + EMFHelper.getText(eModController.getModel()));
			lblModule.setImage(EMFHelper.getImage(eModController.getModel()));
		} else {
			lblModule_1.setText("Aucun module sélectionné");
			// With no module the command station's icon is shown, so commandStationController must
			// already be set before null is passed here.
			lblModule.setImage(EMFHelper.getImage(commandStationController.getModel()));
		}
		if (eModController instanceof EModCANController<?>) {
			tltmAddress.setEnabled(true);
		}
	}

	public CommandStationMYSIGEController getCommandStationController() {
		return this.commandStationController;
	}

	public void setCommandStationController(CommandStationMYSIGEController commandStationController) {
		this.commandStationController = commandStationController;
	}

	private void createContents() {
		// The grid has three columns: the label, the input, and a third cell that holds the
		// toolbar, is covered by spanning widgets, or is filled with an empty label.
		setLayout(new GridLayout(3, false));

		lblModule = new Label(this, SWT.NONE);
		lblModule.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblModule, true, true);

		lblModule_1 = new Label(this, SWT.NONE);
		lblModule_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblModule_1, true, true);
		lblModule_1.setFont(FontHelper.modifyFont(lblModule_1.getFont(), SWT.BOLD));

		// This empty label fills the third column so the next label starts a new row.
		new Label(this, SWT.NONE);

		Label lblAddress = new Label(this, SWT.NONE);
		lblAddress.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblAddress.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
		toolkit.adapt(lblAddress, true, true);
		lblAddress.setText("Address:");

		txtAddress = new Text(this, SWT.BORDER);
		txtAddress.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.adapt(txtAddress, true, true);
		txtAddress.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent event) {
				// the event carries only the inserted text, rebuild the resulting content
				String current = txtAddress.getText();
				// While verifying, getText still returns the old content, so the text after the
				// edit is rebuilt from the replaced range; typing "3" at the end of "12" gives
				// "123". The edit is never vetoed, so invalid text still appears and only Send is
				// disabled.
				String newText = current.substring(0, event.start) + event.text + current.substring(event.end);
				verify(newText, txtData.getText());
			}
		});
		toolBar = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolkit.adapt(toolBar);

		tltmBroadcast = new ToolItem(toolBar, SWT.NONE);
		tltmBroadcast.setText("B");
		tltmBroadcast.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Setting the text fires the verify listener, which recomputes the cached address
				// and the Send state.
				txtAddress.setText("0");
			}
		});

		tltmModule = new ToolItem(toolBar, SWT.NONE);
		tltmModule.setText("M");
		tltmModule.setEnabled(false);
		tltmModule.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (eModController != null) {
					// Written in hex because verify parses the address field with radix 16; for
					// example, a value of 26 becomes "1a".
					txtAddress.setText(Integer.toHexString(eModController.getApplicationType().getValue()));
				}
			}
		});

		tltmAddress = new ToolItem(toolBar, SWT.NONE);
		tltmAddress.setText("A");
		tltmAddress.setEnabled(false);
		tltmAddress.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (eModController instanceof EModCANController<?>) {
					// The controller's model is cast to EModCAN to read its address, which is also
					// written in hex.
					txtAddress.setText(Integer.toHexString(((EModCAN) ((EModCANController<?>) eModController).getModel())
							.getAddress()));
				}
			}
		});

		Label lblOpCode = new Label(this, SWT.NONE);
		lblOpCode.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
		lblOpCode.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblOpCode, true, true);
		lblOpCode.setText("Operation:");

		comboOpCode = new Combo(this, SWT.NONE);
		// The combo is editable, so besides picking a registered name the user can type an opcode
		// value in hex, which Send tries first.
		comboOpCode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		toolkit.adapt(comboOpCode);

		Label lblRequest = new Label(this, SWT.NONE);
		lblRequest.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
		lblRequest.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblRequest, true, true);
		lblRequest.setText("Request:");

		chkRTR = new Button(this, SWT.CHECK);
		toolkit.adapt(chkRTR, true, true);

		new Label(this, SWT.NONE);

		Label lblData = new Label(this, SWT.NONE);
		lblData.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
		lblData.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(lblData, true, true);
		lblData.setText("Data:");

		txtData = new Text(this, SWT.BORDER);
		txtData.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		toolkit.adapt(txtData, true, true);
		txtData.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent event) {
				// the event carries only the inserted text, rebuild the resulting content
				String current = txtData.getText();
				String newText = current.substring(0, event.start) + event.text + current.substring(event.end);
				verify(txtAddress.getText(), newText);
			}
		});

		Label lblLength = new Label(this, SWT.NONE);
		lblLength.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
		lblLength.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(lblLength, true, true);
		lblLength.setText("Length:");

		txtLen = new Text(this, SWT.BORDER);
		// Read-only field that shows either the data length or the reason Send is disabled.
		txtLen.setEditable(false);
		txtLen.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		toolkit.adapt(txtLen, true, true);

		new Label(this, SWT.NONE);

		btnSend = new Button(this, SWT.NONE);
		btnSend.setEnabled(false);
		btnSend.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
		toolkit.adapt(btnSend, true, true);
		btnSend.setText("Send Message");
		btnSend.addSelectionListener(new SelectionListener() {
			private int counter;

			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					CBUSMessageCommand msg = null;
					TechnicalCode opcode = null;
					try {
						// The combo text is first read as hex, so "21" gives opcode 0x21, or a
						// generic one if unregistered. Text that is not hex throws
						// NumberFormatException and is looked up by name instead, and that lookup
						// fails for unknown names.
						opcode = CBusMessageFactoryManager.getInstance().getOpcode(
								Integer.valueOf(comboOpCode.getText(), 16));
					} catch (Exception e1) {
						// not an opcode hex value, treat them as name
						opcode = CBusMessageFactoryManager.getInstance().getOpcode(comboOpCode.getText());
					}
					// When the request box is checked, the command is built without the data
					// values.
					if (chkRTR.getSelection()) {
						msg = new CBUSMessageCommand(5000, address, opcode);
					} else {
						msg = new CBUSMessageCommand(5000, address, opcode, data);
					}
					EModCANHelper.sendCBUSMessage(commandStationController, msg);
				} catch (Exception e2) {
					// Any failure, including a name lookup failing its assertion, is shown in an
					// error box instead of being propagated to SWT.
					Activator.logger.openErrorBox(e2);
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		// add the OP codes
		for (TechnicalCode code : CBusMessageFactoryManager.getInstance().getOpcodes()) {
			// Names are listed in the HashMap's iteration order, which follows no defined sort.
			comboOpCode.add(code.getName());
		}
		// Preselects the first name; when no opcodes are registered, the index is out of range and
		// SWT ignores it.
		comboOpCode.select(0);
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	private void verify(String addressTxt, String dataTxt) {
		// Both results are reset first, so a failed parse never leaves an earlier valid value in
		// use.
		address = -1;
		data = null;
		try {
			int[] bytes = Misc.stringToShortArray(dataTxt, 16);
			// At most eight values are accepted, the size of a CAN data field; a longer list
			// leaves data null.
			if (bytes.length <= 8) {
				txtLen.setText(Integer.toString(bytes.length));
				data = bytes;
			}
		} catch (Exception e) {
			// Invalid data string
		}
		try {
			int[] bytes = Misc.stringToShortArray(addressTxt, 16);
			// Accepts exactly one hex value from 0 to 2047, the 11-bit range of a standard CAN
			// identifier; "7FF" gives 2047 and is accepted, while "800" gives 2048 and is
			// rejected.
			if (bytes.length == 1 && (bytes[0] >= 0 && bytes[0] <= (1 << 11) - 1)) {
				address = bytes[0];
			}
		} catch (Exception e) {
			// Invalid address
		}
		// Address errors are reported before data errors, and the message replaces the length text
		// written above.
		if (address == -1) {
			txtLen.setText("invalid address");
			btnSend.setEnabled(false);
			return;
		}
		if (data == null) {
			txtLen.setText("invalid data");
			btnSend.setEnabled(false);
			return;
		}

		// Okay
		btnSend.setEnabled(true);
	}

}
