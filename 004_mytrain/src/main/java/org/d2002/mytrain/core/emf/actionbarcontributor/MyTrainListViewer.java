/*
 * Extends JFace ListViewer so that an EMF editing domain's adapter factory supplies the items and
 * their labels. A replaceable MyTrainContentOverrider can filter elements and substitute text,
 * image, font or colors before the adapter factory's own values are used. initializeTreeViewer
 * wires the inner content and label providers, optional local move drag and drop, and a context
 * menu; none of these exist until it is called. Item icons are scaled to iconSize. When showAlarms
 * is on, model objects whose controller reports a non-INFO alarm also get an alarm tag overlaid on
 * the icon.
 */
package org.d2002.mytrain.core.emf.actionbarcontributor;

import java.util.ArrayList;
import java.util.List;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.alarm3.AlarmHelper3;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.part.WorkbenchPart;

public class MyTrainListViewer extends ListViewer {
	public static final String MB_EDIT = "edit";
	public static final String MB_ADDITIONS = "additions"; //$NON-NLS-1$
	public static final String MB_ADDITIONS_END = "additions-end"; //$NON-NLS-1$

	// Variables
	private int iconSize = 16;
	/**
	 * Read by the label provider on each getImage call, so a change shows only when items are
	 * labelled again.
	 */
	private boolean showAlarms = true;
	/**
	 * Shared by both inner providers, which call it without a null check. A replacement set later
	 * applies to the next content or label query, not to items already shown.
	 */
	private MyTrainContentOverrider overrider = new MyTrainContentOverrider();

	// Constructors
	public MyTrainListViewer(Composite parent) {
		super(parent);
	}

	public MyTrainListViewer(Tree tree) {
		super(tree);
	}

	public MyTrainListViewer(Composite parent, int style) {
		super(parent, style);
	}

	// Member functions
	public int getIconSize() {
		return iconSize;
	}

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public boolean isShowAlarms() {
		return showAlarms;
	}

	public void setShowAlarms(boolean showAlarms) {
		this.showAlarms = showAlarms;
	}

	public MyTrainContentOverrider getContentOverrider() {
		return overrider;
	}

	public void setContentOverrider(MyTrainContentOverrider overrider) {
		this.overrider = overrider;
	}

	public Object getFirstSelectedElement()
	{
		// Returns null when there is no structured selection, while getSelectedElements returns an
		// empty array in the same case.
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

	/**
	 * Does nothing unless CrossPlatformHelper.isRAP() returns true. Otherwise it builds providers
	 * from the domain's adapter factory, so domain must not be null.
	 */
	public void initializeTreeViewer (WorkbenchPart parent, AdapterFactoryEditingDomain domain, boolean enableDnDSupport, IMenuListener menuListener) {
		if (!CrossPlatformHelper.isRAP()) {
			return;
		}

		setContentProvider(new InternalViewerContentProvider(domain.getAdapterFactory()));
		setLabelProvider(new InternalLabelProvider(domain.getAdapterFactory()));
		if (enableDnDSupport) {
			// Only moves are offered, with LocalTransfer carrying the dragged objects. Drops go
			// through EditingDomainViewerDropAdapter, which performs them as commands on the
			// domain.
			int dndOperations = DND.DROP_MOVE;
			Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() };
			addDragSupport(dndOperations, transfers, new ViewerDragAdapter(this));
			addDropSupport(dndOperations, transfers, new EditingDomainViewerDropAdapter(domain, this));
		}
		MenuManager contextMenu = new MyTrainMenuManager(this, menuListener, "#ContextMenu", true);
		// With remove-all-when-shown the menu is emptied before each display, so its items are
		// rebuilt every time it opens.
		contextMenu.setRemoveAllWhenShown(true);
		Menu menu= contextMenu.createContextMenu(getControl());
		getControl().setMenu(menu);
		// Registering with the part's site lets other contributions add to this menu, and
		// UnwrappingSelectionProvider hands them the unwrapped selected objects. This step is
		// skipped when no part is given.
		if (parent != null)
			parent.getSite().registerContextMenu(contextMenu, new UnwrappingSelectionProvider(this));
	}

	private class InternalViewerContentProvider extends AdapterFactoryContentProvider
	{
		public InternalViewerContentProvider(AdapterFactory adapterFactory)
		{
			super(adapterFactory);
		}

		@Override
		public boolean hasChildren(Object object)
		{
			// Delegates to the filtered getChildren, so a node whose children are all rejected by
			// the overrider reports no children and shows no expand marker.
			if (getChildren(object).length > 0)
				return true;
			return false;
		}

		@Override
		public Object[] getElements(Object object)
		{
			List<Object> res = new ArrayList<Object>();
			// Keeps the adapter factory's order and drops each root element the overrider rejects;
			// an empty input yields an empty array.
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
		public InternalLabelProvider (AdapterFactory adapterFactory)
		{
			// Passing the viewer lets the base provider take its default font and colors from the
			// viewer's control.
			super(adapterFactory, MyTrainListViewer.this);
		}

		@Override
		public String getText (Object object)
		{
			String res = overrider.getText(object);
			// The overrider wins whenever it returns non-null text; an empty string still counts
			// as an override.
			return (res != null) ? res : super.getText(object);
		}

		@Override
		public Image getImage (Object object)
		{
			// Precedence is the overrider's image, then the adapter factory's image. With neither,
			// no icon is shown and no alarm overlay is attempted.
			Image img = overrider.getImage(object);
			if (img == null)
				img = super.getImage(object);
			if (img == null)
				return null;

			// The icon is scaled to iconSize (16 by default) before any overlay, so the alarm tag
			// is drawn onto the scaled icon.
			Image simg = ResourceManager.getScaledImage(img, iconSize);
			if (showAlarms && object instanceof EObject) {
				// Only model objects have a controller and alarms.
				AbstractController<?> controller = (AbstractController<?>) FactoryManager.getInstance().getController(
						(EObject) object, false);
				if (controller != null) {
					AlarmEvent alarm = controller.getAlarmController().getMostImportantAlarm();
					// INFO alarms leave the icon plain. Any other level returns the scaled icon
					// with AlarmHelper3's tag for that alarm overlaid.
					if (alarm != null && !alarm.getLevel().equals(AlarmLevel.INFO)) {
						Image i = AlarmHelper3.getImageTag(alarm);
						return ResourceManager.getOverlayImage(simg, i, null, null, null);
					}
				}
			}
			return simg;
		}

		@Override
		public Color getForeground (Object object)
		{
			Color res = overrider.getForeground(object);
			// Every color and font getter below follows the same rule: use the overrider's
			// non-null value, else the adapter factory's.
			return (res != null) ? res : super.getForeground(object);
		}

		@Override
		public Color getForeground (Object object, int columnIndex)
		{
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
			Font res = overrider.getFont(object, columnIndex);
			return (res != null) ? res : super.getFont(object, columnIndex);
		}
	}
}
