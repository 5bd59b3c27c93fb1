/*
 * Shows the entries of a device's update report in a table and re-reads them whenever the report
 * notifies a change. setReport moves one adapter from the old report to the new one, so only one
 * report is watched at a time. The adapter queues refresh on the UI thread, and the push session
 * carries it to the browser until disposal detaches everything.
 */
package org.d2002.mytrain.core.device.mynet.gui;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.Report;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Report of a MyNet device (pairing, connection, update), newest entry first; follows the
 * entries the device handler adds.
 */
public class MyNetProgressReportComposite extends Composite {

	private TableViewer tableViewer;
	private Report report;
	private ServerPushSession pushSession = new ServerPushSession();

	private Adapter reportAdapter = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification notification) {
			// Notifications may arrive off the UI thread, so refresh is queued with asyncExec
			// instead of run here.
			if (!isDisposed()) {
				getDisplay().asyncExec(() -> refresh());
			}
		}
	};

	public MyNetProgressReportComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());
		tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		tableViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return EMFHelper.getText(element);
			}

			@Override
			public Image getImage(Object element) {
				return EMFHelper.getImage(element);
			}
		});
		pushSession.start();
		addDisposeListener(event -> {
			if (report != null) report.eAdapters().remove(reportAdapter);
			pushSession.stop();
		});
	}

	public void setModel(MyNetDevice model) {
		// A null device clears the table; otherwise its update report is shown, and that report
		// may itself be null.
		setReport(model == null ? null : model.getUpdateReport());
	}

	private void setReport(Report newReport) {
		if (report != null) report.eAdapters().remove(reportAdapter);
		report = newReport;
		if (report != null) report.eAdapters().add(reportAdapter);
		refresh();
	}

	private void refresh() {
		if (isDisposed()) return;
		// A missing report gives an empty array rather than a null input, so the table is emptied.
		tableViewer.setInput(report == null ? new Object[0] : report.getEntry().toArray());
	}
}
