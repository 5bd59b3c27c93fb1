/*
 * Builds an editor page with a scrolling terminal of trace messages for a MyXN command station.
 * Beside it are controls to clear the log, toggle follow mode and check filter rows. Trace events
 * reach the page through its binder, and each message is added to the log view as one line. The
 * filter checklist keeps the text of each unchecked row, updated on every checkbox toggle.
 * createFormContent must run before any event arrives, because the event handler writes to the
 * logView field it creates.
 */
package org.d2002.mytrain.cube.myxn.gui.emfform;

import java.util.List;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderEvent;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.myxn.controller.CommandStationMyXNTraceEvent;
import org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN;
import org.d2002.swt.widget.logview.LogView;
import org.d2002.util.misc.UniqueList;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class MyXNTracesFormPage extends EObjectBindedFormPage<CommandStationMyXN> {

	/**
	 * Holds the text of each filter row the user has unchecked; checking the row again removes
	 * that text.
	 */
	private List<String> filteredLogList = new UniqueList();
	private int address = -1;
	private int[] data = null;
	private LogView logView;
	private Button btnClear;
	private Button btnAutoScroll;
	private Label lblFilter;
	private Table table;
	private CheckboxTableViewer checkboxTableViewer;

	public MyXNTracesFormPage(String id, String title) {
		super(id, title);
	}

	public MyXNTracesFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	protected void createFormContent(IManagedForm managedForm) {
		final FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("Traces messagerie C-Bus");
		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());
		FormToolkitHelper.paintBordersFor(toolkit, body);
		// Two columns: the log view fills the left column, and the right column stacks the clear
		// button, the follow checkbox, the filter label and the filter table.
		managedForm.getForm().getBody().setLayout(new GridLayout(2, false));

		logView = new LogView(managedForm.getForm().getBody(), SWT.NONE);
		// The vertical span of 4 lets the log view run the full height beside the four controls
		// stacked on the right.
		logView.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 4));
		managedForm.getToolkit().adapt(logView);
		logView.setBackground(ResourceManager.getColor(SWT.COLOR_BLACK));

		btnClear = new Button(managedForm.getForm().getBody(), SWT.NONE);
		GridData gd_btnClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnClear.widthHint = 128;
		btnClear.setLayoutData(gd_btnClear);
		managedForm.getToolkit().adapt(btnClear, true, true);
		btnClear.setText("Effacer");
		btnClear.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Clearing removes only the lines already shown; later trace events keep being
				// appended.
				logView.clear();
			}
		});

		btnAutoScroll = new Button(managedForm.getForm().getBody(), SWT.CHECK);
		GridData gd_btnFreeze = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnFreeze.widthHint = 75;
		btnAutoScroll.setLayoutData(gd_btnFreeze);
		managedForm.getToolkit().adapt(btnAutoScroll, true, true);
		btnAutoScroll.setText("Suivre");
		// The checkbox starts selected, but the log view's follow mode is only set when the user
		// toggles it.
		btnAutoScroll.setSelection(true);
		btnAutoScroll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Follow mode is read back from the checkbox itself, so the log view stays in step
				// with what the box shows after each click.
				logView.setAutoScroll(btnAutoScroll.getSelection());
			}
		});

		lblFilter = new Label(managedForm.getForm().getBody(), SWT.NONE);
		managedForm.getToolkit().adapt(lblFilter, true, true);
		lblFilter.setText("Filtres:");

		checkboxTableViewer = CheckboxTableViewer.newCheckList(managedForm.getForm().getBody(),
				SWT.BORDER | SWT.FULL_SELECTION);
		table = checkboxTableViewer.getTable();
		// The table grabs spare vertical space but not horizontal space, so the log view keeps the
		// extra width.
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Checked entries are shown, unchecked ones are filtered out
				if (e.detail == SWT.CHECK && e.item instanceof TableItem) {
					// SWT sets detail to SWT.CHECK only for a checkbox toggle, so a plain row
					// selection leaves the list alone. For example, unchecking a row adds its
					// text, and checking it again removes that text.
					TableItem t = (TableItem) e.item;
					if (t.getChecked())
						filteredLogList.remove(t.getText());
					else
						filteredLogList.add(t.getText());
				}
			}
		});

		// The banner is written once, when the page content is built, before any trace event is
		// shown.
		logView.traceln("######################################");
		logView.traceln("#            MyXN TERMINAL           #");
		logView.traceln("######################################");
	}

	protected void createBinders() {
		// The anonymous binder is attached to this page's binder so that every trace event for the
		// bound station ends up in the log view.
		new BinderEvent<CommandStationMyXN, CommandStationMyXNTraceEvent>((BinderGUI) this.getBinder()) {
			@Override
			protected void notifyEvent(CommandStationMyXNTraceEvent value) {
				// Formatting with "%s" turns a null message into the text "null" instead of
				// failing.
				logView.traceln(String.format("%s", value.getMessage()));
			}
		};
	}
}
