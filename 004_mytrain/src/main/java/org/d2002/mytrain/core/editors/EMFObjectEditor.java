/*
 * Opens a form editor on one EObject, taken from the editor input's adapter. init hooks a dirty
 * adapter on the object and its resource, starts a server push session and installs a display-wide
 * focus filter; dispose removes all three. addPages first asks FactoryManager for the object's
 * controller, then lets each matching view factory add pages, falling back to a property sheet
 * page. Dirty state is the resource's modified flag, and saving goes through the shared resource
 * manager.
 */
package org.d2002.mytrain.core.editors;

import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * Editor of one model object: its pages come from the factories supporting the object's class
 * ({@link IEMFObjectEditorViewFactory}); an object no factory handles gets a property page. While
 * the editor is open, model changes made by other threads reach the browser (server push).
 */
public class EMFObjectEditor extends FormEditor {

	/**
	 * The editor ID given to IWorkbenchPage.openEditor, which brings forward an already open
	 * editor whose input is equal.
	 */
	public static final String ID = "org.d2002.mytrain.core.editors.EMFObjectEditor";

	private EObject model;
	/** the model's resource: saving it clears the dirty mark */
	private Resource resource;
	private Display display;
	private ServerPushSession pushSession;
	/**
	 * Shared by the model and its resource. Any change that is not a touch refreshes the tab title
	 * and dirty mark on the UI thread, since notifications may come from other threads.
	 */
	private final Adapter dirtyAdapter = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification msg) {
			if (!msg.isTouch() && !display.isDisposed()) display.asyncExec(() -> {
				setPartName(EMFHelper.getText(model));
				firePropertyChange(PROP_DIRTY);
			});
		}
	};

	/**
	 * A click into the editor while another window (e.g. a controller) is active: RAP activates the
	 * workbench window after the browser gave the focus to the clicked field, and gives it back to
	 * the control that had it before (the page's tool bar); the clicked field takes it again.
	 */
	private final Listener focusKeeper = event -> {
		Control control = (Control) event.widget;
		// Already focused: nothing to do, which also stops setFocus below from re-entering the
		// filter for the same control.
		if (control == display.getFocusControl()) return;
		// Walks up the parents, so only controls inside this editor's container get their focus
		// restored and other parts are left alone.
		for (Control parent = control; parent != null; parent = parent.getParent()) {
			if (parent == getContainer()) {
				control.setFocus();
				return;
			}
		}
	};

	/**
	 * True when an editor can be opened (a workbench window is active in this session).
	 */
	public static boolean canOpenEditor() {
		return getActiveWorkbenchPage() != null;
	}

	private static IWorkbenchPage getActiveWorkbenchPage() {
		try {
			// Checked before PlatformUI.getWorkbench is reached; this and any other exception lead
			// to null.
			if (!PlatformUI.isWorkbenchRunning()) return null;
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			return window == null ? null : window.getActivePage();
		} catch (Exception e) {
			return null;
		}
	}

	public static void openEditor(EObject eObject) {
		openEditor(eObject, null);
	}

	/**
	 * Opens (or brings forward) the editor of eObject, on the page titled pageName if given.
	 * 
	 * @return the page shown, or null when no editor could be opened
	 */
	public static IFormPage openEditor(EObject eObject, String pageName) {
		IWorkbenchPage page = getActiveWorkbenchPage();
		// Logs and returns null for a missing page or object instead of throwing, so callers only
		// check the result.
		if (page == null || eObject == null) {
			Activator.logger.error("Impossible d'ouvrir l'éditeur de " + EMFHelper.getText(eObject));
			return null;
		}
		try {
			IEditorPart part = page.openEditor(new EMFObjectEditorInput(eObject), ID);
			// Any other part type returned by the workbench yields null.
			if (!(part instanceof EMFObjectEditor)) return null;
			EMFObjectEditor editor = (EMFObjectEditor) part;
			if (pageName != null) {
				// Activates the first page whose title equals pageName; with no match the active
				// page stays as it was.
				for (Object p : editor.pages) {
					if (p instanceof IFormPage && pageName.equals(((IFormPage) p).getTitle())) {
						editor.setActivePage(((IFormPage) p).getIndex());
						break;
					}
				}
			}
			return editor.getActivePageInstance();
		} catch (PartInitException e) {
			Activator.logger.error("Impossible d'ouvrir l'éditeur de " + EMFHelper.getText(eObject), e);
			return null;
		}
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		// Only inputs that adapt to EObject are accepted; EMFObjectEditorInput returns its own
		// object here.
		model = input.getAdapter(EObject.class);
		if (model == null) throw new PartInitException("Pas d'objet à éditer");
		setPartName(EMFHelper.getText(model));
		Image image = EMFHelper.getImage(model);
		if (image != null) setTitleImage(image);
		// Kept for the adapter's asyncExec and for the focus filter, which dispose removes again.
		display = site.getShell().getDisplay();
		display.addFilter(SWT.FocusIn, focusKeeper);
		model.eAdapters().add(dirtyAdapter);
		// Kept in a field so dispose removes the adapter from the same resource even if the model
		// has moved meanwhile.
		resource = model.eResource();
		if (resource != null) resource.eAdapters().add(dirtyAdapter);
		pushSession = new ServerPushSession();
		pushSession.start();
	}

	public EObject getModel() {
		return model;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected void addPages() {
		FactoryManager.getInstance().getController(model, true); // controller and contributors before the pages
		List<IEMFObjectEditorViewFactory> factories = FactoryManager.getInstance().getFactories(IEMFObjectEditorViewFactory.class,
				model.getClass());
		for (IEMFObjectEditorViewFactory factory : factories) {
			// Each factory is isolated: any failure, even an Error, is logged and the remaining
			// factories still add their pages.
			try {
				factory.contributeToEMFObjectEditor(model, this);
			} catch (Throwable e) {
				Activator.logger.error("Pages de " + factory.getClass().getName() + " non ajoutées", e);
			}
		}
		// The fallback applies only when no factory added a page, including when all of them
		// failed.
		if (getPageCount() == 0) {
			try {
				addPage(new PropertiesFormPage(this));
			} catch (PartInitException e) {
				Activator.logger.error(e);
			}
		}
	}

	@Override
	public boolean isDirty() {
		// Follows the resource's modified flag, so an object outside any resource is never dirty.
		return model != null && model.eResource() != null && model.eResource().isModified();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// Saves through ModelManager's resource manager, then fires PROP_DIRTY so the workbench
		// re-reads isDirty.
		ModelManager.getInstance().getResourceManager().save(monitor, false, false);
		firePropertyChange(PROP_DIRTY);
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void dispose() {
		// The null checks cover an init that threw before these fields were set.
		if (model != null) model.eAdapters().remove(dirtyAdapter);
		if (resource != null) resource.eAdapters().remove(dirtyAdapter);
		if (pushSession != null) pushSession.stop();
		if (display != null) display.removeFilter(SWT.FocusIn, focusKeeper);
		super.dispose();
	}

	/**
	 * Page of an object without contributed pages: its properties.
	 */
	static class PropertiesFormPage extends FormPage {

		PropertiesFormPage(EMFObjectEditor editor) {
			super(editor, "", "Propriétés");
		}

		@Override
		protected void createFormContent(IManagedForm managedForm) {
			// The form title is the model's label, read once when the page is created.
			managedForm.getForm().setText(EMFHelper.getText(((EMFObjectEditor) getEditor()).getModel()));
			managedForm.getForm().getBody().setLayout(new FillLayout());
			PropertySheetPage propertySheetPage = ModelManager.getInstance().createPropertySheetPage();
			propertySheetPage.createControl(managedForm.getForm().getBody());
			// Gives the model to the sheet as its selection so the sheet lists its properties,
			// with the editor as the source part.
			propertySheetPage.selectionChanged(getEditor(), new StructuredSelection(((EMFObjectEditor) getEditor()).getModel()));
		}
	}

	/**
	 * Input of the editor: the edited object (the same object reopens the same editor).
	 */
	public static class EMFObjectEditorInput implements IEditorInput {

		private final EObject eObject;

		public EMFObjectEditorInput(EObject eObject) {
			this.eObject = eObject;
		}

		@Override
		public boolean exists() {
			// Reports no persistent backing; together with the null persistable, the workbench has
			// nothing to save and restore.
			return false;
		}

		@Override
		public ImageDescriptor getImageDescriptor() {
			Image image = EMFHelper.getImage(eObject);
			return image == null ? null : ImageDescriptor.createFromImage(image);
		}

		@Override
		public String getName() {
			return EMFHelper.getText(eObject);
		}

		@Override
		public IPersistableElement getPersistable() {
			return null;
		}

		@Override
		public String getToolTipText() {
			return getName();
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> T getAdapter(Class<T> adapter) {
			// Returns the object for any class it is an instance of, EObject included, and null
			// for anything else.
			return adapter.isInstance(eObject) ? (T) eObject : null;
		}

		@Override
		public boolean equals(Object obj) {
			// Compares by reference, matching identityHashCode below, so two distinct objects with
			// equal content still get separate editors.
			return obj instanceof EMFObjectEditorInput && ((EMFObjectEditorInput) obj).eObject == eObject;
		}

		@Override
		public int hashCode() {
			return System.identityHashCode(eObject);
		}
	}
}
