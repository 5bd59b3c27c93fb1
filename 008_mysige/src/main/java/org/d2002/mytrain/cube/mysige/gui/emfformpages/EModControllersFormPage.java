/*
 * Builds the editor page for a command station's e-modules. The left column holds a tree of the
 * station's e-modules manager, an interface status panel under it and a button that opens a
 * message generator dialog. The right column is a scrollable area with a collapsible dashboard
 * section. When an EMod is selected in the tree, its controller is looked up and kept in a field,
 * and the dialog later hands it to the generator. Tree items can also be dragged out as text
 * carrying the selected object's URI. Tree labels gain an address, a new marker and a device
 * status, and their colours are delegated to the device item provider.
 */
package org.d2002.mytrain.cube.mysige.gui.emfformpages;

import org.d2002.crossplatform.eclipse.ui.forms.widgets.FormToolkitHelper;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainContentOverrider;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainTreeViewer;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedFormPage;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.modules.can.gui.CBusMessagesGeneratorComposite;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModController;
import org.d2002.mytrain.cube.mysige.gui.ewidget.GridDashBoardComposite;
import org.d2002.mytrain.cube.mysige.gui.ewidget.InterfaceStatComposite;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EMod;
import org.d2002.mytrain.cube.mysige.model.mysige.EModCAN;
import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNet;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDevice;
import org.d2002.mytrain.cube.mysige.model.mysige.provider.PicMcuDeviceItemProvider;
import org.d2002.swt.util.NoBorderGridComposite;
import org.d2002.swt.util.SimplifiedScrolledComposite;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class EModControllersFormPage extends EObjectBindedFormPage<CommandStationMYSIGE> {

	public static final String PAGENAME = "E-Modules";

	/**
	 * Controller of the EMod most recently selected in the tree. It is null until an EMod is first
	 * selected and is not cleared when the selection moves to something else, so the generator
	 * dialog always gets the last EMod picked, or null.
	 */
	private EModController eModController;

	private Section sctnDashBoard;

	private Label lblNewLabel;

	private Button btnCBusMessagesGenerator;

	private InterfaceStatComposite itfStatCmp;
	
	/**
	 * @wbp.parser.constructor
	 */
	public EModControllersFormPage(String id, String title) {
		super(id, title);
	}

	public EModControllersFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		final FormToolkit toolkit = managedForm.getToolkit();
		final ScrolledForm form = managedForm.getForm();
		form.setText("Gestion des E-Modules");
		Composite body = form.getBody();
		toolkit.decorateFormHeading(form.getForm());

		FormToolkitHelper.paintBordersFor(toolkit, body);

		// The body's two columns receive children in creation order: tree in column 1 row 1,
		// scrolled sections in column 2 spanning rows 1 to 3, the interface panel in column 1 row
		// 2 and the button in column 1 row 3.
		managedForm.getForm().getBody().setLayout(new GridLayout(2, false));
		
		// Multiple selection is allowed, but both the selection listener and the drag source only
		// look at the first selected element.
		final MyTrainTreeViewer treeViewer = new MyTrainTreeViewer(managedForm.getForm().getBody(), SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		treeViewer.setIconSize(32);
		Tree tree = treeViewer.getTree();
		managedForm.getToolkit().adapt(tree);
		GridData gd_tree = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gd_tree.widthHint = 300;
		tree.setLayoutData(gd_tree);
		treeViewer.initializeTreeViewer(this, ModelManager.getInstance().getEditingDomain(),
				false, null);
		treeViewer.setContentOverrider(new EmodControllerContentOverrider());
		// The tree's roots come from the e-modules manager of the bound command station, so the
		// binder must already hold its value when the content is created.
		treeViewer.setInput(getBinder().getEValue().getEModsManager());
		
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				
				// Only the first selected element counts; a multi-selection whose first item is
				// not an EMod leaves the stored controller unchanged.
				TreeSelection selection=(TreeSelection)treeViewer.getSelection();
				if(selection.getFirstElement()instanceof EMod)
				{
					EMod emod=(EMod)selection.getFirstElement();
					eModController=(EModController) FactoryManager.getInstance().getController(emod, true);
				}
			}
		});
		
		
		/*
		 * 
		 * D&D
		 * 
		 */
		final Transfer types[] = new Transfer[] { TextTransfer.getInstance() };
		final int operations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;
		final DragSource source = new DragSource(tree, operations);
		source.setTransfer(types);
		source.addDragListener(new DragSourceListener() {

			// Shared between the drag callbacks: set in dragStart, read in dragSetData and reset
			// in dragFinished.
			private EObject draggedEObject;

			@Override
			public void dragStart(DragSourceEvent event) {
				final TreeSelection selection = (TreeSelection) treeViewer
						.getSelection();
				// An empty selection gives a null first element, which fails instanceof, so doit
				// is false and SWT cancels the drag.
				if (selection.getFirstElement() instanceof EObject) {
					draggedEObject = (EObject) selection.getFirstElement();
					event.doit = true;
				} else {
					event.doit = false;
				}
			}

			@Override
			public void dragSetData(DragSourceEvent event) {
				// Whichever operation is chosen, the payload is only the URI string of the object
				// from dragStart, so a drop target must resolve the object from it.
				event.data = EMFHelper.getEObjectURI(draggedEObject).toString();
			}

			@Override
			public void dragFinished(DragSourceEvent event) {
				draggedEObject = null;
			}
		});
		/*
		 * FIN D&D
		 */
				
        ScrolledComposite scrolledSections = new SimplifiedScrolledComposite(managedForm.getForm().getBody(), SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        managedForm.getToolkit().adapt(scrolledSections);
        // The vertical span of 3 lets this area sit beside the tree, the interface panel and the
        // button. It grabs spare width but not height, and starts from an 80 pixel height hint.
        GridData gd_scrolledSectionsComposite = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 3);
        gd_scrolledSectionsComposite.heightHint = 80;
        scrolledSections.setLayoutData(gd_scrolledSectionsComposite);
        
        Composite scrolledSectionsClient = new NoBorderGridComposite(scrolledSections, SWT.NONE);
        managedForm.getToolkit().adapt(scrolledSectionsClient);
        
        sctnDashBoard = managedForm.getToolkit().createSection(scrolledSectionsClient, Section.TITLE_BAR | Section.TWISTIE);
        GridData gd_sctnDashBoard = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        sctnDashBoard.setLayoutData(gd_sctnDashBoard);
        sctnDashBoard.setText("Tableau de bord");
        // The dashboard section starts open; its twistie lets the user fold it.
        sctnDashBoard.setExpanded(true);       
		
        Composite sctnDashBoardClient = new NoBorderGridComposite(sctnDashBoard, SWT.NONE);
        managedForm.getToolkit().adapt(sctnDashBoardClient);
        sctnDashBoard.setClient(sctnDashBoardClient);
    
		//Dash Board panel
        final ScrolledComposite scrolledDashBoard = new SimplifiedScrolledComposite(sctnDashBoardClient, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        GridData gd_firstScroll = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        // This height hint keeps the dashboard's scroll area at a fixed starting height inside the
        // section.
        gd_firstScroll.heightHint = 381;
        scrolledDashBoard.setLayoutData(gd_firstScroll);
        
        Composite scrolledDashBoardClient = new NoBorderGridComposite(scrolledDashBoard, SWT.NONE);
        GridData gd_firstContent = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        scrolledDashBoardClient.setLayoutData(gd_firstContent);

		final GridDashBoardComposite gridDashBoard = new GridDashBoardComposite(scrolledDashBoardClient, SWT.NONE,2,10,450,130);
		gridDashBoard.setLayoutData(new GridData(SWT.FILL, GridData.FILL, true, true, 1, 1));
		gridDashBoard.setBackground(ResourceManager.getColor(SWT.COLOR_GRAY));
		// The parent is the form body, not the scrolled area, so this panel lands under the tree
		// in the first column.
		itfStatCmp = new InterfaceStatComposite(managedForm.getForm().getBody(), SWT.NONE);
		// The panel is bound to the interface of the same e-modules manager that feeds the tree.
		itfStatCmp.getBinder().setModel(getBinder().getEValue().getEModsManager().getInterface());

		managedForm.getToolkit().adapt(itfStatCmp, true, true);
		
		GridData gd_itfStat = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_itfStat.widthHint = 300;
		itfStatCmp.setLayoutData(gd_itfStat);
		
		btnCBusMessagesGenerator = new Button(managedForm.getForm().getBody(), SWT.NONE);
		managedForm.getToolkit().adapt(btnCBusMessagesGenerator, true, true);
		btnCBusMessagesGenerator.setText("Generation de Message");
		btnCBusMessagesGenerator.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The custom area is built only when the dialog opens, so it reads the controller
				// field at click time, not when the page was created.
				ExtendedMessageDialog.open(2, Display.getCurrent().getActiveShell(), "Generateur de messages CBUS", "Generateur de messages CBUS", 64, new QuestionCustomAreaAbstract<String>() {
					@Override
					public Control createCustomArea(Composite parent) {
						final CBusMessagesGeneratorComposite child=new CBusMessagesGeneratorComposite(parent, SWT.BORDER);
						
						// The command station controller is fetched from this page's binder by
						// class and cast to the station-specific type.
						child.setCommandStationController((CommandStationMYSIGEController) getBinder().getController(CommandStationMYSIGEController.class));
						child.setModuleController(eModController);
						final GridData layoutData=new GridData(SWT.FILL, SWT.FILL, true, true);
						child.setLayoutData(layoutData);
						return child;

					}
				});
			}
		});
	}

	/**
	 * This page creates no binders of its own; the interface panel sets its own model in
	 * createFormContent.
	 */
	@Override
	protected void createBinders() {

	}

	/*
	 * Overrider Strategy for displaying E-Module tree items
	 */
	public static class EmodControllerContentOverrider extends
			MyTrainContentOverrider {

		@Override
		public String getText(Object element) {
			// The label starts from the EMF text. For an EModCAN whose base label is L, with
			// address 7 and isNew true, the result is "L-0007[NEW]". The %04d format pads to four
			// digits, and longer addresses print in full.
			String text = EMFHelper.getText(element);
			if (element instanceof EModCAN) {
				text += "-" + String.format("%04d", ((EModCAN) element).getAddress());
				if(((EModCAN) element).isNew())
					text += "[NEW]";
			}
			// This check is separate from the EModCAN one, so an element matching both gets both
			// suffixes, the address first.
			if (element instanceof PicMcuDevice)
				text += " (" + PicMcuDeviceItemProvider.getTextStatic(element)
						+ ")";
			if (element instanceof EModMyNet) {
			}
			return text;
		}

		@Override
		public Color getBackground(Object element) {
			// Both colours are delegated for every element, not only PicMcuDevice instances.
			return PicMcuDeviceItemProvider.getBackgroundStatic(element);
		}

		@Override
		public Color getForeground(Object element) {
			return PicMcuDeviceItemProvider.getForegroundStatic(element);
		}
	}
}
