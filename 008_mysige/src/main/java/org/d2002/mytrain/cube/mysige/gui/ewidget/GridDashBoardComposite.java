/*
 * Shows a rowCount by columnCount grid of cells, each rendering a model object whose URI is kept
 * in ids and stored on the bound station as one comma-joined string. The constructor stores the
 * dimensions before createContents, because the layout and both arrays are sized from them. Each
 * cell is a renderer followed by a strip holding a clear button. Dropping text on a cell stores it
 * as that cell's id, and clear empties it; both re-render through setCellItem and write the ids
 * back. A changed bound value reloads ids and re-renders without writing back.
 */
package org.d2002.mytrain.cube.mysige.gui.ewidget;

import java.util.Arrays;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.ewidget.widget.EObjectBindedComposite;
import org.d2002.mytrain.core.manager.factory.UWLRendererComposite;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.swt.util.SWTHelper;
import org.d2002.util.misc.FontHelper;
import org.d2002.util.misc.Misc;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.internal.WorkbenchImages;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class GridDashBoardComposite extends EObjectBindedComposite<CommandStationMYSIGE> {

	/**
	 * Built on the current display when the field initialises; disposed together with this
	 * composite.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	
	private int columnCount;
	private int rowCount;
	private int cellWidth;
	private int cellHeight;
	
	/**
	 * Both arrays hold one entry per cell in row-major order, indexed through index(row, col).
	 */
	private UWLRendererComposite[] renderers;
	
	private String[] ids;
	
	public GridDashBoardComposite(Composite parent, int style, int columnCount, int rowCount, int cellWidth, int cellHeight) {
		
		super(parent, style);
		
		this.columnCount = columnCount;
		this.rowCount = rowCount;
		
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		
		createContents();
	}

	@Override
	protected void onBindedValueChanged(CommandStationMYSIGE value) {
		// Stored ids fill cells in order. Extra stored ids are ignored, and cells past the end of
		// the list are emptied; for example, "a,b" on a 2x2 grid fills cells 0 and 1 and empties
		// cells 2 and 3.
		String[] newIds = Misc.Nz(value.getDashBoardIDs()).split(",");
		Arrays.fill(ids, "");
		System.arraycopy(newIds, 0, ids, 0, Math.min(ids.length, newIds.length));
		// Every cell is re-rendered with saveId false, so reading the stored ids does not
		// immediately write them back to the model.
		SWTHelper.runInsideGUI(10, getDisplay(), () -> {
			for (int i = 0; i < rowCount*columnCount; i++) {
				setCellItem(i, false);
			}
		});
	}
	
	private void createContents() {
		
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		toolkit.adapt(this);
		
		setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		
		// Two grid columns per cell, renderer then button strip; with 3 cells per row the layout
		// has 6 columns.
		GridLayout layout = SWTHelper.createNoBorderLayout(columnCount*2);
		layout.makeColumnsEqualWidth = false;
		setLayout(layout);
		
		// Sized before the loop, because setCellItem reads renderers[index] while the cells are
		// still being built.
		renderers = new UWLRendererComposite[rowCount*columnCount];
		
		// Entries stay empty until a stored value, a drop or a clear sets them.
		ids = new String[rowCount*columnCount];
		Arrays.fill(ids, "");
		
		Transfer[] types = new Transfer[] { TextTransfer.getInstance() };
		// Only move drops carrying text are accepted on a cell.
		int operations = DND.DROP_MOVE;
		
		for (int r = 0; r < rowCount; r++) {
			
			for (int c = 0; c < columnCount; c++) {
				
				// Final copies so the drop and clear listeners keep this cell's position.
				final int row = r;
				final int col = c;
				
				UWLRendererComposite cmpChild = new UWLRendererComposite(this, SWT.BORDER, Activator.UWL_DASHBOARD );
				
				renderers[r*columnCount+c] = cmpChild;
				
				cmpChild.setLayout(new GridLayout(1, true));
				
				toolkit.adapt(cmpChild);

				GridData gd_cmpChild = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
				gd_cmpChild.widthHint = cellWidth;
				gd_cmpChild.heightHint = cellHeight;
				cmpChild.setLayoutData(gd_cmpChild);
				cmpChild.setLayout(new GridLayout(1, true));

				// Renders the cell as soon as its renderer exists; beyond clearing it, setCellItem
				// does nothing until a station is bound.
				setCellItem(index(r, c), true);

				DropTarget dt = new DropTarget(cmpChild, operations);
				dt.setTransfer(types);
				dt.addDropListener(new DropTargetAdapter() {
					public void drop(DropTargetEvent event) {
						System.err.println(event.data.toString());
						// The dropped text is taken as the URI of the object to show, stored for
						// this cell, then rendered and saved.
						ids[index(row, col)] = event.data.toString(); 
						setCellItem(index(row, col), true);
					}
				});

				Composite btnComposite = new Composite(this, SWT.NONE);
				btnComposite.setBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
				GridData gd_btnComposite = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
				btnComposite.setLayoutData(gd_btnComposite);
				GridLayout gridLayout = new GridLayout(1, true);
				gridLayout.marginWidth = 2;
				gridLayout.marginHeight = 2;
				gridLayout.verticalSpacing = 2;
				gridLayout.horizontalSpacing = 2;
				btnComposite.setLayout(gridLayout);
				Button btnClear = new Button(btnComposite, SWT.NONE);
				GridData gd_btn = new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1);
				btnClear.setLayoutData(gd_btn);
				btnClear.setImage(ResourceManager.getImage(WorkbenchImages.getWorkbenchImageDescriptor("elcl16/close_view.gif")));
				toolkit.adapt(btnClear, true, true);
				
				btnClear.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						
						// Removes the current contribution before the id is emptied, so the
						// re-render falls through to the placeholder label.
						cmpChild.uncontribute();
						ids[index(row, col)] = "";
						setCellItem(index(row, col), true);
						
						cmpChild.layout();
						cmpChild.update();
					}
				});
			}
		}
	}
	
	/**
	 * Clears the cell's renderer, then, only when a station is bound, resolves ids[index] as a URI
	 * and contributes the object, centering each child. If the renderer is still empty afterwards,
	 * it adds an italic hint label instead. With saveId true it then writes every cell's id back
	 * to the station; with no station bound, the cell is only cleared.
	 */
	private void setCellItem(int index, boolean saveId) {
		
		UWLRendererComposite renderer = renderers[index];
		
		renderer.uncontribute();
		
		if (getBinder().getEValue()!=null) {
			
			// When this yields null, nothing is contributed and the placeholder below is shown.
			EObject eObject = EMFHelper.getEObjectByURI(URI.createURI(ids[index]));
		
			if (eObject!=null) {

				renderer.contribute(eObject);
				
				for (Control c : renderer.getChildren()) {
					
					c.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1));
				}
				
				renderer.layout();
				renderer.update();
			}
			
			// Covers both an unresolved id and an object whose contribution adds no controls.
			if (renderer.getChildren().length==0) {
				
				Label label = new Label(renderer, SWT.NONE);
				label.setText("Déplacez un module pour visualiser son état");
				label.setAlignment(SWT.CENTER);
				
				FontHelper.modifyFont(label, SWT.ITALIC, 10);
				
				label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1));
				
				renderer.layout();
				renderer.update();
			}
			
			// Stores all cells' ids in cell order joined by commas, the form that
			// onBindedValueChanged splits back apart.
			if (saveId) {
				((CommandStationMYSIGE)getBinder().getEValue()).setDashBoardIDs(Misc.join(",", ids)); 
			}
		}	
	}

	/**
	 * Row-major position: row 1, column 2 in a grid of 4 columns gives 1*4+2 = 6.
	 */
	private int index(int row, int col) {
		return (row * columnCount) + col;
	}


}
