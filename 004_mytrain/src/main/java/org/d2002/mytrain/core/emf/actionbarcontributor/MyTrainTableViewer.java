/*
 * Extends JFace TableViewer so rows come from an EMF adapter factory. Each cell's text, image,
 * font and colors are resolved through up to three layers: an optional per-column
 * MyTrainColumnOverrider, a viewer-wide MyTrainContentOverrider, then the adapter factory. Columns
 * must be created through addColumn, which records each column's header text, width mode and
 * overrider in parallel structures. The label provider finds a column's overrider by its index in
 * that list. A resize listener installed by every constructor shares the table's spare width among
 * autofill columns, and initializeTableViewer installs the providers and the context menu.
 */
package org.d2002.mytrain.core.emf.actionbarcontributor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainColumnOverrider.MyTrainColumnProperies;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.WorkbenchPart;
import org.eclipse.wb.swt.ResourceManager;

public class MyTrainTableViewer extends TableViewer {
	// Variables
	private int iconSize = -1;
	private MyTrainContentOverrider overrider = new MyTrainContentOverrider();
	/**
	 * Keyed by column header text. A later column with the same text replaces the earlier entry,
	 * so only that later column is found by getTableViewerColumn or resized by the autofill
	 * listener.
	 */
	private Map<String, TableViewerColumn> tvcMap = new HashMap<String, TableViewerColumn>();
	/**
	 * Holds one entry per addColumn call, possibly null, in creation order. Entry i must belong to
	 * table column i, because getColProperties looks it up by the cell's column index.
	 */
	private List<MyTrainColumnOverrider> columnOverriders = new ArrayList<MyTrainColumnOverrider>();

	// Constructors
	public MyTrainTableViewer(Table table) {
		super(table);
		constructor();
	}

	public MyTrainTableViewer(Composite parent) {
		super(parent);
		constructor();
	}

	public MyTrainTableViewer(Composite parent, int style) {
		super(parent, style);
		constructor();
	}

	/**
	 * Called from every constructor, after the table control exists.
	 */
	private void constructor() {
		// Add a listener to handle the column autofill feature
		getControl().addControlListener(new ControlListener() {
			@Override
			public void controlResized(ControlEvent arg0) {
				// Skipped while the client area has zero width, for example before the table is
				// laid out.
				Rectangle rect = getTable().getClientArea();
				if (rect.width > 0) {
					int space = rect.width;
					int autoFillCount = 0;
					for (TableViewerColumn tvc: tvcMap.values()) {
						// Reads the value addColumn stored: 0 for a fixed column, otherwise the
						// column's minimum width. Columns not in tvcMap are not counted.
						int autoFill = Integer.valueOf(tvc.getColumn().getData("autofill").toString());
						if (autoFill == 0)
							space -= tvc.getColumn().getWidth();
						else {
							space -= autoFill;
							autoFillCount++;
						}
					}
					// Example: a client width of 500, one fixed 100-pixel column and autofill
					// minimums of 50 and 150 leave 200 spare. Each autofill column gets 100 more,
					// ending at 150 and 250. Integer division can leave up to count minus one
					// pixels unused, and with no spare width the columns keep their current
					// widths.
					if (space > 0 && autoFillCount > 0) {
						space = space / autoFillCount;
						for (TableViewerColumn tvc: tvcMap.values()) {
							int autoFill = Integer.valueOf(tvc.getColumn().getData("autofill").toString());
							if (autoFill > 0)
								tvc.getColumn().setWidth(autoFill + space);
						}
					}
				}
			}
			
			@Override
			public void controlMoved(ControlEvent arg0) {
			}
		});
	}

	// Member functions
	public TableViewerColumn getTableViewerColumn(String text){
		return tvcMap.get(text);
	}

	public TableViewerColumn addColumn(int width, String text, int style) {
		return addColumn(width, text, style, null);
	}

