/*
 * Builds an SWT panel bound to a Topology for editing its links between modules and checking them.
 * A table lists each TopoLink with its two modules, their connectors and any error text, and rows
 * with errors are drawn in red. The Add, Remove and Modify buttons edit links through a property
 * dialog and TopologyHelper. The Detect and Validate buttons run the topology controller as long
 * tasks. Check and status buttons are tied directly to Topology features. When the bound Topology
 * changes, its controller is requested and the table is refilled from it.
 */
package org.d2002.mytrain.cube.mysige.controller.topology.gui;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainContentOverrider;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainTableViewer;
import org.d2002.mytrain.core.emf.ewidget.EButtonBoolean;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedControlledComposite;
import org.d2002.mytrain.core.emf.propertyview.QuestionCustomAreaProperties;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.mysige.controller.topology.TopologyController;
import org.d2002.mytrain.cube.mysige.controller.topology.TopologyHelper;
import org.d2002.mytrain.cube.mysige.gui.ewidget.EButtonEIStatus;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.TopoLink;
import org.d2002.mytrain.cube.mysige.model.mysige.Topology;
import org.d2002.swt.longprocessing.ILongProcessingRunnable;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Generic binding to a Topology model and its TopologyController; getModel(), getController() and
 * getBinder() come from the superclass.
 */
public class ETopologyLinkComposite extends EObjectBindedControlledComposite<Topology, TopologyController> {

	
	/**
	 * Created on the current display, so the composite must be built on the UI thread; it is
	 * released by the dispose listener added in the constructor.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private Table table;
	private MyTrainTableViewer tableViewer;
	private Button btnAdd;
	private Button btnRemove;
	private Label lblNewLabel;
	private Group grpLinks;
	private Button btnDetect;
	private Button btnValidate;
	private Button btnEnableValidation;
	private Group grpTopologie;
	private Button btnModifier;
	private Group groupValidation;
	private Button btnTopoOK;
	private Button btnRouteOK;
	private Button btnTcoOK;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public ETopologyLinkComposite(Composite parent, int style) {
		// Order matters: the toolkit is adapted to this composite before createContents() adapts
		// each child with it.
		super(parent, style);
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		
		createContents();
		createBinders();
	}

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 * @param feature
	 */
	public ETopologyLinkComposite(Composite parent, int style, EReference feature) {
		this(parent, style);
		// Restricts the binder to the given reference after the full construction has run.
		getBinder().setEStructuralFeatures(new EStructuralFeature[] {feature});
	}

