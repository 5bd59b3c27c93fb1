/*
 * Shows an EMF model as a tree in which a MyTrainContentOverrider can filter elements and override
 * text, images, colours and fonts, with the adapter factory's providers used wherever it returns
 * null. initializeTreeViewer must be called before the viewer shows anything: it installs the
 * internal content and label providers, the in-place cell editor, optional drag and drop, and the
 * context menu. The providers read the outer instance's overrider, iconSize and showAlarms fields
 * on every query, so setter changes take effect the next time the viewer refreshes or relabels.
 * Images are scaled to iconSize and, for model objects with a non-INFO alarm, overlaid with an
 * alarm tag.
 */
package org.d2002.mytrain.core.emf.actionbarcontributor;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.alarm3.AlarmHelper3;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.celleditor.AdapterFactoryTreeEditor;
import org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.part.WorkbenchPart;

/** This class allows to have a viewer preconfigured
 *  -emf transfer data for dnd
 *	-filter for model elements
 *	-icon size
 *	It's a specialization of {@link TreeViewer} which uses internal content and label providers (Internal...).
 */

public class MyTrainTreeViewer extends TreeViewer
{
	
	public final static String	MB_EDIT				= "edit";
	public final static String	MB_ADDITIONS		= "additions";
	public final static String	MB_ADDITIONS_END	= MB_ADDITIONS + "-end";
	
	
	/**
	 * Target size passed to ResourceManager.getScaledImage for every tree icon; 16 unless changed.
	 */
	private int						iconSize						= 16;
	private boolean					showAlarms						= true;
	/**
	 * Starts as a plain MyTrainContentOverrider; a replacement set later applies to later queries,
	 * because the inner providers reach it through this field.
	 */
	private MyTrainContentOverrider	overrider						= new MyTrainContentOverrider();

	public MyTrainTreeViewer(Composite parent)
	{
		super(parent);
	}

	public MyTrainTreeViewer(Tree tree)
	{
		super(tree);
	}

	public MyTrainTreeViewer(Composite parent, int style)
	{
		super(parent, style);
	}

	public int getIconSize()
	{
		return iconSize;
	}

	public void setIconSize(int iconSize)
	{
		this.iconSize = iconSize;
	}

	public boolean isShowAlarms()
	{
		return showAlarms;
	}

	public void setShowAlarms(boolean showAlarms)
	{
		this.showAlarms = showAlarms;
	}

	public MyTrainContentOverrider getContentOverrider()
	{
		return overrider;
	}

	public void setContentOverrider(MyTrainContentOverrider overrider)
	{
		this.overrider = overrider;
	}

	/**
	 * Returns null when the selection is not structured or is empty.
	 */
	public Object getFirstSelectedElement()
	{
		if (getSelection() instanceof IStructuredSelection) return ((IStructuredSelection) getSelection()).getFirstElement();
		return null;
	}
	
	/**
	 * Never returns null: a non-structured selection gives an empty array.
	 */
	public Object[] getSelectedElements()
	{
		if (getSelection() instanceof IStructuredSelection) return ((IStructuredSelection) getSelection()).toArray();
		return new Object[0];
	}

	/**
	 * Both providers and the cell editor share the domain's adapter factory. When
	 * actionBarContributor is null the menu still works but is not registered with a workbench
	 * site, so extension contributions do not reach it.
	 */
	public void initializeTreeViewer(WorkbenchPart actionBarContributor, AdapterFactoryEditingDomain domain, boolean enableDnDSupport,
			IMenuListener menuListener)
	{
		setContentProvider(new InternalViewerContentProvider(domain.getAdapterFactory()));
		setLabelProvider(new InternalLabelProvider(domain.getAdapterFactory()));
		// The editor attaches itself to the tree, so the reference is not kept.
		new AdapterFactoryTreeEditor(getTree(), domain.getAdapterFactory());

		if (enableDnDSupport)
		{
			// Only moves are allowed; drops go through the editing domain, so a dropped element is
			// moved by a command on that domain instead of by changing the model directly.
			int dndOperations = DND.DROP_MOVE;
			Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() };
			addDragSupport(dndOperations, transfers, new ViewerDragAdapter(this));
			addDropSupport(dndOperations, transfers, new EditingDomainViewerDropAdapter(domain, this));
		}