	// A non-positive width marks the column as autofill, with -width as its minimum width
	public TableViewerColumn addColumn(int width, String text, int style, MyTrainColumnOverrider overrider) {
		TableViewerColumn tableViewerColumn = new TableViewerColumn(this, style);
		TableColumn tblclmn = tableViewerColumn.getColumn();
		// A width of 0 takes the else branch with autofill 0, so it makes a fixed zero-width
		// column rather than an autofill one. For example, width -80 gives an 80-pixel column with
		// an autofill minimum of 80.
		if (width > 0)
		{
			tblclmn.setWidth(width);
			tblclmn.setData("autofill", 0);
		} else {
			tblclmn.setWidth(-width);
			tblclmn.setData("autofill", -width);
		}
		tblclmn.setText(text);
		tvcMap.put(text, tableViewerColumn);
		// Added even when overrider is null, so list positions stay aligned with column indexes.
		columnOverriders.add(overrider);
		return tableViewerColumn;
	}

	public int getIconSize() {
		return iconSize;
	}

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public MyTrainContentOverrider getContentOverrider() {
		return overrider;
	}

	public void setContentOverrider(MyTrainContentOverrider overrider) {
		this.overrider = overrider;
	}

	public Object getFirstSelectedElement()
	{
		if (getSelection() instanceof IStructuredSelection)
			return ((IStructuredSelection)getSelection()).getFirstElement();
		return null;
	}

	public Object[] getSelectedElements()
	{
		if (getSelection() instanceof IStructuredSelection)
			return ((IStructuredSelection)getSelection()).toArray();
		return new Object[] {};
	}

	public void initializeTableViewer (WorkbenchPart parent, AdapterFactoryEditingDomain domain, boolean enableDnDSupport, IMenuListener menuListener) {
		// Does nothing unless CrossPlatformHelper.isRAP() returns true; domain must be non-null
		// otherwise.
		if (!CrossPlatformHelper.isRAP()) {
			return;
		}

		setContentProvider(new InternalViewerContentProvider(domain.getAdapterFactory()));
		setLabelProvider(new InternalLabelProvider(domain.getAdapterFactory()));
		MenuManager contextMenu = new MyTrainMenuManager(this, menuListener, "#ContextMenu", true);
		// The menu is emptied before each display and refilled. Registering it with the part's
		// site, when a part is given, lets other contributions add items and see the unwrapped
		// selection.
		contextMenu.setRemoveAllWhenShown(true);
		Menu menu= contextMenu.createContextMenu(getControl());
		getControl().setMenu(menu);
		if (parent != null)
			parent.getSite().registerContextMenu(contextMenu, new UnwrappingSelectionProvider(this));
	}

	// Private classes
	private class InternalViewerContentProvider extends AdapterFactoryContentProvider
	{
		public InternalViewerContentProvider(AdapterFactory adapterFactory)
		{
			super(adapterFactory);
		}

		@Override
		public boolean hasChildren(Object object)
		{
			// Counts filtered children, so a row whose children are all rejected by the overrider
			// reports none.
			if (getChildren(object).length > 0)
				return true;
			return false;
		}

		@Override
		public Object[] getElements(Object object)
		{
			List<Object> res = new ArrayList<Object>();
			// Keeps the adapter factory's order and drops each element the overrider rejects.
			for (Object obj: super.getElements(object)) {
				if (overrider.acceptElement(obj))
					res.add(obj);
			}
			return res.toArray();
		}

		@Override
		public Object[] getChildren(Object object)
		{
			List<Object> res = new ArrayList<Object>();
			for (Object obj: super.getChildren(object)) {
				if (overrider.acceptElement(obj))
					res.add(obj);
			}
			return res.toArray();
		}
	}

	private class InternalLabelProvider extends AdapterFactoryLabelProvider.FontAndColorProvider
	{
		private MyTrainColumnProperies getColProperties(Object object, int columnIndex) {
			// A fresh, all-null properties object is made per call, so values from one cell never
			// carry over to another. Each of the five per-column getters below calls override
			// again for the same cell.
			MyTrainColumnProperies properties = new MyTrainColumnProperies();
			// Throws IndexOutOfBoundsException if the table has more columns than addColumn calls
			// recorded.
			MyTrainColumnOverrider cOverrider = columnOverriders.get(columnIndex);
			if (cOverrider != null) {
				try {
					// The overrider may set only some fields: each getter uses its own field when
					// non-null and falls back to the other layers otherwise.
					cOverrider.override(object, properties);
				} catch (Throwable e) {
					// In case of an exception we return some value that will surely show us that something is wrong
					properties.text = e.toString();
					// These error values are non-null, so they win over the content overrider and
					// the adapter factory in the text and color getters.
					properties.foreground = ResourceManager.getColor(SWT.COLOR_WHITE);
					properties.background = ResourceManager.getColor(SWT.COLOR_DARK_RED);
				}
			}
			return properties;
		}

