/*
 * Shared base for RAP entry points. createShell tells the hardware platform manager that the
 * application window is ready, and subclasses may start server push so background threads can
 * update the page. buildToolBars creates a tool bar row whose items come from view declarations in
 * the extension registry. Clicking an item creates the declared ViewPart and shows it alone in a
 * new child shell; the part is disposed when that shell closes. getToolBars returns null until
 * buildToolBars has run.
 */
package org.d2002.mytrain.core.rwt;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.manager.platform.EHWPlatformLifeCyleState;
import org.d2002.mytrain.core.manager.platform.HWPlatformManager;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.rap.rwt.application.AbstractEntryPoint;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.part.ViewPart;

/**
 * Base of the MyTrain pages outside the workbench (RAP entry points): server push, and tool bars
 * opening views (declared in org.eclipse.ui.views) in their own shells.
 */
public abstract class MyTrainEntryPoint extends AbstractEntryPoint {

	private ServerPushSession pushSession;
	private ToolBars toolBars;

	@Override
	protected Shell createShell(Display display) {
		Shell shell = super.createShell(display);
		// Fired after the shell exists, so listeners reacting to APPLICATIONWINDOW_READY can
		// already use it.
		HWPlatformManager.fireLifeCycleChange(EHWPlatformLifeCyleState.APPLICATIONWINDOW_READY);
		return shell;
	}

	/**
	 * Lets changes made by other threads reach the browser; may be called again.
	 */
	protected void startServerPushSession() {
		// The session is created once and reused, so a second call restarts the same session
		// instead of adding a new one.
		if (pushSession == null) pushSession = new ServerPushSession();
		pushSession.start();
	}

	protected void buildToolBars(Composite parent) {
		toolBars = new ToolBars(parent, SWT.NONE);
	}

	public ToolBars getToolBars() {
		return toolBars;
	}

	/**
	 * The tool bars of the page.
	 */
	public static class ToolBars extends Composite {
		private final ViewToolBar toolBarLeft;

		ToolBars(Composite parent, int style) {
			super(parent, style);
			// One column; its single cell holds the left tool bar, left-aligned and taking the
			// spare width.
			setLayout(new GridLayout(1, false));
			toolBarLeft = new ViewToolBar(this, SWT.FLAT | SWT.RIGHT);
			toolBarLeft.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		}

		public ViewToolBar getToolBarLeft() {
			return toolBarLeft;
		}
	}

	/**
	 * Tool bar whose items open views.
	 */
	public static class ViewToolBar extends ToolBar {

		ViewToolBar(Composite parent, int style) {
			super(parent, style);
		}

		/**
		 * By default SWT refuses subclasses of its widgets and throws from checkSubclass; an empty
		 * override lets ViewToolBar exist.
		 */
		@Override
		protected void checkSubclass() {
			// Disable the check that prevents subclassing of SWT components
		}

		/**
		 * Adds an item opening the view viewId (its icon, else its name); an unknown view adds
		 * nothing.
		 */
		public void addView(String viewId) {
			final IConfigurationElement view = findView(viewId);
			if (view == null) {
				Activator.logger.warn("Vue %s inconnue", viewId);
				return;
			}
			ToolItem item = new ToolItem(this, SWT.PUSH);
			String icon = view.getAttribute("icon");
			// The icon path is looked up in the plug-in that contributed the view. If the icon
			// cannot be loaded the result is null, and the item falls back to the view name as
			// text.
			Image image = icon == null ? null : ResourceManager.getPluginImage(view.getContributor().getName(), icon);
			if (image != null)
				item.setImage(ResourceManager.getScaledImage(image, 32));
			else
				item.setText(view.getAttribute("name"));
			item.setToolTipText(view.getAttribute("name"));
			item.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					openView(view);
				}
			});
		}

		private static IConfigurationElement findView(String viewId) {
			// Scans every contribution to org.eclipse.ui.views on each call. Only elements named
			// "view" count, so a category with the same id is never returned.
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.views")) {
				if ("view".equals(element.getName()) && viewId.equals(element.getAttribute("id"))) return element;
			}
			return null;
		}

		private void openView(IConfigurationElement view) {
			// SHELL_TRIM gives the window a title bar, border and close, minimise and maximise
			// buttons. Its parent is the tool bar's shell, so it is disposed along with it.
			final Shell shell = new Shell(getShell(), SWT.SHELL_TRIM);
			shell.setText(view.getAttribute("name"));
			shell.setLayout(new FillLayout());
			try {
				// The part is built from the "class" attribute and only gets createPartControl,
				// with the shell as parent. The dispose listener ties the part's life to the
				// shell.
				final ViewPart part = (ViewPart) view.createExecutableExtension("class");
				part.createPartControl(shell);
				shell.addDisposeListener(event -> {
					try {
						part.dispose();
					} catch (RuntimeException e) {
						Activator.logger.warn(e);
					}
				});
			} catch (Exception e) {
				Activator.logger.error("Ouverture de la vue " + view.getAttribute("id") + " impossible", e);
				// If anything fails while building the part, the half-built shell is disposed and
				// never opened.
				shell.dispose();
				return;
			}
			// Every view opens in a window of 480 by 640 pixels.
			shell.setSize(480, 640);
			shell.open();
		}
	}
}
