/*
 * Lists MyNetManager's devices in a single-selection table, with one push button per handler
 * action below it. Changes to the device list or to any listed device, from whatever thread, go
 * through refreshLater onto the UI thread, and a server push session carries them to the browser.
 * Each button asks the selected device's handler for its action whenever it is clicked or the
 * selection or list changes. Disposing the parent removes the listeners and stops the push
 * session.
 */
package org.d2002.mytrain.core.device.mynet.gui;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.device.mynet.MyNetDeviceHandler;
import org.d2002.mytrain.core.device.mynet.MyNetManager;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.part.ViewPart;

/**
 * MyNet devices known to the server (paired or asking to pair) with their link state, and the
 * actions of the selected one.
 */
public class MyNetDeviceView extends ViewPart {

	public static final String ID = "org.d2002.mytrain.core.mynet.MyNetDeviceView";

	/**
	 * Parallel to LABELS: button i runs ACTIONS[i] and shows LABELS[i], so both arrays must keep
	 * the same length and order.
	 */
	private static final String[] ACTIONS = { MyNetDeviceHandler.ACTION_ACCEPT, MyNetDeviceHandler.ACTION_REJECT,
			MyNetDeviceHandler.ACTION_BLACKLIST, MyNetDeviceHandler.ACTION_REMOVEBLACKLIST,
			MyNetDeviceHandler.ACTION_SHOWREPORT, MyNetDeviceHandler.ACTION_EDIT };
	private static final String[] LABELS = { "Accepter", "Rejetter", "Liste noire", "Retirer de la liste noire", "Rapport", "Editer" };

	private TableViewer tableViewer;
	private List<Button> actionButtons = new ArrayList<>();
	/**
	 * The devices that currently carry deviceAdapter, so refresh and dispose remove it from
	 * exactly those.
	 */
	private List<MyNetDevice> watchedDevices = new ArrayList<>();
	private ServerPushSession pushSession = new ServerPushSession();
	private Display display;

	/**
	 * Called from notifications that may come from other threads. It only queues refresh on the
	 * view's display and skips that once the display is disposed; display must already be set by
	 * createPartControl.
	 */
	private Runnable refreshLater = () -> {
		if (!display.isDisposed()) display.asyncExec(() -> refresh());
	};

	private Adapter deviceAdapter = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification notification) {
			// Ignores the notice sent when the adapter is removed, which refresh causes on every
			// old device, so one refresh does not queue another.
			if (notification.getEventType() != Notification.REMOVING_ADAPTER) refreshLater.run();
		}
	};

	@Override
	public void createPartControl(Composite parent) {
		display = parent.getDisplay();
		// One grid column per action: the table spans them all and the buttons share one row below
		// it.
		parent.setLayout(new GridLayout(ACTIONS.length, false));

		tableViewer = new TableViewer(parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE | SWT.V_SCROLL);
		tableViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, ACTIONS.length, 1));
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		tableViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				MyNetDevice device = (MyNetDevice) element;
				return EMFHelper.getText(device) + " (" + device.getDeviceID() + ") : " + EMFHelper.getText(device.getDeviceStatus());
			}

			@Override
			public Image getImage(Object element) {
				return EMFHelper.getImage(element);
			}
		});
		tableViewer.addSelectionChangedListener(event -> updateButtons());

		for (int i = 0; i < ACTIONS.length; i++) {
			String actionId = ACTIONS[i];
			Button button = new Button(parent, SWT.PUSH);
			button.setText(LABELS[i]);
			button.setData(actionId);
			button.addListener(SWT.Selection, event -> {
				IAction action = getSelectedAction(actionId);
				// Looks the action up at click time, so a click acts on the current selection; a
				// missing or disabled action does nothing.
				if (action != null && action.isEnabled()) action.run();
			});
			actionButtons.add(button);
		}

		pushSession.start();
		MyNetManager.getInstance().addModelListListener(refreshLater);
		parent.addDisposeListener(event -> {
			MyNetManager.getInstance().removeModelListListener(refreshLater);
			for (MyNetDevice device : watchedDevices) device.eAdapters().remove(deviceAdapter);
			pushSession.stop();
		});
		refresh();
	}

	private IAction getSelectedAction(String actionId) {
		// Null when nothing is selected; with a single-selection table the first element is the
		// only one.
		MyNetDevice device = (MyNetDevice) ((IStructuredSelection) tableViewer.getSelection()).getFirstElement();
		MyNetDeviceHandler handler = device == null ? null : MyNetManager.getInstance().getHandler(device);
		return handler == null ? null : handler.getAction(actionId);
	}

	private void refresh() {
		if (tableViewer.getControl().isDisposed()) return;
		List<MyNetDevice> devices = MyNetManager.getInstance().getModelList();
		// Detaches from the old list before attaching to the new one, so a device in both lists
		// keeps the adapter once.
		for (MyNetDevice device : watchedDevices) device.eAdapters().remove(deviceAdapter);
		for (MyNetDevice device : devices) device.eAdapters().add(deviceAdapter);
		watchedDevices = devices;
		// Passes an array snapshot of the list to the ArrayContentProvider.
		tableViewer.setInput(devices.toArray());
		updateButtons();
	}

	private void updateButtons() {
		for (Button button : actionButtons) {
			IAction action = getSelectedAction((String) button.getData());
			button.setEnabled(action != null && action.isEnabled());
		}
	}

	@Override
	public void setFocus() {
		tableViewer.getControl().setFocus();
	}
}