		public InternalLabelProvider (AdapterFactory adapterFactory)
		{
			super(adapterFactory, MyTrainTableViewer.this);
		}

		@Override
		public void notifyChanged(Notification notification)
		{
			super.notifyChanged(notification);
		}

		@Override
		public String getText (Object object)
		{
			String res = overrider.getText(object);
			return (res != null) ? res : super.getText(object);
		}

		@Override
		public String getColumnText(Object object, int columnIndex)
		{
			// Precedence is the column overrider's text, then the content overrider, then the
			// object's ITableItemLabelProvider adapter; the result is null if none of them gives
			// text.
			MyTrainColumnProperies properties = getColProperties(object, columnIndex);
			if (properties.text != null) {
				return properties.text;
			}

			String res = overrider.getColumnText(object, columnIndex);
			// The adapter is looked up even when the overrider already answered, but it is only
			// used if res is still null.
			ITableItemLabelProvider tableItemLabelProvider = (ITableItemLabelProvider)adapterFactory.adapt(object, ITableItemLabelProvider.class);
			if (res == null && tableItemLabelProvider != null)
				res = tableItemLabelProvider.getColumnText(object, columnIndex);
			return res;
		}

		@Override
		public Image getImage (Object object)
		{
			Image img = overrider.getImage(object);
			if (img == null)
				img = super.getImage(object);
			if (img == null)
				return null;

			// Scaling applies only to a positive iconSize; the default of -1 returns the image as
			// found.
			if (iconSize > 0)
				return ResourceManager.getScaledImage(img, iconSize);
			return img;
		}

		@Override
		public Image getColumnImage(Object object, int columnIndex)
		{
			MyTrainColumnProperies properties = getColProperties(object, columnIndex);
			// A column overrider's image is returned as is, without iconSize scaling, unlike
			// images from the other sources below.
			if (properties.image != null) {
				return properties.image;
			}

			Image img = overrider.getColumnImage(object, columnIndex);
			ITableItemLabelProvider tableItemLabelProvider = (ITableItemLabelProvider)adapterFactory.adapt(object, ITableItemLabelProvider.class);
			if (img  == null && tableItemLabelProvider != null)
				img  = getImageFromObject(tableItemLabelProvider.getColumnImage(object, columnIndex));
			if (img == null)
				return null;
			if (iconSize > 0)
				return ResourceManager.getScaledImage(img, iconSize);
			return img;
		}

		@Override
		public Color getForeground (Object object)
		{
			Color res = overrider.getForeground(object);
			// Row-level colors and fonts skip the column overriders: the content overrider comes
			// first, then the adapter factory.
			return (res != null) ? res : super.getForeground(object);
		}

		@Override
		public Color getForeground (Object object, int columnIndex)
		{
			MyTrainColumnProperies properties = getColProperties(object, columnIndex);
			// The column overrider comes first, then the content overrider, then the adapter
			// factory; the per-column background and font getters below follow the same order.
			if (properties.foreground != null) {
				return properties.foreground;
			}
			Color res = overrider.getForeground(object, columnIndex);
			return (res != null) ? res : super.getForeground(object, columnIndex);
		}

		@Override
		public Color getBackground (Object object)
		{
			Color res = overrider.getBackground(object);
			return (res != null) ? res : super.getBackground(object);
		}

		@Override
		public Color getBackground (Object object, int columnIndex)
		{
			MyTrainColumnProperies properties = getColProperties(object, columnIndex);
			if (properties.background != null) {
				return properties.background;
			}
			Color res = overrider.getBackground(object, columnIndex);
			return (res != null) ? res : super.getBackground(object, columnIndex);
		}

		@Override
		public Font getFont (Object object)
		{
			Font res = overrider.getFont(object);
			return (res != null) ? res : super.getFont(object);
		}

		@Override
		public Font getFont (Object object, int columnIndex)
		{
			MyTrainColumnProperies properties = getColProperties(object, columnIndex);
			if (properties.font != null) {
				return properties.font;
			}
			Font res = overrider.getFont(object, columnIndex);
			return (res != null) ? res : super.getFont(object, columnIndex);
		}
	}
}
