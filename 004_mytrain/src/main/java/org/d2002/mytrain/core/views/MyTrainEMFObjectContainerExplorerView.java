/*
 * Shows an EMF model in a tree using the shared editing domain from ModelManager. The model is
 * either the one of a single object container looked up by name, or the container manager's whole
 * model when no name was given. createPartControl builds the viewer and creates the actions first,
 * because the tool bar and both menus insert those action fields. It then registers the view as a
 * listener on its own viewer's selection, so selectionChanged rebuilds the tool bar and switches
 * the Edit and Menu actions on or off. It also registers a ResourceManagerListener, which sets the
 * tree input when resources are initialized and clears it when they are uninitialized.
 */
package org.d2002.mytrain.core.views;

import java.lang.reflect.Field;
import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.emf.actionbarcontributor.EditingDomainActionBarContributor3;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainTreeViewer;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.model.ResourceManagerListener;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.ObjectReferenceList;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.util.SWTHelper;
import org.d2002.swt.util.ShowMenuListener;
import org.d2002.swt.widget.ExtendedActionContributionItem;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.ContributionManager;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.DrillDownAdapter;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * Cette classe affiche une vue arborescente des modeles EMF d'un conteneur d'objets.
 */
public class MyTrainEMFObjectContainerExplorerView extends ViewPart implements IEditingDomainProvider,
        ISelectionChangedListener
{
    /** The shared extension point ID. */
    public static final String ID = "org.d2002.mytrain.core.views.MyTrainEMFObjectContainerExplorerView"; //$NON-NLS-1$

    /**
     * Created in createPartControl; every action, the menus and the resource listener dereference
     * it, so none of them may run before the part control exists.
     */
    private MyTrainTreeViewer viewer;
    /*
     * Drilldown adapter
     */
    private DrillDownAdapter drillDownAdapter;
    /*
     * Actions
     */
    private Action actionDatabaseSave;
    /**
     * Run both from the tool bar and by a double click in the tree.
     */
    private Action openEditorAction;
    private Action openMenu;
    private Action showVersionInformationAction;
    private Action exploreEditingDomainAction;
    /**
     * Filled into both menus before this view's own actions, so the ids those actions are inserted
     * next to already exist.
     */
    private EditingDomainActionBarContributor3 editingModelContributor;

    /**
     * Created lazily by getPropertySheetPage and then reused for every later request.
     */
    PropertySheetPage propertySheetPage;

    /**
     * The id is kept in objectContainerName, which onInitialize uses to pick the named container's
     * model instead of the whole model.
     */
    public MyTrainEMFObjectContainerExplorerView(String objectContainerID)
    {
        objectContainerName = objectContainerID;
    }

    /**
     * Leaves objectContainerName null, so onInitialize shows the container manager's whole model.
     */
    public MyTrainEMFObjectContainerExplorerView()
    {

    }

    /**
     * This is the method called during startup to create the page for this
     * view.
     */
    @Override
    public void createPartControl(Composite parent)
    {
        // Two columns; the tree spans both (horizontal span 2) and grabs all extra space in both
        // directions.
        final GridLayout gl_parent = new GridLayout(2, false);
        gl_parent.verticalSpacing = 0;
        parent.setLayout(gl_parent);
        viewer = new MyTrainTreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER
                | SWT.FULL_SELECTION);
        viewer.setIconSize(32);
        Tree tree = viewer.getTree();

        final GridData gd_tree = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);

        tree.setLayoutData(gd_tree);
        // Initialise le treeviewer
        viewer.initializeTreeViewer(this, ModelManager.getInstance().getEditingDomain(), true, new IMenuListener()
        {
            @Override
            public void menuAboutToShow(final IMenuManager manager)
            {
                // Any Throwable from filling the context menu, including insertBefore not finding
                // its anchor id, is printed here instead of propagating out of the menu listener.
                try
                {
                    menuAboutToShowContextMenu(manager);
                }
                catch (final Throwable e)
                {
                    e.printStackTrace();
                }
            }
        });

        // A double click does exactly what the Edit action does, calling run directly whatever the
        // action's enabled state.
        viewer.addDoubleClickListener(new IDoubleClickListener()
        {

            // ouvre l'editeur par defaut de chaque objet tree
            public void doubleClick(DoubleClickEvent event)
            {
                openEditorAction.run();
            }
        });

        // Make the selection available to other views
        getSite().setSelectionProvider(viewer);

        // Make this view navigable by descendants tree.
        drillDownAdapter = new DrillDownAdapter(viewer);

        // The contributor gets the view's action bars and this part, which implements
        // IEditingDomainProvider, before any menu is shown.
        editingModelContributor = new EditingDomainActionBarContributor3();
        editingModelContributor.init(this.getViewSite().getActionBars());
        editingModelContributor.setActivePart(this);

        // Ajoute la référence à l'aide contextuelle
        PlatformUI.getWorkbench().getHelpSystem().setHelp(viewer.getControl(), "org.d2002.mytrain.core.viewer");

        // Création des actions
        //
        makeActions();

        // Initialise la barre d'action
        //
        IActionBars bars = getViewSite().getActionBars();
        // At creation the selection is empty, so the tool bar holds only the Edit and Menu
        // actions, both still disabled from makeActions.
        contributeToLocalToolBar(bars.getToolBarManager());
        bars.updateActionBars();

        // The pull-down menu is emptied before each show and refilled by the listener below, which
        // is needed because its UWL entries depend on the current selection.
        bars.getMenuManager().setRemoveAllWhenShown(true);
        bars.getMenuManager().addMenuListener(new IMenuListener()
        {

            @Override
            public void menuAboutToShow(final IMenuManager manager)
            {
                menuAboutToShowLocalPullDownMenu(manager);

                // Replaces the plain action items by extended ones
                if (manager instanceof ContributionManager)
                {
                    ContributionManager cm = (ContributionManager) manager;
                    try
                    {
                        // Reads the private JFace field "contributions" by reflection. Each plain
                        // ActionContributionItem is then replaced in place by an
                        // ExtendedActionContributionItem wrapping the same action. If the field is
                        // not found or not accessible, the exception is printed and the menu keeps
                        // its plain items.
                        Field field = ContributionManager.class.getDeclaredField("contributions");
                        field.setAccessible(true);
                        List<IContributionItem> contributions = (List<IContributionItem>) field.get(cm);
                        // Replacing by index with set keeps every item at its position, and this
                        // runs after all entries, FactoryManager's included, have been added.
                        for (int i = 0; i < contributions.size(); i++)
                        {
                            if (contributions.get(i) instanceof ActionContributionItem)
                            {
                                ActionContributionItem old = (ActionContributionItem) contributions.get(i);

                                contributions.set(i, new ExtendedActionContributionItem(old.getAction()));
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                bars.updateActionBars();
            }
        });

        // The site's selection provider is the viewer set above, so this view reacts to its own
        // tree's selection.
        getSite().getSelectionProvider().addSelectionChangedListener(this);

        // Paired with the dispose listener below, which unregisters the same listener instance
        // when the parent composite is disposed.
        ModelManager.getInstance().getResourceManager().addListener(listener);

        parent.addDisposeListener(new DisposeListener()
        {

            @Override
            public void widgetDisposed(DisposeEvent event)
            {
                ModelManager.getInstance().getResourceManager().removeListener(listener);

            }
        });

        // Called directly so the tree gets its input at creation without waiting for a
        // notification from the resource manager.
        listener.onInitialize();

    }

    private void menuAboutToShowLocalPullDownMenu(IMenuManager manager)
    {
        // Must come first: insertBefore and insertAfter throw IllegalArgumentException when no
        // item with the given id ("edit", the additions group, its "-end" marker) is in the menu.
        editingModelContributor.menuAboutToShow(manager);

        manager.insertBefore("edit", openEditorAction);

        drillDownAdapter.addNavigationActions(manager);

        manager.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, showVersionInformationAction);
        manager.insertBefore(IWorkbenchActionConstants.MB_ADDITIONS + "-end", actionDatabaseSave);
        manager.insertBefore(IWorkbenchActionConstants.MB_ADDITIONS + "-end", exploreEditingDomainAction);

        // Ajout des actions UWL
        try
        {
            // UWL actions are added only when the first selected element is an EObject; any
            // failure is logged and the rest of the menu is kept.
            Object selection = getSelectionFirstElement();
            if (selection instanceof EObject)
            {
                FactoryManager.getInstance().contributeToMenuManager(Activator.UWL_BROWSER_PULLDOWNMENU,
                        (EObject) selection, manager);
            }
        }
        catch (Exception e)
        {
            Activator.logger.error(e);
        }

    }

    /**
     * Remplit le menu contextuel de l'arbre.
     * 
     * @param manager
     */
    private void menuAboutToShowContextMenu(IMenuManager manager)
    {
        // Same order as the pull-down menu, but without the editing-domain explorer action and the
        // UWL contributions.
        editingModelContributor.menuAboutToShow(manager);

        drillDownAdapter.addNavigationActions(manager);

        manager.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, showVersionInformationAction);

        manager.insertBefore("edit", openEditorAction);
        manager.insertBefore(IWorkbenchActionConstants.MB_ADDITIONS + "-end", actionDatabaseSave);

    }

    private void contributeToLocalToolBar(IToolBarManager manager)
    {
        // The tool bar always holds these two actions; selectionChanged calls this again after
        // clearing it.
        manager.add(openEditorAction);
        manager.add(openMenu);

        Object selection = getSelectionFirstElement();
        try
        {
            if (selection instanceof EObject)
            {
            }
        }
        catch (Exception e)
        {
            Activator.logger.error(e);
        }

    }

    private void makeActions()
    {
        // Runs the save through LongProcessingAction, which passes it a progress monitor; the
        // IStatus returned by the resource manager's save is the action's result.
        actionDatabaseSave = new LongProcessingAction("Enregistrer")
        {
            @Override
            public IStatus run(IProgressMonitor monitor) throws Exception
            {
                return ModelManager.getInstance().getResourceManager().save(monitor, false, false);
            }
        };
        actionDatabaseSave.setToolTipText("Enregistrer les modifications");
        actionDatabaseSave.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_ETOOL_SAVE_EDIT));

        openEditorAction = new Action()
        {
            @Override
            public void run()
            {
                // Uses only the first element of a multiple selection.
                ISelection selection = viewer.getSelection();
                Object obj = ((IStructuredSelection) selection).getFirstElement();

                // calls open editor for the current selected item
                if (obj instanceof EObject)
                {

                    EObject eObject = (EObject) obj;

                    // EObjects open in EMFObjectEditor; any other element only produces an
                    // information dialog with its text.
                    EMFObjectEditor.openEditor(eObject);
                }
                else
                {
                    showMessage("Double-click detected on " + obj.toString());
                }
            }
        };

        openEditorAction.setText("Editer");
        openEditorAction.setToolTipText("Ouvrir l'éditeur");
        openEditorAction.setImageDescriptor(org.d2002.mytrain.core.Activator.getImageDescriptor("icons/EDIT32.PNG"));
        // Disabled until selectionChanged sees a selection it accepts.
        openEditorAction.setEnabled(false);

        openMenu = new Action()
        {
            private Event event;

            @Override
            public void run()
            {
                final ISelection selection = viewer.getSelection();
                final Object obj = ((IStructuredSelection) selection).getFirstElement();

                // shows the view menu for the current selected item
                if (obj instanceof EObject)
                {
                    EObject object = (EObject) obj;
                    IActionBars bars = getViewSite().getActionBars();
                    // Pops up the view's pull-down menu over the tree; since setRemoveAllWhenShown
                    // is on, the menu listener refills it for the current selection first.
                    MenuManager mm = (MenuManager) bars.getMenuManager();
                    ShowMenuListener.showMenu(mm, viewer.getControl());
                }
            } // run
        };

        openMenu.setText("Menu");
        openMenu.setToolTipText("Menu");
        openMenu.setImageDescriptor(org.d2002.mytrain.core.Activator.getImageDescriptor("icons/MENU32.PNG"));
        // Enabled and disabled together with the Edit action in selectionChanged.
        openMenu.setEnabled(false);

        /**
         * Shows the descriptor of the container holding the selected element.
         */
        showVersionInformationAction = new Action("Proprietés du conteneur")
        {
            @Override
            public void run()
            {
                ISelection selection = viewer.getSelection();

                Object obj = ((IStructuredSelection) selection).getFirstElement();
                // Looks up the descriptor of the container that holds the first selected element;
                // a null result leads to the "no information" dialog.
                ObjectContainerDescriptor ocd = ModelManager.getInstance().getResourceManager()
                        .getObjectContainerManager2().getObjectContainerDescriptor(obj);
                if (ocd != null)
                {
                    // Each field is put on its own line, so the message starts with a newline
                    // before the ID.
                    String msg = "";
                    msg += "\nID: " + ocd.getId();
                    msg += "\nAuthor: " + ocd.getAuthor();
                    msg += "\nVersion: " + ocd.getVersion();
                    msg += "\nCreation: " + ocd.getCreation();
                    msg += "\nModification: " + ocd.getModification();
                    msg += "\nURI: " + ocd.eResource().getURI();
                    msg += "\nURI: " + viewer.getSelection().getClass().getCanonicalName();

                    // The text goes to the console as well as to the dialog.
                    System.out.println(msg);

                    showMessage(msg);
                }
                else
                {
                    showMessage("no information");
                }
            }
        };

        showVersionInformationAction.setToolTipText("Afficher les propriétés du conteneur (version, auteur, date)");

        exploreEditingDomainAction = new Action()
        {
            @Override
            public void run()
            {
                // Replaces the tree input with every resource the editing domain has loaded; it
                // stays until onInitialize or onUninitialize sets the input again.
                viewer.setInput(getEditingDomain().getResourceSet());
            }
        };
        exploreEditingDomainAction.setText("Explore editing domain");
        exploreEditingDomainAction.setToolTipText("Explore all resources loaded by the editing domain");

        exploreEditingDomainAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_TOOL_NEW_WIZARD));

    }

    private void showMessage(String message)
    {
        // Modal information dialog over the shell of the tree.
        MessageDialog.openInformation(viewer.getControl().getShell(), "My Train Explorer", message);
    }

    /**
     * Passing the focus request to the viewer's control.
     */
    public void setFocus()
    {
        viewer.getControl().setFocus();
    }

    @Override
    public AdapterFactoryEditingDomain getEditingDomain()
    {
        // The same editing domain that createPartControl passes to initializeTreeViewer.
        return ModelManager.getInstance().getEditingDomain();
    }

    /**
     * If the adaptable object needs access to an IPropertySheetPage, we retrieve it here.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Object getAdapter(final Class key)
    {
        // Property sheet requests get this view's cached page; every other adapter type is left to
        // ViewPart.
        if (key.equals(IPropertySheetPage.class))
        {
            return getPropertySheetPage();
        }
        return super.getAdapter(key);
    }

    /**
     * We need to retrieve the PropertySheetPage, created on first use.
     */
    public IPropertySheetPage getPropertySheetPage()
    {
        // Created on the first call only; later calls return the same instance.
        if (this.propertySheetPage == null)
        {
            this.propertySheetPage = ModelManager.getInstance().createPropertySheetPage();
        }

        return this.propertySheetPage;
    }

    /**
     * Use this information to check whether or not an element is selected.
     * 
     * @return the first selected element, or null
     */
    private Object getSelectionFirstElement()
    {
        try
        {
            // Returns null for an empty selection, and also when the provider is missing or its
            // selection is not structured, because any exception is swallowed.
            return ((IStructuredSelection) this.getSite().getSelectionProvider().getSelection()).getFirstElement();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Null unless the view was built with the one-argument constructor.
     */
    private String objectContainerName;

    /**
     * Rebuilds the tool bar and updates the enablement of the editor and menu actions.
     */
    @Override
    public void selectionChanged(SelectionChangedEvent event)
    {
        // The tool bar is rebuilt from scratch on every selection change rather than updated.
        IActionBars bars = getViewSite().getActionBars();
        bars.getToolBarManager().removeAll();
        contributeToLocalToolBar(bars.getToolBarManager());

        bars.updateActionBars();

        // Only the first element decides. An empty or non-structured selection disables Edit and
        // Menu, and so does a first element that is an ObjectReferenceList. Any other first
        // element enables both; selecting an ObjectReferenceList node and then an EObject turns
        // them off and then on.
        if (!event.getSelection().isEmpty())
        {
            if (event.getSelection() instanceof StructuredSelection)
            {
                StructuredSelection selection = (StructuredSelection) event.getSelection();
                Object firstElement = selection.getFirstElement();

                if (firstElement instanceof ObjectReferenceList)
                {
                    openEditorAction.setEnabled(false);
                    openMenu.setEnabled(false);
                }
                else
                {
                    openEditorAction.setEnabled(true);
                    openMenu.setEnabled(true);
                }
            }
            else
            {
                openEditorAction.setEnabled(false);
                openMenu.setEnabled(false);
            }
            return;
        }
        else
        {
            openEditorAction.setEnabled(false);
            openMenu.setEnabled(false);
        }
    }

    /**
     * Both callbacks hand their work to SWTHelper.runInsideGUI with the tree, and they print any
     * exception instead of letting it out.
     */
    private ResourceManagerListener listener = new ResourceManagerListener()
    {

        @Override
        public void onInitialize()
        {
            SWTHelper.runInsideGUI(viewer.getTree(), new Runnable()
            {

                @Override
                public void run()
                {
                    try
                    {
                        // A name given to the constructor selects that container's model. If the
                        // lookup throws, for example because no container has that name, the error
                        // is printed and the previous input stays.
                        if (objectContainerName != null)
                        {
                            viewer.setInput(//
                                    ModelManager.getInstance().getResourceManager().getObjectContainerManager2()//
                                            .getObjectContainerByName(objectContainerName).getModel());
                        }
                        else
                        {
                            viewer.setInput(//
                                    ModelManager.getInstance().getResourceManager().getObjectContainerManager2()//
                                            .getModel());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

        }

        @Override
        public void onUninitialize()
        {
            SWTHelper.runInsideGUI(viewer.getTree(), new Runnable()
            {

                @Override
                public void run()
                {
                    try
                    {
                        // Clears the tree when the resources are uninitialized.
                        viewer.setInput(null);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

        }
    };
}