		final MenuManager contextMenu = new MyTrainMenuManager(this, menuListener, "#ContextMenu", true);
		// The menu is emptied before each display, so menuListener must add every item again each
		// time the menu opens.
		contextMenu.setRemoveAllWhenShown(true);
		Menu menu = contextMenu.createContextMenu(getControl());
		getControl().setMenu(menu);
		if (actionBarContributor != null)
		{
			// UnwrappingSelectionProvider gives contributors the unwrapped model objects of the
			// tree selection.
			actionBarContributor.getSite().registerContextMenu(contextMenu, new UnwrappingSelectionProvider(this));
		}
	}

	private class InternalViewerContentProvider extends AdapterFactoryContentProvider
	{
		public InternalViewerContentProvider(AdapterFactory adapterFactory)
		{
			super(adapterFactory);
		}

		/**
		 * Based on the filtered children, so a node whose children are all rejected by the
		 * overrider shows no expand arrow. This builds the full filtered child list on each call.
		 */
		@Override
		public boolean hasChildren(Object object)
		{
			if (getChildren(object).length > 0) return true;
			return false;
		}

		/**
		 * Keeps only the root elements the overrider accepts, in the adapter factory's order.
		 */
		public Object[] getElements(Object object)
		{
			List<Object> res = new ArrayList<Object>();
			for (Object obj : super.getElements(object))
			{
				if (overrider.acceptElement(obj)) 
					res.add(obj);
			}
			return res.toArray();
		}

		public Object[] getChildren(Object object)
		{
			List<Object> res = new ArrayList<Object>();
			for (Object obj : super.getChildren(object))
			{
				if (overrider.acceptElement(obj)) res.add(obj);
			}
			return res.toArray();
		}
	}

	private class InternalLabelProvider extends AdapterFactoryLabelProvider.FontAndColorProvider
	{
		public InternalLabelProvider(AdapterFactory adapterFactory)
		{
			// Passing the viewer lets the FontAndColorProvider base use its default colours and
			// font.
			super(adapterFactory, MyTrainTreeViewer.this);
		}

		@Override
		public String getText(Object object)
		{
			String res = overrider.getText(object);
			return ((res != null) ? res : super.getText(object)); 
		}

		/**
		 * Steps: the overrider's image, else the adapter factory's; null if neither has one.
		 * Otherwise the image is scaled to iconSize, and for an EObject with showAlarms set, the
		 * controller's most important alarm decides the overlay. For example, a WARNING alarm
		 * gives the scaled icon with the alarm tag drawn over it, while an INFO alarm or no alarm
		 * returns the scaled icon alone.
		 */
		@Override
		public Image getImage(Object object)
		{
			Image img = overrider.getImage(object);
			if (img == null) img = super.getImage(object);
			if (img == null) return null;
			Image simg = ResourceManager.getScaledImage(img, iconSize);
			if (showAlarms && object instanceof EObject)
			{
				// Only model objects have a controller and alarms (the resource set explored shows
				// resources too).
				AbstractController<?> controller = (AbstractController<?>) FactoryManager.getInstance().getController((EObject) object, false);
				if (controller != null)
				{
					AlarmEvent alarm = controller.getAlarmController().getMostImportantAlarm();
					if (alarm != null)
					{
						if (!alarm.getLevel().equals(AlarmLevel.INFO))
						{
							Image i = AlarmHelper3.getImageTag(alarm);
							// The alarm tag goes into the first overlay position and the other
							// positions stay empty.
							return ResourceManager.getOverlayImage(simg, i, null, null, null);
						}
					}
				}
			}
			return simg;
		}

		@Override
		public Color getForeground(Object object)
		{
			// Every colour and font override follows the same rule: a null from the overrider
			// means use the adapter factory's value.
			Color res = overrider.getForeground(object);
			return ((res != null) ? res : super.getForeground(object));
		}

		@Override
		public Color getForeground(Object object, int columnIndex)
		{
			Color res = overrider.getForeground(object, columnIndex);
			return ((res != null) ? res : super.getForeground(object, columnIndex));
		}

		@Override
		public Color getBackground(Object object)
		{
			Color res = overrider.getBackground(object);
			return ((res != null) ? res : super.getBackground(object));
		}

		@Override
		public Color getBackground(Object object, int columnIndex)
		{
			Color res = overrider.getBackground(object, columnIndex);
			return ((res != null) ? res : super.getBackground(object, columnIndex));
		}

		@Override
		public Font getFont(Object object)
		{
			Font res = overrider.getFont(object);
			return ((res != null) ? res : super.getFont(object));
		}

		@Override
		public Font getFont(Object object, int columnIndex)
		{
			Font res = overrider.getFont(object, columnIndex);
			return ((res != null) ? res : super.getFont(object, columnIndex));
		}
	}

}
