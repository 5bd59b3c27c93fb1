/*
 * Edits the point list of a bound CommandStationSPROG2. The list is shown in a two-column table
 * with Edit, Add and Delete buttons beside it. Whenever the binder's value changes, the selection
 * is cleared and initDataBindings points the viewer at an observable of the new station's point
 * list. Additions and removals in the model then show up in the table. Selecting a row sets
 * currentPoint, which enables Edit and Delete. Add inserts before currentPoint or appends, Delete
 * removes it, and Edit opens a dialog with an EPointEditorComposite bound to it.
 */
package org.d2002.mytrain.cube.sprog.gui.widget;

import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.sprog.model.sprog.CommandStationSPROG2;
import org.d2002.mytrain.cube.sprog.model.sprog.PointSPROG;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogFactory;
import org.d2002.mytrain.cube.sprog.model.sprog.SprogPackage;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.databinding.viewers.ObservableMapLabelProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class EPointTableComposite extends EObjectBindedComposite<CommandStationSPROG2> {
	private FormToolkit toolkit;
	private Table table;
	private TableViewer tableViewer;
	private Button btnAdd;
	private Button btnDelete;
	private Button btnEdit;


	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public EPointTableComposite(Composite parent, int style) {
		super(parent, style);
		createContents();
		// The listener is registered after createContents because setCurrentPoint uses btnDelete
		// and btnEdit, which must already exist.
		getBinder().addListener(new IBinderAdapter<CommandStationSPROG2>() {
			@Override
			public void notifyValueChanged(IBinder<CommandStationSPROG2> binder, CommandStationSPROG2 oldValue,
					CommandStationSPROG2 newValue) {
				// The selection is cleared before rebinding, so a point from the previous station
				// cannot stay selected and the buttons stay disabled until a new row is picked.
				setCurrentPoint(null);
				initDataBindings();
			}
		});
	}

	/**
	 * Create contents of the composite.
	 */
	private void createContents() {
		toolkit = new FormToolkit(Display.getCurrent());
		setLayout(new GridLayout(2, false));

		// The viewer fills the first cell of the two-column grid. The button composite takes the
		// second.
		tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		table = tableViewer.getTable();
		// The table fills the space vertically but does not grab extra horizontal space.
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));
		table.setHeaderVisible(true);
		toolkit.adapt(table);

		// Column order must match the feature order given to observeMaps in initDataBindings. The
		// first column shows POINT_SPROG__NAME and the second POINT_SPROG__ADDRESS.
		TableViewerColumn tableViewerColumnName = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnValue = tableViewerColumnName.getColumn();
		tblclmnValue.setWidth(64);
		tblclmnValue.setText("Numero");
		
		TableViewerColumn tableViewerColumnAdresse = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnDecoderValue = tableViewerColumnAdresse.getColumn();
		tblclmnDecoderValue.setWidth(256);
		tblclmnDecoderValue.setText("Adresse");
		
		Composite cmpButton = new Composite(this, SWT.NONE);
		cmpButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(cmpButton);
		cmpButton.setLayout(new GridLayout(1, false));
		
		btnEdit = new Button(cmpButton, SWT.NONE);
		btnEdit.setImage(ResourceManager.Overlay.OVL_EDIT.getImage());
		// Edit and Delete start disabled, and only setCurrentPoint enables them.
		btnEdit.setEnabled(false);
		GridData gd_btnEdit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnEdit.heightHint = 32;
		btnEdit.setLayoutData(gd_btnEdit);
		toolkit.adapt(btnEdit, true, true);
		btnEdit.setText("Editer");
		
		btnEdit.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The dialog's custom area builds an EPointEditorComposite whose binder is given
				// currentPoint itself. The dialog's answer is not read.
				if (currentPoint != null) {
					ExtendedMessageDialog.open(MessageDialog.INFORMATION, btnEdit.getShell(), "Edition d'une aiguille", "Veuillez modifier les propri\u00e9t\u00e9s de l'aiguille puis cliquez sur OK", SWT.OK, new QuestionCustomAreaAbstract() {
						
						@Override
						public Control createCustomArea(Composite parent) {
							EPointEditorComposite cmp = new EPointEditorComposite(parent, SWT.NONE);
							cmp.getBinder().setModel(currentPoint);
							return cmp;
						}
					});
				}
				
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});

		btnAdd = new Button(cmpButton, SWT.NONE);
		GridData gd_btnAdd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnAdd.heightHint = 32;
		btnAdd.setLayoutData(gd_btnAdd);
		toolkit.adapt(btnAdd, true, true);
		btnAdd.setText("Ajouter une fonction");
		btnAdd.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ADD));
		
		btnAdd.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each new point gets a placeholder name and address 1. currentPoint is not
				// changed, so the selection and the button states stay as they were.
				PointSPROG newPoint = SprogFactory.eINSTANCE.createPointSPROG();
				newPoint.setName("<sans nom>");
				newPoint.setAddress(1);
				// Insert before the selected point, or append when nothing is selected
				int index = getBinder().getEValue().getPoint().indexOf(currentPoint); 
				// For example, with points [A, B, C] and B selected, index is 1 and the new point
				// lands between A and B. With no selection, or a point no longer in the list,
				// indexOf gives -1 and the point is appended.
				if (index != -1) {
					getBinder().getEValue().getPoint().add(index, newPoint);
				} else {
					getBinder().getEValue().getPoint().add(newPoint);
				}
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		btnDelete = new Button(cmpButton, SWT.NONE);
		btnDelete.setEnabled(false);
		GridData gd_btnDelete = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnDelete.heightHint = 32;
		btnDelete.setLayoutData(gd_btnDelete);
		toolkit.adapt(btnDelete, true, true);
		btnDelete.setText("Supprimer");
		btnDelete.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_DELETE));
		
		btnDelete.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (currentPoint != null) {
					// After removal the selection is cleared, so Delete and Edit are disabled and
					// Add no longer tries to insert before the removed point.
					getBinder().getEValue().getPoint().remove(currentPoint);
					setCurrentPoint(null);
				}
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	/**
	 * The label provider reads name and address through observable maps over the content
	 * provider's known elements, so edits to those attributes refresh the rows. The list
	 * observable targets the station held by the binder at call time, which is why this method
	 * runs again on every value change.
	 */
	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		ObservableListContentProvider listContentProvider = new ObservableListContentProvider();
		IObservableMap[] observeMaps = EMFObservables.observeMaps(listContentProvider.getKnownElements(), new EStructuralFeature[]{SprogPackage.Literals.POINT_SPROG__NAME, SprogPackage.Literals.POINT_SPROG__ADDRESS});
		tableViewer.setLabelProvider(new ObservableMapLabelProvider(observeMaps));
		tableViewer.setContentProvider(listContentProvider);
		
		IObservableList decoderCVObserveList = EMFObservables.observeList(Realm.getDefault(), getBinder().getEValue(),
				SprogPackage.Literals.COMMAND_STATION_SPROG2__POINT );
		tableViewer.setInput(decoderCVObserveList);
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				try {
					IStructuredSelection selection = ((IStructuredSelection)event.getSelection());
					// An empty selection gives a null first element, which fails instanceof. In
					// that case currentPoint and the button states are left unchanged.
					if (selection.getFirstElement() instanceof PointSPROG) {
						setCurrentPoint((PointSPROG)selection.getFirstElement());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return bindingContext;
	}
	/**
	 * The point selected in the table, or null. The Edit, Add and Delete handlers all read it, and
	 * setCurrentPoint is the single place it is written.
	 */
	private PointSPROG currentPoint = null;
	private void setCurrentPoint(PointSPROG point) {
		currentPoint = point;
		// Both buttons' enabled state is derived from currentPoint here so they never drift out of
		// sync with the selection.
		btnDelete.setEnabled(currentPoint != null);
		btnEdit.setEnabled(currentPoint != null);
	}
}
