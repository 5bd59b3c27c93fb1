/*
 * Builds the form page of a MyNet device: a two-column grid of captions and bound widgets for ID,
 * name, link status and URL, then a full-width report table. createFormContent must run before
 * createBinders, because the binder step gives the bound device to the report composite created
 * there and keeps it current through a binder listener.
 */
package org.d2002.mytrain.core.device.mynet.gui;

import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.ETextString;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * "MyNet" page of a MyNet device: identity, link state, URLs and the device report.
 */
public class MyNetDeviceFormPage extends EObjectBindedFormPage<MyNetDevice> {

	/**
	 * Created in createFormContent, then read in createBinders and its listener; it is null until
	 * the form content exists.
	 */
	private MyNetProgressReportComposite reportComposite;

	public MyNetDeviceFormPage(String id, String title) {
		super(id, title);
	}

	public MyNetDeviceFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		form.setText("Equipement MyNet");
		toolkit.decorateFormHeading(form.getForm());
		Composite body = form.getBody();
		// Two columns: each caption fills the left cell and its value widget the right, so every
		// addCaption must be followed by exactly one addValue to keep the pairs aligned.
		body.setLayout(new GridLayout(2, false));

		addCaption(toolkit, body, "Identifiant :");
		addValue(toolkit, new ELabel.ELabelString(body, SWT.NONE, MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_ID));
		addCaption(toolkit, body, "Nom :");
		addValue(toolkit, new ETextString(body, SWT.BORDER, MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_NAME));
		addCaption(toolkit, body, "Etat liaison MyNet :");
		addValue(toolkit, new ELabelMyNetDeviceStatus(body, SWT.NONE, MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_STATUS));
		addCaption(toolkit, body, "URL :");
		addValue(toolkit, new ELabel.ELabelString(body, SWT.NONE, MyTrainPackage.Literals.MY_NET_DEVICE__URL1));

		Label lblReport = new Label(body, SWT.NONE);
		toolkit.adapt(lblReport, true, true);
		lblReport.setText("Rapport de fonctionnement :");
		// Spans both columns, so the caption sits above the report instead of beside it.
		lblReport.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		reportComposite = new MyNetProgressReportComposite(body, SWT.NONE);
		// Spans both columns and grabs spare width and height, so the report table takes whatever
		// room the fields above leave.
		reportComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		toolkit.adapt(reportComposite);
	}

	private void addCaption(FormToolkit toolkit, Composite body, String caption) {
		Label lblCaption = new Label(body, SWT.NONE);
		toolkit.adapt(lblCaption, true, true);
		lblCaption.setText(caption);
	}

	private void addValue(FormToolkit toolkit, Control value) {
		// The value fills and grabs horizontal space in its cell, leaving the caption column at
		// its natural width.
		value.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(value, true, true);
	}

	@Override
	protected void createBinders() {
		// Shows the report of the device the binder holds now. The listener below swaps it when
		// the binder gets another device, and a null device empties the table.
		reportComposite.setModel(getBinder().getEValue());
		getBinder().addListener(new IBinderAdapter<MyNetDevice>() {
			@Override
			public void notifyValueChanged(IBinder<MyNetDevice> binder, MyNetDevice oldValue, MyNetDevice newValue) {
				reportComposite.setModel(newValue);
			}
		});
	}

	/**
	 * Only binds ELabel's type parameter to MyNetDeviceStatus; it adds no behaviour of its own.
	 */
	private static class ELabelMyNetDeviceStatus extends ELabel<MyNetDeviceStatus> {
		public ELabelMyNetDeviceStatus(Composite parent, int style, EAttribute eAttribute) {
			super(parent, style, eAttribute);
		}
	}
}
