/*
 * Shows the topology of a bound EModTrack in two SWT tables: one row per connector, giving the
 * neighbouring track or a buffer stop, and one row per topology link from the model's link
 * reference. The constructor builds the widgets through a FormToolkit, and whenever the bound
 * value changes, loadData refills both tables from the controller's topology and the bound model.
 * A link is edited through a property dialog, opened from the Modifier button or by
 * double-clicking a row, and TopologyHelper is then notified of the change. Under RAP, both
 * viewers are also initialized with the shared editing domain, and the connector table gets a
 * context menu that lists the routes.
 */
package org.d2002.mytrain.cube.mysige.controller.topology.gui;

import java.util.ArrayList;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainContentOverrider;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainTableViewer;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedControlledComposite;
import org.d2002.mytrain.core.emf.propertyview.QuestionCustomAreaProperties;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackController;
import org.d2002.mytrain.cube.mysige.controller.topology.ITrackTopologyDescriptor;
import org.d2002.mytrain.cube.mysige.controller.topology.TopologyHelper;
import org.d2002.mytrain.cube.mysige.controller.topology.TopologyNextTrack;
import org.d2002.mytrain.cube.mysige.controller.topology.TopologyRoute;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.TopoLink;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaText;
import org.d2002.util.misc.Misc;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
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
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ETrackTopologyComposite extends EObjectBindedControlledComposite<EModTrack, EModTrackController<EModTrack>> {
	/**
	 * The toolkit is created from Display.getCurrent(), so this composite must be built on the UI
	 * thread; the dispose listener in the constructor releases it.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	private Table 			cnxTable;
	private MyTrainTableViewer 	cnxTableViewer;
	private Button btnAdd;
	private Button btnRemove;
	private Button btnModifier;
	private List list;
	private MyTrainTableViewer connectorTableViewer;
	private Table connectorTable;
	private Group grpConnecteurs;
	private Group grpConnections;

	/**
	 * Create the composite.
	 */
	public ETrackTopologyComposite(Composite parent, int style) {
		super(parent, style);
		
		// The toolkit owns the resources of every widget it adapts, so it is freed when this
		// composite is disposed rather than left to the garbage collector.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);

		// Ecran
		createContents();
		
		// Databinders
		createBinders();
	}

	/**
	 * Same widgets, but the binder is limited to the single given reference, so only changes to
	 * that feature trigger onBindedValueChanged.
	 */
	public ETrackTopologyComposite(Composite parent, int style, EReference feature) {
		this(parent, style);
		getBinder().setEStructuralFeatures(new EStructuralFeature[]{feature});
	}
	
	private void createContents() {
		this.setLayout(new GridLayout(1, false));
		
		grpConnecteurs = new Group(this, SWT.NONE);
		grpConnecteurs.setText("Connecteurs");
		grpConnecteurs.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		toolkit.adapt(grpConnecteurs);
		grpConnecteurs.setLayout(new GridLayout(2, false));
		connectorTableViewer = new MyTrainTableViewer(grpConnecteurs, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		connectorTable = connectorTableViewer.getTable();
		// The table fills column one of a two-column grid and spans five rows; the five empty
		// labels created after the overrider fill column two of those rows.
		connectorTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 5));
		connectorTable.setHeaderVisible(true);
		connectorTable.setLinesVisible(true);
		
		connectorTableViewer.addColumn(128, "Connecteurs", SWT.CENTER);
		connectorTableViewer.addColumn(128, "Module", SWT.CENTER);
		connectorTableViewer.addColumn(96, "Dir. sortie 1", SWT.NONE);
		connectorTableViewer.addColumn(96, "Dir. entrée 2", SWT.NONE);
		connectorTableViewer.addColumn(96, "Polarité ", SWT.NONE);
		
		// The context menu and the ArrayContentProvider are installed only under RAP; elsewhere
		// the viewer keeps whatever defaults MyTrainTableViewer supplies.
		if (CrossPlatformHelper.isRAP()) {
			connectorTableViewer.initializeTableViewer(null, ModelManager.getInstance().getEditingDomain(), false, new IMenuListener() {
				@SuppressWarnings("unchecked")
				public void menuAboutToShow(IMenuManager manager) {
					
					// The menu is rebuilt each time it opens, and the first selected element is
					// null when nothing is selected, so the action is only added further down when
					// a row exists.
					final TopologyNextTrack<EModTrackController<EModTrack>> info = (TopologyNextTrack<EModTrackController<EModTrack>>)connectorTableViewer.getStructuredSelection().getFirstElement();
					Action action = new Action("Itinéraires") {
						@Override
						public void run() {
							StringBuffer sb = new StringBuffer();
							// Routes are gathered for the connector the selected row starts from,
							// one route's toString per line, and then shown read-only in a
							// scrolling text area.
							for (TopologyRoute r : getController().getTopology().getRoute(info.getFromConnector())) {
								sb.append(r.toString() + "\n"); //$NON-NLS-1$
							}
							QuestionCustomAreaText customerAreaBuilder = new QuestionCustomAreaText(SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.V_SCROLL, 150, sb.toString());
							// The dialog's response is read but not used; it is shown only for
							// information.
							ExtendedMessageDialog.open(
								MessageDialog.QUESTION, 
								connectorTableViewer.getTable().getShell(), 
								"Itinéraires", // $NON-NLS-1$
								"Détails des itinéraires", // $NON-NLS-1$ 
								SWT.NONE, 
								customerAreaBuilder
							).getResponse();
							
						}
					};
					if (info != null) {
						manager.add(action);
					}
				}
			});
			connectorTableViewer.setContentProvider(new ArrayContentProvider());
		}
		connectorTableViewer.setContentOverrider(new MyTrainContentOverrider() {
			
			@Override
			public boolean acceptElement(Object element) {
				return element instanceof TopologyNextTrack<?>;
			}
			
			@Override
			public String getColumnText(Object element, int columnIndex) {
				TopologyNextTrack<EModTrackController<EModTrack>> info = (TopologyNextTrack<EModTrackController<EModTrack>>)element;
				switch (columnIndex) {
				case 0:
					// A negative target connector marks a buffer-stop row, as built in loadData
					// with -1. For example, connector 2 linked to connector 0 of its neighbour
					// prints "2->0", while an unconnected connector 3 prints just "3".
					return info.getToConnector() < 0 ? String.format("%d", info.getFromConnector()) : String.format("%d->%d", info.getFromConnector(), info.getToConnector());
				case 1:
					// For buffer-stop rows the next-track controller is null, so the negative
					// check must come before any call on it.
					return info.getToConnector() < 0 ? "Heurtoir" : EMFHelper.getText(info.getNextTrackController().getModel());
				case 2:
					return info.getToConnector() < 0 ? "" : info.getFromConnectorExitingDirectionOfTravel().toStringExit();
				case 3:
					return info.getToConnector() < 0 ? "" : info.getToConnectorExitingDirectionOfTravel().toStringEntry();
				case 4:
					return info.getToConnector() < 0 ? "" : info.isPolarityChange() ? "Inversée" : "Identique";
				}
				// Reached only for a column index outside the five columns declared above.
				return "?"; //$NON-NLS-1$
			}
			
			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				TopologyNextTrack<EModTrackController<EModTrack>> info = (TopologyNextTrack<EModTrackController<EModTrack>>)element;
				switch (columnIndex) {
				case 1:
					// Only rows with a real neighbour and a non-null model get an icon, scaled to
					// 24 pixels; the other columns have none.
					return info.getToConnector() < 0 ? null : info.getNextTrackController().getModel() == null ? null : ResourceManager.getScaledImage(EMFHelper.getImage(info.getNextTrackController().getModel()), 24);
				}
				return null;
			}
			
			@Override
			public Color getForeground(Object element, int columnIndex) {
				TopologyNextTrack<EModTrackController<EModTrack>> info = (TopologyNextTrack<EModTrackController<EModTrack>>)element;
				// A buffer-stop row is drawn in red in every column, whatever the column index.
				return info.getToConnector() < 0 ? SWTResourceManager.getColor(SWT.COLOR_RED) : null;
			}
		});
		
		new Label(grpConnecteurs, SWT.NONE);
		
		new Label(grpConnecteurs, SWT.NONE);
		
		new Label(grpConnecteurs, SWT.NONE);
		
		new Label(grpConnecteurs, SWT.NONE);
		
		new Label(grpConnecteurs, SWT.NONE);
		
		grpConnections = new Group(this, SWT.NONE);
		grpConnections.setText("Connections");
		// In the parent's one-column layout this group does not grab horizontal space and spans
		// four rows.
		grpConnections.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 4));
		toolkit.adapt(grpConnections);
		grpConnections.setLayout(new GridLayout(2, false));
		cnxTableViewer = new MyTrainTableViewer(grpConnections, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		cnxTable = cnxTableViewer.getTable();
		// Like the connector table, this one spans five rows of column one; the Modifier button
		// and the four empty labels below fill column two.
		cnxTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 5));
		cnxTable.setHeaderVisible(true);
		cnxTable.setLinesVisible(true);
		
		cnxTableViewer.addColumn(128, "Module 1", SWT.CENTER);
		cnxTableViewer.addColumn(32, "C1", SWT.NONE);
		cnxTableViewer.addColumn(128, "Module 2", SWT.NONE);
		cnxTableViewer.addColumn(32, "C2", SWT.NONE);
		cnxTableViewer.addColumn(512, "Erreur(s)", SWT.NONE);

		if (CrossPlatformHelper.isRAP()) {
			// Outside RAP no initialization is done here, and unlike the connector table no
			// context menu is given.
			cnxTableViewer.initializeTableViewer(null, ModelManager.getInstance().getEditingDomain(), false, null);
		}
		cnxTableViewer.setContentOverrider(new MyTrainContentOverrider() {
			
			@Override
			public Image getImage(Object element) {
				return null;
			}
			
			@Override
			public boolean acceptElement(Object element) {
				return element instanceof TopoLink;
			}
			
			@Override
			public String getColumnText(Object element, int columnIndex) {
				TopoLink info = (TopoLink)element;
				switch (columnIndex) {
				case 0:
					return EMFHelper.getText(info.getModule1());
				case 1:
					return Integer.toString(info.getConnector1());
				case 2:
					return EMFHelper.getText(info.getModule2());
				case 3:
					return Integer.toString(info.getConnector2());
				case 4:
					// Both error texts are joined with a space, with Misc.Nz supplying an empty
					// string as the fallback for each, so the cell is a single space when neither
					// error is set.
					return Misc.Nz(info.getError1(), "") + " " + Misc.Nz(info.getError2(), "");
				}
				return "?"; //$NON-NLS-1$
			}
			
			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				TopoLink info = (TopoLink)element;
				switch (columnIndex) {
				case 0:
					return info.getModule1() == null ? null : ResourceManager.getScaledImage(EMFHelper.getImage(info.getModule1()), 24);
				case 2:
					return info.getModule2() == null ? null : ResourceManager.getScaledImage(EMFHelper.getImage(info.getModule2()), 24);
				}
				return null;
			}
			
			@Override
			public Color getForeground(Object element, int columnIndex) {
				TopoLink info = (TopoLink)element;
				// The row turns red when the two error texts have a combined length above zero.
				// For example, error1 "x" and error2 null give 1 + 0 = 1, so the row is red; two
				// empty errors give 0, so the default colour is kept.
				return Misc.Nz(info.getError1(), "").length() + Misc.Nz(info.getError2(), "").length() > 0 ? SWTResourceManager.getColor(SWT.COLOR_RED) : null;
			}
		});
		
		btnModifier = new Button(grpConnections, SWT.NONE);
		btnModifier.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnModifier.addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("unchecked")
			@Override
			public void widgetSelected(SelectionEvent e) {
				// With no row selected the first element is null, and the button then does
				// nothing.
				TopoLink link = (TopoLink)cnxTableViewer.getStructuredSelection().getFirstElement();
				if (link != null) {
					ExtendedMessageDialog.open(
						MessageDialog.INFORMATION, 
						Display.getCurrent().getActiveShell(), 
						"Lien topologique", 
						"", 
						SWT.OK | SWT.CANCEL, 
						new QuestionCustomAreaProperties(link, 200)
					);
					// The dialog's return value is not checked, so the change notification is sent
					// after both OK and Cancel.
					TopologyHelper.notifyLinkChange(link);
				}
			}
		});
		toolkit.adapt(btnModifier, true, true);
		btnModifier.setText("Modifier");
		
		new Label(grpConnections, SWT.NONE);
		
		new Label(grpConnections, SWT.NONE);
		
		new Label(grpConnections, SWT.NONE);
		
		new Label(grpConnections, SWT.NONE);
		
		cnxTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// A double-click performs the same edit as the Modifier button: it opens the
				// property dialog on the first selected link, then notifies the change.
				TopoLink link = (TopoLink)cnxTableViewer.getStructuredSelection().getFirstElement();
				ExtendedMessageDialog.open(
					MessageDialog.INFORMATION, 
					Display.getCurrent().getActiveShell(), 
					"Lien topologique", 
					"", 
					SWT.OK | SWT.CANCEL, 
					new QuestionCustomAreaProperties(link, 200)
				);
				TopologyHelper.notifyLinkChange(link);
			}
		});
		
	}
	
	private void createBinders() {

	}

	/**
	 * Called by the binder when the bound EModTrack changes; both tables are rebuilt from scratch
	 * rather than updated in place.
	 */
	@Override
	protected void onBindedValueChanged(EModTrack value) {
		loadData();
	}
	
	private void loadData() {
		// The list gets exactly one entry per connector index, from 0 up to the number of
		// connector details in the controller's descriptor, so row order follows connector
		// numbering.
		java.util.List<TopologyNextTrack<?>> list = new ArrayList<TopologyNextTrack<?>>();
		for (int i = 0; i < getController().getTopologyDescriptor().getConnectorDetails().size(); i++) {
			// A null result means the topology has no neighbour on connector i; the placeholder
			// built in the else branch keeps a row for it.
			TopologyNextTrack<?> nt = getController().getTopology().getNextTrack(i);
			if (nt != null) {
				list.add(nt);
			} else {
				// No neighbour on this connector: show it as a buffer stop
				list.add(new TopologyNextTrack(null, false, i, -1, ITrackTopologyDescriptor.DirectionOfTravel.undefined, ITrackTopologyDescriptor.DirectionOfTravel.undefined));
			}
		}
		connectorTableViewer.setInput(list);
		// The links come from the bound model's link reference, converted to a plain object list
		// for the viewer.
		cnxTableViewer.setInput(EMFHelper.getObjectReferenceList(getBinder().getEValue().getLink()));
	}
}