	private void createContents() {
		// Two columns: the table spans four rows on the left, and the three groups plus the
		// trailing label fill the four cells on the right.
		setLayout(new GridLayout(2, false));
		
		// Tableau des liens
		{
			tableViewer = new MyTrainTableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
			table = tableViewer.getTable();
			table.setHeaderVisible(true);
			table.setLinesVisible(true);
			GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 4);
			gd_table.heightHint = 128;
			table.setLayoutData(gd_table);
			tableViewer.addColumn(128, "Module 1", SWT.CENTER);
			tableViewer.addColumn(32, "C1", SWT.NONE);
			tableViewer.addColumn(128, "Module 2", SWT.NONE);
			tableViewer.addColumn(32, "C2", SWT.NONE);
			tableViewer.addColumn(512, "Invalide", SWT.NONE);
			// The viewer is initialised with the editing domain only under RAP.
			if (CrossPlatformHelper.isRAP())
				tableViewer.initializeTableViewer(null, ModelManager.getInstance().getEditingDomain(), false, null);
			tableViewer.setContentOverrider(new MyTrainContentOverrider() {
				
				@Override
				public Image getImage(Object element) {
					return null;
				}
				
				@Override
				public String getColumnText(Object element, int columnIndex) {
					// The cast is safe here because acceptElement() only admits TopoLink elements.
					TopoLink info = (TopoLink)element;
					switch (columnIndex) {
						case 0: return EMFHelper.getText(info.getModule1());
						case 1: return Integer.toString(info.getConnector1());
						case 2: return EMFHelper.getText(info.getModule2());
						case 3: return Integer.toString(info.getConnector2());
						// Column 4 joins both error texts with a space between them.
						case 4: return Misc.Nz(info.getError1(),"") + " " + Misc.Nz(info.getError2(),"");
					}
					// Any column index beyond 4 shows "?".
					return "?";
				}
				
				@Override
				public Color getForeground(Object element, int columnIndex) {
					TopoLink info = (TopoLink)element;
					// Red is used when the two error texts together have at least one character;
					// otherwise null is returned.
					return Misc.Nz(info.getError1(),"").length()+Misc.Nz(info.getError2(),"").length() > 0 ? ResourceManager.getColor(SWT.COLOR_RED) : null;
				}
				@Override
				public boolean acceptElement(Object element) {
					return element instanceof TopoLink;
				}
				
				@Override
				public Image getColumnImage(Object element, int columnIndex) {
					TopoLink info = (TopoLink)element;
					switch (columnIndex) {
						// Only the two module columns show an icon, scaled to 24 and omitted when
						// the module is unset.
						case 0: return info.getModule1() == null ? null : ResourceManager.getScaledImage(EMFHelper.getImage(info.getModule1()),24);
						case 2: return info.getModule2() == null ? null : ResourceManager.getScaledImage(EMFHelper.getImage(info.getModule2()),24);
						default: return null;
					}
				}
			});
			tableViewer.addDoubleClickListener(new IDoubleClickListener() {
				
				@Override
				public void doubleClick(DoubleClickEvent event) {
					// Edits the first selected link in the property dialog, then lets
					// TopologyHelper react to the change once the dialog returns.
					TopoLink link = (TopoLink)tableViewer.getStructuredSelection().getFirstElement();
					ExtendedMessageDialog.open(
						2,
						Display.getCurrent().getActiveShell(),
						"Lien topologique",
						"",
						288,
						(QuestionCustomAreaAbstract) new QuestionCustomAreaProperties(link, 200)
					);
					TopologyHelper.notifyLinkChange(link);
				} 
			});
		}
		
		grpLinks = new Group(this, SWT.NONE);
		grpLinks.setText("Connections");
		grpLinks.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(grpLinks);
		
		grpLinks.setLayout(new GridLayout(1, false));

