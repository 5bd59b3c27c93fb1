/*
 * Lists the configuration variables of the bound decoder in a table ordered by CV number, with
 * columns for number, command-station value, decoder value and status. Each time the binder's
 * decoder changes, the listener registered in the constructor rebuilds the label and content
 * providers and points the viewer at an observable list of that decoder's CV feature. Cell text
 * comes from EMF observe maps, so edits to those four features on listed variables refresh the
 * table, and text colour and font follow each variable's status. A bound label beneath the table
 * shows the decoder's last modified CV, and selection listeners are forwarded to the inner viewer.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget;

import org.d2002.mytrain.core.emf.ObservableMapLabelColorFontProvider;
import org.d2002.mytrain.core.emf.ewidget.ELabel;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.util.misc.FontHelper;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.ResourceManager;

public class EDecoderCVTable extends EObjectBindedComposite<Decoder> {
    private FormToolkit toolkit;
    private Table table;
    private TableViewer tableViewer;
    private TableColumn tblclmnNewColumn;
    private TableViewerColumn tableViewerColumn_1;
    private TableColumn tblclmnNewColumn_1;
    private TableViewerColumn tableViewerColumn_2;
    private TableViewerColumn tableViewerColumn;
    private TableColumn tblclmnName;
    private Label lblNewLabel;
    private Label lblNewLabel_1;




    public EDecoderCVTable(Composite parent, int style) {
        super(parent, style);
        createContents();
        // Binders are attached after createContents because the change listener calls
        // initDataBindings, which needs tableViewer to exist.
        addBinders();
    }
    
    private void addBinders() {
        // refresh de la table si binder change
        getBinder().addListener(new IBinderAdapter<Decoder>() {
            @Override
            public void notifyValueChanged(IBinder<Decoder> binder, Decoder oldValue, Decoder newValue) {
                // Runs on every decoder change, replacing the providers and input, so the table
                // always shows the newly bound decoder's list.
                initDataBindings();
            }
        });
    }

    private void createContents() {
        toolkit = new FormToolkit(Display.getCurrent());

        setLayout(new GridLayout(2, false));
        
        tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
        table = tableViewer.getTable();
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        table.setHeaderVisible(true);
        
        toolkit.adapt(table);
        
        // Orders configuration variables by ascending number: comparing CV 29 with CV 1 gives 28,
        // a positive value, so CV 1 is listed first. Any other pair falls back to the default
        // sorter.
        tableViewer.setSorter(new ViewerSorter() {
            @Override
            public int compare(Viewer viewer, Object e1, Object e2) {
                if ((e1 instanceof ConfigurationVariable) && (e2 instanceof ConfigurationVariable)) {
                    int n1 = ((ConfigurationVariable)e1).getNumber();
                    int n2 = ((ConfigurationVariable)e2).getNumber();
                    return n1 - n2;
                }
                return super.compare(viewer, e1, e2);
            }
        });

        // The column order here must match the feature order given to the observe maps in
        // initDataBindings: number, value, decoder value, status.
        tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
        tblclmnName = tableViewerColumn.getColumn();
        tblclmnName.setWidth(64);
        tblclmnName.setText("Numero");
                
        
        tableViewerColumn_1 = new TableViewerColumn(tableViewer, SWT.NONE);
        tblclmnNewColumn = tableViewerColumn_1.getColumn();
        tblclmnNewColumn.setWidth(64);
        tblclmnNewColumn.setText("Centrale");
        
        tableViewerColumn_2 = new TableViewerColumn(tableViewer, SWT.NONE);
        tblclmnNewColumn_1 = tableViewerColumn_2.getColumn();
        tblclmnNewColumn_1.setWidth(64);
        tblclmnNewColumn_1.setText("Decodeur");
        
        tableViewerColumn_2 = new TableViewerColumn(tableViewer, SWT.NONE);
        tblclmnNewColumn_1 = tableViewerColumn_2.getColumn();
        tblclmnNewColumn_1.setWidth(128);
        tblclmnNewColumn_1.setText("Etat");
        
        lblNewLabel_1 = new Label(this, SWT.NONE);
        toolkit.adapt(lblNewLabel_1, true, true);
        lblNewLabel_1.setText("Dernier CV programm\u00E9");
        FontHelper.modifyFont(lblNewLabel_1, SWT.BOLD, null, null, null);
        
        // Bound to the decoder's LAST_MODIFIED_CV feature, so it follows the same decoder as the
        // table.
        lblNewLabel = new ELabel<Integer>(this, SWT.NONE, Cube_dccPackage.Literals.DECODER__LAST_MODIFIED_CV) {
        };
        lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        toolkit.adapt(lblNewLabel, true, true);
    }

    @Override
    protected void checkSubclass() {
        // Disable the check that prevents subclassing of SWT components
    }
    protected DataBindingContext initDataBindings() {
        // Derived bold and italic fonts are created on each call and captured by the label
        // provider built below.
        Font bold = FontHelper.modifyFont(tableViewer.getTable().getFont(), SWT.BOLD);
        Font italic = FontHelper.modifyFont(tableViewer.getTable().getFont(), SWT.ITALIC);
        DataBindingContext bindingContext = new DataBindingContext();
        ObservableListContentProvider listContentProvider = new ObservableListContentProvider();
        // The maps observe the four features on every element the content provider knows about,
        // which keeps the label provider's cell text current when a variable's number, values or
        // status change.
        IObservableMap[] observeMaps = EMFObservables.observeMaps(listContentProvider.getKnownElements(), new EStructuralFeature[]{Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__NUMBER, Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE, Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__DECODER_VALUE, Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__STATUS});
        tableViewer.setLabelProvider(new ObservableMapLabelColorFontProvider(observeMaps) {
            @Override
            public Color getForeground(Object element) {
                ConfigurationVariable cv = (ConfigurationVariable) element;
                // NOT_READ is grey, MODIFIED blue, CONFLICT and ERROR red; any other status
                // returns null and keeps the default colour.
                switch (cv.getStatus()) {
                    case NOT_READ:
                        return ResourceManager.getColor(SWT.COLOR_GRAY);
                    case MODIFIED:
                        return ResourceManager.getColor(SWT.COLOR_BLUE);
                    case CONFLICT:
                        return ResourceManager.getColor(SWT.COLOR_RED);
                    case ERROR:
                        return ResourceManager.getColor(SWT.COLOR_RED);
                }
                return null;
            }
            @Override
            public Font getFont(Object element) {
                ConfigurationVariable cv = (ConfigurationVariable) element;
                // MODIFIED and CONFLICT rows are italic and ERROR rows bold; NOT_READ and any
                // other status keep the table's font.
                switch (cv.getStatus()) {
                case NOT_READ:
                    return null;
                case MODIFIED:
                    return italic;
                case CONFLICT:
                    return italic;
                case ERROR:
                    return bold;
                }
                return null;
            }
        });
        tableViewer.setContentProvider(listContentProvider);
        // Observes the decoder's CV list in the default realm, so added or removed variables
        // appear in or vanish from the table without a manual refresh.
        IObservableList decoderCVObserveList = EMFObservables.observeList(Realm.getDefault(), (EObject) getBinder().getEValue(), Cube_dccPackage.Literals.DECODER__CV);
        tableViewer.setInput(decoderCVObserveList);
        return bindingContext;
    }
    /**
     * Forwards to the inner viewer so callers can react to row selection, for example by passing
     * the selected variable to an editor.
     */
    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        tableViewer.addSelectionChangedListener(listener);
    }

    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
        tableViewer.removeSelectionChangedListener(listener);
    }
}
