/*
 * Editor page for a MYSIGE command station that prints trace events into a log view. It has a
 * button that clears the view, a checkbox that toggles auto-scroll, and a checklist of trace
 * categories that acts as a filter. The checklist and the event binder share filteredLogList:
 * unchecking a category adds its name, and incoming events whose category name is in the list are
 * not printed. createFormContent builds the widgets, and createBinders sets up the event handler
 * that writes to logView.
 */
package org.d2002.mytrain.cube.mysige.gui.emfformpages;

import java.util.List;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderEvent;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGETraceEvent;
import org.d2002.mytrain.cube.mysige.controller.commandstation.MYSIGETraceCode;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Form page showing the C-Bus message traces
 */
public class CBusTracesFormPage extends EObjectBindedFormPage<CommandStationMYSIGE> {

	public final static String PAGENAME= "C-Bus Traces";

	/**
	 * Names of the categories currently unchecked; it is empty at start because every category row
	 * begins checked.
	 */
	private List<String> filteredLogList= new UniqueList<String>();
	private int address= -1;
	private int[] data= null;

	private LogView logView;
	private Button btnClear;
	private Button btnAutoScroll;
	private Label lblFilter;
	private Table table;
	private CheckboxTableViewer checkboxTableViewer;

	/**
	 * Create the form page
	 * 
	 * @param id
	 * @param title
	 */
	public CBusTracesFormPage(String id, String title) {
		super(id, title);
	}

	/**
	 * Create the form page
	 * 
	 * @param editor
	 * @param id
	 * @param title
	 */
	public CBusTracesFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	/**
	 * Create contents of the form
	 * 
	 * @param managedForm
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("Traces messagerie C-Bus");
		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());
		FormToolkitHelper.paintBordersFor(toolkit, body);
		// Two columns: the log view fills the left one across four rows, and the button, checkbox,
		// label and table stack in the right one.
		managedForm.getForm().getBody().setLayout(new GridLayout(2, false));

		logView = new LogView(managedForm.getForm().getBody(), SWT.NONE);
		logView.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 4));
		managedForm.getToolkit().adapt(logView);
		logView.setBackground(SWTResourceManager.getColor(SWT.COLOR_BLACK));

		btnClear = new Button(managedForm.getForm().getBody(), SWT.NONE);
		GridData gd_btnClear = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnClear.widthHint = 128;
		btnClear.setLayoutData(gd_btnClear);
		managedForm.getToolkit().adapt(btnClear, true, true);
		btnClear.setText("Effacer");
		btnClear.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				logView.clear();
			}
		});

		btnAutoScroll = new Button(managedForm.getForm().getBody(), SWT.CHECK);
		GridData gd_btnFreeze = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnFreeze.widthHint = 75;
		btnAutoScroll.setLayoutData(gd_btnFreeze);
		managedForm.getToolkit().adapt(btnAutoScroll, true, true);
		btnAutoScroll.setText("Suivre");
		btnAutoScroll.setSelection(true);
		btnAutoScroll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each toggle passes the checkbox state straight to setAutoScroll.
				logView.setAutoScroll(btnAutoScroll.getSelection());
			}
		});

		lblFilter = new Label(managedForm.getForm().getBody(), SWT.NONE);
		managedForm.getToolkit().adapt(lblFilter, true, true);
		lblFilter.setText("Filtres:");

		checkboxTableViewer = CheckboxTableViewer.newCheckList(managedForm.getForm().getBody(), SWT.BORDER
				| SWT.FULL_SELECTION);
		table = checkboxTableViewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));

		// One checked row per trace code, labelled with the code's name, which is the text the
		// filter compares against event categories.
		for (MYSIGETraceCode category : MYSIGETraceCode.getCodes()) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(category.getName());
			item.setChecked(true);
		}
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only checkbox toggles count; plain row selection also fires this listener but
				// reports a different detail.
				if ((e.detail == SWT.CHECK) && (e.item instanceof TableItem)) {
					TableItem t = (TableItem) e.item;
					// Checking a row removes its name from the filter so those events print again;
					// unchecking adds it.
					if (t.getChecked())
						filteredLogList.remove(t.getText());
					else
						filteredLogList.add(t.getText());
				}
			}
		});

		// Banner written once when the page content is created.
		logView.traceln("######################################");
		logView.traceln("#       MYSig NETWORK TERMINAL       #");
		logView.traceln("######################################");
	}

	/**
	 * Add binders
	 */
	@Override
	protected void createBinders() {
		new BinderEvent<CommandStationMYSIGE, CommandStationMYSIGETraceEvent>(getBinder()) {
			@Override
			protected void notifyEvent(final CommandStationMYSIGETraceEvent value) {
				// Filtered categories are skipped entirely, so their events are not kept for later
				// display.
				if (!filteredLogList.contains(value.getCategory().getName()))
					logView.traceln(String.format("<font color='%s'>[%10.3f - %4s] %s</font>", value.getCategory().getColor(),
							value.getTimeStamp() / 1000., value.getCategory().getName(), value.getMessage()));
			}
		};
	}
}