		// Bouton ajouter
		{
			btnAdd = new Button(grpLinks, SWT.NONE);
			btnAdd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			btnAdd.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The new link is added to the topology before the dialog opens, so it is
					// edited while already part of the model.
					TopoLink link = MySigEFactory.eINSTANCE.createTopoLink();
					((Topology)getBinder().getEValue()).getLink().add(link);
					ExtendedMessageDialog.open(
						2,
						Display.getCurrent().getActiveShell(),
						"Lien topologique",
						"",
						288,
						(QuestionCustomAreaAbstract) new QuestionCustomAreaProperties(link, 200)
					);
					// After editing, an invalid link is removed again and an error is shown; a
					// valid one is announced through notifyLinkChange.
					if (!TopologyHelper.validateLink(link)) {
						TopologyHelper.deleteLink(link);
						ExtendedMessageDialog.openError(null, "", "Données non valides");
					} else
						TopologyHelper.notifyLinkChange(link);
				}
			});
			toolkit.adapt(btnAdd, true, true);
			btnAdd.setText("Ajouter");
		}
		// Bouton supprimme
		{
			btnRemove = new Button(grpLinks, SWT.NONE);
			btnRemove.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			btnRemove.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Deletes the first selected row through TopologyHelper.
					TopoLink link = (TopoLink)tableViewer.getStructuredSelection().getFirstElement();
					TopologyHelper.deleteLink(link);
				}
			});
			toolkit.adapt(btnRemove, true, true);
			btnRemove.setText("Supprimmer");
		}
		
		// Bouton modifier		
		{
			btnModifier = new Button(grpLinks, SWT.NONE);
			btnModifier.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					TopoLink link = (TopoLink)tableViewer.getStructuredSelection().getFirstElement();
					// Does nothing when no row is selected; otherwise it behaves like a
					// double-click on the row.
					if (link != null) {
						ExtendedMessageDialog.open(
							2,
							Display.getCurrent().getActiveShell(),
							"Lien topologique",
							"",
							288,
							(QuestionCustomAreaAbstract) new QuestionCustomAreaProperties(link, 200)
						);
						TopologyHelper.notifyLinkChange(link);
					}
				}
			});
			btnModifier.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1));
			toolkit.adapt(btnModifier, true, true);
			btnModifier.setText("Modifier");
		}
		
		grpTopologie = new Group(this, SWT.NONE);
		grpTopologie.setText("Topologie");
		grpTopologie.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(grpTopologie);
		grpTopologie.setLayout(new GridLayout(1, false));
		
		// Bouton detecter
		{
			btnDetect = new Button(grpTopologie, SWT.NONE);
			btnDetect.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			toolkit.adapt(btnDetect, true, true);
			btnDetect.setText("Détecter");
			btnDetect.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Detection runs through LongProcessingHelper with a progress monitor. The
					// controller is looked up inside run(), so it reflects the topology bound at
					// the moment the task runs.
					LongProcessingHelper.run(
						"Détection de la topologie",
						EMFHelper.getImage(getModel()),
						new ILongProcessingRunnable() {
							@Override
							public IStatus run(IProgressMonitor monitor)
									throws Exception {
								TopologyController controller = getController();
								return controller.detectTopology(monitor);
							}
						}
					);
				}
			});
		}
		// Bouton valider
		{
			btnValidate = new Button(grpTopologie, SWT.NONE);
			btnValidate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			toolkit.adapt(btnValidate, true, true);
			btnValidate.setText("Valider");
			btnValidate.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					LongProcessingHelper.run(
							"Validité de la topologie",
							EMFHelper.getImage(getModel()),
							new ILongProcessingRunnable() {
								@Override
								public IStatus run(IProgressMonitor monitor)
										throws Exception {
									TopologyController controller = getController();
									// Same pattern as Detect, but it returns the status of
									// validateTopology.
									return controller.validateTopology(monitor);
								}
						});
					
				}
			});
		}
		
		groupValidation = new Group(this, SWT.NONE);
		groupValidation.setText("Validation");
		groupValidation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(groupValidation);
		groupValidation.setLayout(new GridLayout(1, false));
		
		// Case à cocher Validation automatique
		{
			// The checkbox reads and writes the Topology's TOPOLOGY__ENABLE_VALIATION feature
			// itself, so no listener is needed here.
			btnEnableValidation = new EButtonBoolean(groupValidation, SWT.CHECK, MySigEPackage.Literals.TOPOLOGY__ENABLE_VALIATION);
			toolkit.adapt(btnEnableValidation, true, true);
			btnEnableValidation.setText("Validité auto");
		}
		
		// Statut de validation de la topologie
		{
			// Each status button below is tied to one validation-status feature: topology, routes,
			// then TCO.
			btnTopoOK = new EButtonEIStatus(groupValidation, SWT.NONE, MySigEPackage.Literals.TOPOLOGY__TOPO_VALIDATION_STATUS);
			btnTopoOK.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			btnTopoOK.setText("Validation Topologie");
			toolkit.adapt(btnTopoOK, true, true);
		}

		// Statut de validation des routes
		{
			btnRouteOK = new EButtonEIStatus(groupValidation, SWT.NONE, MySigEPackage.Literals.TOPOLOGY__ROUTE_VALIDATION_STATUS);
			btnRouteOK.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			btnRouteOK.setText("Calcul des itinéraires");
			toolkit.adapt(btnRouteOK, true, true);
		}
		
		// Statut de validation des TCO
		{
			btnTcoOK = new EButtonEIStatus(groupValidation, SWT.NONE, MySigEPackage.Literals.TOPOLOGY__TCO_VALIDATION_STATUS);
			btnTcoOK.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			btnTcoOK.setText("Validité du TCO");
			toolkit.adapt(btnTcoOK, true, true);
		}
		
		// Occupies the fourth cell of the right column next to the table.
		lblNewLabel = new Label(this, SWT.NONE);
		toolkit.adapt(lblNewLabel, true, true);
	}

	private void createBinders() {
	}
	
	@Override
	protected void onBindedValueChanged(Topology value) {
		// The controller is requested with flag true and the result is discarded. This happens
		// before the table receives the bound value as its input.
		FactoryManager.getInstance().getController(value, true);
		tableViewer.setInput(getBinder().getEValue());
	}
}
