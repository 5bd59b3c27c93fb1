/*
 * Lets the user pick an external resource descriptor from a tree of resource categories on the
 * left and an embedded browser on the right. The browser shows the selected category as a grid of
 * image thumbnails, or a single resource. Tree selections, clicks on thumbnail links and, under
 * RAP, requests to a per-dialog service handler all go through setCurrent. It updates the shared
 * currentDescriptor and currentCategory fields, then refreshes the browser and the OK button. show
 * opens the dialog and returns currentDescriptor only when OK is pressed.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import java.io.File;
import java.io.OutputStream;
import java.util.UUID;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.emf.AdapterFactoryLazyContentProvider;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceCategory;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.FileResourceDescriptor;
import org.d2002.mytrain.core.rwt.AbstractServiceHandler;
import org.d2002.swt.util.SWTHelper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.celleditor.AdapterFactoryTreeEditor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

public class ExternalResourceSelectorDialog extends Dialog {
	private FormToolkit toolkit;
	private String category;
	private Browser browser;
	private ExternalResourceDescriptor currentDescriptor;
	private ExternalResourceCategory currentCategory;
	private Button buttonOK;
	private TreeViewer treeViewer;
	private SelectorDialogServiceHandler service;
	private Text patternText;

	/**
	 * Returns null on cancel. erd is only the initial selection; its category is displayed only
	 * when its ID is non-empty.
	 */
	public static ExternalResourceDescriptor show(Shell parentShell,
			String category, ExternalResourceDescriptor erd) {
		ExternalResourceSelectorDialog dlg = new ExternalResourceSelectorDialog(
				parentShell);
		dlg.category = category;
		dlg.currentDescriptor = erd;
		ExternalResourceDescriptor result = null;
		if (dlg.open() == IDialogConstants.OK_ID) {
			result = dlg.currentDescriptor;
		}
		return result;
	}

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public ExternalResourceSelectorDialog(Shell parentShell) {
		super(parentShell);

	}

	@Override
	protected Control createContents(Composite parent) {
		// super.createContents builds the dialog area and the button bar first, so browser and
		// buttonOK already exist when the preset descriptor is displayed below.
		Control control = super.createContents(parent);
		UUID.randomUUID();
		// Under RAP the handler must be registered before displayCategoryInBrowser runs, because
		// that method asks it for each thumbnail's link URL.
		if (CrossPlatformHelper.isRAP()) {
			service = new SelectorDialogServiceHandler();
			service.register();
		}
		if (currentDescriptor != null && currentDescriptor.getId().length() > 0) {
			// The preset descriptor's container is taken as its category, and passing the
			// descriptor as the selection anchors its cell so the page scrolls to it.
			currentCategory = (ExternalResourceCategory) currentDescriptor
					.eContainer();
			displayCategoryInBrowser(currentCategory, browser,
					currentDescriptor);
		}

		// Ties the handler's lifetime to the shell, so it is unregistered when the dialog closes.
		getShell().addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
				if (CrossPlatformHelper.isRAP()) {
					service.unregister();
				}
			}
		});
		return control;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		toolkit = FormToolkitHelper.getFormToolkit(parent);
		Composite container = (Composite) super.createDialogArea(parent);
		toolkit.adapt(container, true, true);
		container.setLayout(new GridLayout(1, false));

		// Find input ExternalResourceCategory
		EObject rootInput = ModelManager.getInstance().getResourceManager()
				.getExternalResourceManager()
				.getExternalResourceCategory(category, true);

		{
			Composite cpSearch = toolkit.createComposite(container, SWT.NONE);
			cpSearch.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
					false, 1, 1));
			cpSearch.setLayout(new GridLayout(3, false));
			{
				Label lblNewLabel = new Label(cpSearch, SWT.NONE);
				lblNewLabel.setFont(SWTResourceManager.getFont("Segoe UI", 9,
						SWT.BOLD));
				lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
						false, false, 1, 1));
				lblNewLabel.setBounds(0, 0, 55, 15);
				toolkit.adapt(lblNewLabel, true, true);
				lblNewLabel.setText("Recherche");
			}
			patternText = new Text(cpSearch, SWT.BORDER);
			patternText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
					false, 1, 1));
			toolkit.adapt(patternText, true, true);
			patternText.setEnabled(false);
			{
				ToolBar toolBar = new ToolBar(cpSearch, SWT.NONE);
				toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
						false, false, 1, 1));
				toolkit.adapt(toolBar, true, true);
				{
					ToolItem tltmAllItems = new ToolItem(toolBar, SWT.NONE);
					tltmAllItems.setToolTipText("Afficher tous les éléments");
					tltmAllItems.setImage(PlatformUI.getWorkbench()
							.getSharedImages()
							.getImage(ISharedImages.IMG_ETOOL_HOME_NAV));
					tltmAllItems.addListener(SWT.Selection, new Listener() {
						@Override
						public void handleEvent(Event event) {
							// Resets the tree to the root of all categories.
							treeViewer.setInput(ModelManager.getInstance()
									.getResourceManager()
									.getExternalResourceManager()
									.getRootExternalResourceCategory());
						}
					});
				}
				{
					ToolItem tltOriginal = new ToolItem(toolBar, SWT.NONE);
					tltOriginal
							.setToolTipText("Afficher la catégories d'origine");
					tltOriginal.setImage(PlatformUI.getWorkbench()
							.getSharedImages()
							.getImage(ISharedImages.IMG_TOOL_UNDO));
					tltOriginal.addListener(SWT.Selection, new Listener() {
						@Override
						public void handleEvent(Event event) {
							// Restores the tree to the category the dialog was opened with.
							treeViewer
									.setInput(ModelManager
											.getInstance()
											.getResourceManager()
											.getExternalResourceManager()
											.getExternalResourceCategory(
													category, true));
						}
					});
				}
			}
		}
		{
			SashForm sashForm = new SashForm(container, SWT.SMOOTH);
			sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
					1, 1));
			toolkit.adapt(sashForm);
			FormToolkitHelper.paintBordersFor(toolkit, sashForm);

			treeViewer = new TreeViewer(sashForm, SWT.BORDER | SWT.VIRTUAL);
			Tree tree = treeViewer.getTree();
			FormToolkitHelper.paintBordersFor(toolkit, tree);
			treeViewer.setContentProvider(new AdapterFactoryLazyContentProvider(
					ModelManager.getInstance().getAdapterFactory()));
			treeViewer.setLabelProvider(ModelManager.getInstance()
					.getLabelProvider());
			treeViewer.setInput(rootInput);
			// The initial selection is set before the selection listener is attached, so it does
			// not reach setCurrent and the OK button stays disabled.
			treeViewer.setSelection(new StructuredSelection(rootInput), true);

			new AdapterFactoryTreeEditor(treeViewer.getTree(), ModelManager
					.getInstance().getAdapterFactory());

			treeViewer
					.addSelectionChangedListener(new ISelectionChangedListener() {
						public void selectionChanged(SelectionChangedEvent event) {
							IStructuredSelection selection = (IStructuredSelection) event
									.getSelection();
							// Only the first selected element counts, and an element that is
							// neither a descriptor nor a category leaves the current state
							// unchanged.
							setCurrent(selection.getFirstElement(), true);
						}
					});

			final PatternFilter filter = new PatternFilter() {
				// A parent is kept only when the viewer is a tree viewer and the inherited check
				// also matches.
				protected boolean isParentMatch(Viewer viewer, Object element) {
					if (viewer instanceof AbstractTreeViewer
							&& super.isParentMatch(viewer, element)) {
						return true;
					}
					return false;
				}
			};
			treeViewer.addFilter(filter);

			patternText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Each change of the text resets the pattern and refreshes the whole tree.
					filter.setPattern(((Text) e.widget).getText());
					treeViewer.refresh();
				}
			});

			browser = new Browser(sashForm, 16);
			toolkit.adapt(browser);
			FormToolkitHelper.paintBordersFor(toolkit, browser);

			browser.addLocationListener(new LocationListener() {
				public void changing(LocationEvent event) {
					try {
						if (event.location.startsWith("http://erd.")) {
							ExternalResourceHandle erh = ModelManager
									.getInstance()
									.getResourceManager()
									.getExternalResourceManager()
									.getExternalResourceHandleByID(
											event.location
													.substring(
															"http://erd.".length(),
															event.location
																	.length() - 1));
							event.doit = false;
							setCurrent(erh.getDescriptor(), true);
						}
					} catch (Exception e) {
						Activator.logger.warn(e);
					}
				}

				public void changed(LocationEvent event) {
					System.out.println("Event location 2:" + event.location
							+ " > " + browser.getUrl());
				}
			});

			// The tree gets 35 percent of the width and the browser 65.
			sashForm.setWeights(new int[] { 35, 65 });
		}

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		toolkit.adapt(parent.getParent(), true, true);
		toolkit.adapt(parent, true, true);
		buttonOK = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.get().OK_LABEL, true);
		// OK stays disabled until setCurrent makes a descriptor current, so the dialog cannot be
		// confirmed with only a category selected.
		buttonOK.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.get().CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(640, 480);
	}

	// ------------------ BUSINESS METHODS --------------------
	private void setCurrent(Object descriptor, boolean updateBrowser) {
		if (descriptor instanceof ExternalResourceDescriptor) {
			currentDescriptor = (ExternalResourceDescriptor) descriptor;
		}
		if (descriptor instanceof ExternalResourceCategory) {
			currentDescriptor = null;
			currentCategory = (ExternalResourceCategory) descriptor;
		}
		if (updateBrowser) {
			SWTHelper.runInsideGUI(browser, new Runnable() {
				public void run() {
					if (currentDescriptor != null) {
						displayDescriptorInBrowser(currentDescriptor, browser);
						buttonOK.setEnabled(true);
					} else if (currentCategory != null) {
						buttonOK.setEnabled(false);
						displayCategoryInBrowser(currentCategory, browser, null);
					}

				}
			});
		}
	}

	private void displayDescriptorInBrowser(ExternalResourceDescriptor value,
			Browser browser) {
		// Resolves the descriptor to its handle and lets ExternalResourceHelper render it, with
		// the same 4, 4 arguments the RAP service passes.
		ExternalResourceHandle erh = null;
		if (value != null) {
			erh = ModelManager.getInstance().getResourceManager()
					.getExternalResourceManager()
					.getExternalResourceHandleByDescritpor(value);
		}
		ExternalResourceHelper.displayInBrowser(erh.getID(), browser, 4, 4);
	}

	/**
	 * Builds the whole page as one string: a centred table with three thumbnails per row. Only
	 * FileResourceDescriptor entries whose handle exists and is an image are shown. Other entries
	 * are skipped and do not advance the row counter. The script jumps to the rowToView anchor,
	 * which surrounds only the cell of selection.
	 */
	private void displayCategoryInBrowser(ExternalResourceCategory catagory,
			Browser browser, ExternalResourceDescriptor selection) {

		String html = "<html>";
		html += "<script>";
		html += "document.location = \"#rowToView\"";
		html += "</script>";
		html += "<head>";
		html += "<style  TYPE=\"text/css\">";
		html += "<!--";
		html += "img {";
		html += "\t  width:  100px;";
		html += "\t  height: auto;";
		html += "\t}";
		html += "-->";
		html += "</style>";
		html += "</head>";
		html += "<body> ";
		html += "<table align=\"center\" width=\"90%\">";
		html += "<tr height=\"150\">";

		int count = 0;
		for (ExternalResourceDescriptor descriptor : catagory.getDescriptors()) {
			if (descriptor instanceof FileResourceDescriptor) {

				ExternalResourceHandle erh = ModelManager.getInstance()
						.getResourceManager().getExternalResourceManager()
						.getExternalResourceHandleByDescritpor(descriptor);

				if (erh != null) {
					String url = erh.getClientSideURL();
					if (erh.isImage()) {

						// A new row starts before the 1st, 4th and 7th image, because count 0, 3
						// and 6 leave remainder 0. The first such row break closes the empty
						// opening row.
						if (count % 3 == 0) {
							html += "</tr><tr width=120 height=100>";
						}
						String uri = "http://erd." + erh.getID();
						if (CrossPlatformHelper.isRAP()) {
							uri = service.getURL(descriptor);
						}
						// Only the selected cell is wrapped in the rowToView anchor, and only it
						// keeps a black border when the mouse leaves.
						if (descriptor.equals(selection)) {
							html += "<a name =\"rowToView\"><td style=\"font-size: 10px;border='1px solid black'\" onmouseover=\"this.style.border='1px solid lightgray'; this.style.padding='0px 0px 0px 0px';\" onmouseout=\"this.style.border='1px solid black'; this.style.padding='0px 0px 0px 0px';\"><center><a href="
									+ "\""
									+ escapeHtml(uri)
									+ "\""
									+ "><img border=0 src="
									+ "\""
									+ escapeHtml(url)
									+ "\"" + " /><br>"
									+ escapeHtml(((FileResourceDescriptor) descriptor)
											.getFileName()) + "</a></td></a>";
						} else {
							html += "<td style=\"font-size: 10px;\" onmouseover=\"this.style.border='1px solid lightgray'; this.style.padding='0px 0px 0px 0px';\" onmouseout=\"this.style.border='0px'; this.style.padding='1px 1px 1px 1px';\"><center><a href="
									+ "\""
									+ escapeHtml(uri)
									+ "\""
									+ "><img border=0 src="
									+ "\""
									+ escapeHtml(url)
									+ "\"" + " /><br>"
									+ escapeHtml(((FileResourceDescriptor) descriptor)
											.getFileName()) + "</a></td>";
						}
						count++;
					}
				}
			}
		}
		html += "</tr>";
		html += "</table>";
		html += "</body>";
		html += "</html>";

		// Replaces whatever page the browser showed before.
		browser.setText(html);
	}

	/**
	 * Escapes the five HTML-special characters so IDs, URLs and file names can sit inside quoted
	 * attributes and text. null becomes an empty string. For example, a"b<c becomes a&quot;b&lt;c.
	 */
	private static String escapeHtml(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * A per-dialog RAP endpoint: the random UUID in its name keeps the handlers of concurrently
	 * open dialogs apart. Its URLs carry the descriptor ID in the erd parameter. Serving one
	 * writes the image page and makes that descriptor current in the dialog.
	 */
	class SelectorDialogServiceHandler extends AbstractServiceHandler {

		private static final String ERD_PARAM = "erd";

		SelectorDialogServiceHandler() {
			super(SelectorDialogServiceHandler.class.getName() + "."
					+ UUID.randomUUID().toString());
		}

		public String getURL(ExternalResourceDescriptor erd) {
			// The literal "erd" equals ERD_PARAM, which serviceProcess reads back.
			return getURL("erd", erd.getId());
		}

		@Override
		public final void serviceProcess() throws Exception {
			String id = getRequestParameter(ERD_PARAM);
			ExternalResourceHandle erh = ModelManager.getInstance()
					.getResourceManager().getExternalResourceManager()
					.getExternalResourceHandleByID(id);
			OutputStream out = getResponseOutputStream();
			String html = ExternalResourceHelper.generateHTMLForImage(
					erh.getCategoryPath() + File.separator + erh.getName(),
					erh.getClientSideURL(), 4, 4);
			out.write(html.getBytes());
			// Updates the dialog's fields, browser and OK button from within the request.
			setCurrent(erh.descriptor, true);
			out.close();
		}
	}
}
