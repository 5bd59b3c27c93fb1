/*
 * Read-only combo that binds one EMF structural feature, with its items held in itemList in the
 * same order as the combo's entries. User picks go through the Modify listener into the binder,
 * where the placeholder entry is written as null. Model values come back through
 * notifyValueChangedGUI as a selection. The item list is either fixed by the caller or, when
 * autoComputeItemList is set, rebuilt by GetEligibleItemList each time the bound model object
 * changes. The setting flag is raised while the code itself changes the selection, so the listener
 * does not write that change back to the model.
 */
package org.d2002.mytrain.core.emf.ewidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderBindedControl;
import org.d2002.mytrain.core.emf.ewidget.binder.IBindedControl;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinder;
import org.d2002.mytrain.core.emf.ewidget.binder.IBinderAdapter;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.util.misc.Misc;
import org.eclipse.emf.common.ui.celleditor.ExtendedComboBoxCellEditor;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class ECombo extends Combo implements IBindedControl<Object>
{

	final static String	UNSPECIFIED		= "<non spécifié>";
	private BinderBindedControl<Object>	binder;
	/**
	 * Must stay index-aligned with the combo entries, because a selection index is looked up in it
	 * directly.
	 */
	private List		itemList;
	private boolean autoComputeItemList = false;
	private ILabelProvider	labelProvider;
	private boolean setting = false;
	private Listener listener = new Listener()
       					{
		@Override
		public void handleEvent(Event event)
		{
			// Ignores Modify events caused by the code's own select or setText calls.
			if (setting) return;
			try
			{
				getBinder().undecorate();
				if (getSelectionIndex() != -1)
				{
					Object object = itemList.get(getSelectionIndex());
					if (!object.equals(UNSPECIFIED))
						getBinder().setEValue(object, false);
					else
						getBinder().setEValue(null, false);
				}
			} catch (Throwable ex)
			{
				ex.printStackTrace();
				getBinder().decorate(ex);
			}
		}
       					};

	
       					/**
       					 * Needs a selection: with index -1 the list lookup throws. The cast to TT
       					 * is unchecked.
       					 */
       					public <TT> TT getSelectedObject()
       					{
       						return (TT) itemList.get(getSelectionIndex());
       					}
	@SuppressWarnings("rawtypes")
	public ECombo(Composite parent, int style, EStructuralFeature eFeature,
			ILabelProvider labelProvider, List itemList)
	{
		this(parent, style);
		// Stores the caller's list first so that getEMFSelection inside setItemListInternal has a
		// list to read.
		this.autoComputeItemList = false;
		this.itemList = itemList;
		this.labelProvider = labelProvider;
		setItemListInternal(itemList);
		getBinder().setEStructuralFeatures(eFeature);
	}

	
	@SuppressWarnings("rawtypes")
	public ECombo(Composite parent, int style, EStructuralFeature eFeature,
			ILabelProvider labelProvider)
	{
		this(parent, style, eFeature, labelProvider, Collections.EMPTY_LIST);
		// Set after the delegated constructor has bound the feature; the listener checks this flag
		// only when the model changes, so the list is computed then.
		this.autoComputeItemList = true;
	}

	@SuppressWarnings("rawtypes")
	public ECombo(Composite parent, int style, EStructuralFeature eFeature,
			List itemList)
	{
		this(parent, style, eFeature, EMFHelper.getModelLabelProvider(), itemList);
	}

	@SuppressWarnings("rawtypes")
	public ECombo(Composite parent, int style, EStructuralFeature eFeature)
	{
		this(parent, style, eFeature , EMFHelper.getModelLabelProvider(), Collections.EMPTY_LIST);
		this.autoComputeItemList = true;
	}

	public ECombo(Composite parent, int style)
	{
		// Adding the read-only flag lets users pick only listed entries, so every selection index
		// maps into itemList.
		super(parent, style + SWT.READ_ONLY);
		this.addListener(SWT.Modify, listener);
	}

	@Override
	protected void checkSubclass()
	{
		// Disable the check that prevents subclassing of SWT components
	}

	@Override
	public BinderBindedControl<Object> getBinder()
	{
		if (binder == null)
		{
			binder = new BinderBindedControl<Object>(this)
			{
				@Override
				protected void notifyValueChangedGUI(Object value)
				{
					if (value != null && itemList != null)
					{
						System.out.println("SET VALUE " + value);
						{
							setting = true;
							System.out.println("INDEX " + itemList.indexOf(value));
							if (getSelectionIndex() != itemList.indexOf(value)) // ne pas refaire se qui a déja été fait
								select(itemList.indexOf(value));
							setting = false;
						}
					} else
					{
						System.out.println("SET NULL VALUE or NULL LIST");
						// A null value, or a value while no list exists, shows the placeholder
						// text, or no entry when the list has none.
						deselectAll();
						setting = true;
						setText(UNSPECIFIED);
						setting = false;
					}
				}


			};
			// Runs when the bound object changes, not when the feature value changes: the items
			// depend on what the new object can reach.
			binder.addListener(new IBinderAdapter<Object>()
					{
				@Override
				public void notifyModelChanged(IBinder<Object> binder, Object oldValue, Object newValue)
				{
					if (ECombo.this.autoComputeItemList)
					{
						// Remember the current selection before the list is replaced
						Object object = null;
						// The old selection is read before itemList is replaced, so that it can be
						// found again in the new list.
						if (getSelectionIndex() != -1)
							object =  itemList.get(getSelectionIndex());
						ECombo.this.itemList = GetEligibleItemList((EObject) newValue,
								getBinder().getLastEStructuralFeature().getEType());
						String[] items = ExtendedComboBoxCellEditor.createItems(itemList, labelProvider, true);
						setItems(items);
						setting = true;
						// Matches with Misc.equalsNullObject and selects each equal entry, so with
						// duplicates the last match stays selected; if there is no match, nothing
						// is selected.
						for (int index = 0; index < itemList.size(); index++)
							if (Misc.equalsNullObject(itemList.get(index), object))
							{
								select(index);
							}
						setting = false;
					}
				}
					});
		}
		return binder;
	}

	/**
	 * For an EClass type, the result is the placeholder followed by the reachable objects of that
	 * type that belong to a resource, sorted by EMFHelper.comparator. For example, reachable A and
	 * B in a resource plus C outside one give [UNSPECIFIED, A, B]. For an EEnum type, the result
	 * is the literal instances with no placeholder. Other data types give their enumeration facet
	 * values; without such a facet the list is empty. A null object always gives an empty list.
	 */
	static List GetEligibleItemList(EObject object, EClassifier type)
	{
		List itemList = new ArrayList();
		if (object == null) return itemList;

		if (type instanceof EClass)
		{
			// An object that is not yet in any resource has nothing reachable, so the transient
			// container's model is searched in its place.
			if (object.eResource() == null) // Case new element
				object = ModelManager.getInstance().getResourceManager().getObjectContainerManager2().getTranscientObjectContainer().getModel();

			List<EObject> result = new ArrayList<EObject>(ItemPropertyDescriptor.getReachableObjectsOfType(object, type));
			if (!result.contains(null))
				result.add(null);

			Collections.sort(result, EMFHelper.comparator);
			// Filtre les objets qui ne sont pas contenus dans une ressource
			List filteredResult = new ArrayList();
			filteredResult.add(UNSPECIFIED);
			// Null entries and objects outside any resource are dropped here.
			for (EObject eObject : result)
				if (eObject != null)
					if (eObject.eResource() != null)
						filteredResult.add(eObject);
			itemList = filteredResult;
			return itemList;
		} else if (type instanceof EEnum)
		{
			EEnum eEnum = (EEnum) type;
			List<Enumerator> enumerators = new ArrayList<Enumerator>();
			System.out.println("LOAD ENUM VALUE");
			for (EEnumLiteral eEnumLiteral : eEnum.getELiterals())
			{
				enumerators.add(eEnumLiteral.getInstance());
				System.out.println(eEnumLiteral.getInstance());
			}
			itemList = enumerators;
			return itemList;
		} else
		{

			EDataType eDataType = (EDataType) type;

			List<String> enumeration = ExtendedMetaData.INSTANCE.getEnumerationFacet(eDataType);
			if (!enumeration.isEmpty())
			{
				List<Object> enumerators = new ArrayList<Object>();
				for (String enumerator : enumeration)
					enumerators.add(EcoreUtil.createFromString(eDataType, enumerator));
				itemList = enumerators;
				return itemList;
			}
			return itemList;
		}
	}

	/**
	 * @return null if not selected
	 */
	public EObject getEMFSelection()
	{
		// Returns null for the placeholder and for non-EObject entries such as enum literals, as
		// well as when nothing is selected.
		if (getSelectionIndex() == -1)
			return null;
		Object object = ECombo.this.itemList.get(getSelectionIndex());
		if (object instanceof EObject)
			return (EObject) object;
		return null; 
	}

	@SuppressWarnings("rawtypes")
	public void setItemList(List itemList)
	{
		// An explicit list disables automatic recomputation for good.
		this.autoComputeItemList = false;
		setItemListInternal(itemList);
	}

	@SuppressWarnings("unchecked")
	private void setItemListInternal(List itemList)
	{
		// The current EObject selection is captured before the list is swapped and restored only
		// if the same object is in the new list. Non-EObject selections are not kept.
		EObject selection = getEMFSelection();
		// Copies the list, so later changes to the caller's list do not affect the combo.
		this.itemList = new ArrayList(itemList);
		String[] items = ExtendedComboBoxCellEditor.createItems(itemList, labelProvider, false);
		setItems(items);
		int index = this.itemList.indexOf(selection);
		if (index != -1)
			select(index);
	}
}
