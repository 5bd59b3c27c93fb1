package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Date;

import org.d2002.mytrain.core.manager.model.objectcontainer2.IObjectContainerController;
import org.d2002.mytrain.core.model.MyTrain.FolderedObjectContainerDescriptor;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ObjectContainerDescriptor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 *
 * An implementation of the model object '<em><b>Foldered Object Container Descriptor</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.FolderedObjectContainerDescriptorImpl#getCreation <em>Creation</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.FolderedObjectContainerDescriptorImpl#getModification <em>Modification</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.FolderedObjectContainerDescriptorImpl#getAuthor <em>Author</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.FolderedObjectContainerDescriptorImpl#isDeleted <em>Deleted</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.FolderedObjectContainerDescriptorImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link org.d2002.mytrain.core.model.MyTrain.impl.FolderedObjectContainerDescriptorImpl#getController <em>Controller</em>}</li>
 * </ul>
 */
public class FolderedObjectContainerDescriptorImpl extends ObjectFolderImpl implements FolderedObjectContainerDescriptor 
{

	/**
	 * The default value of the '{@link #getCreation() <em>Creation</em>}' attribute.
	 * @see #getCreation()
	 */
	protected static final Date CREATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreation() <em>Creation</em>}' attribute.
	 * @see #getCreation()
	 */
	protected Date creation = CREATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getModification() <em>Modification</em>}' attribute.
	 * @see #getModification()
	 */
	protected static final Date MODIFICATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModification() <em>Modification</em>}' attribute.
	 * @see #getModification()
	 */
	protected Date modification = MODIFICATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getAuthor() <em>Author</em>}' attribute.
	 * @see #getAuthor()
	 */
	protected static final String AUTHOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAuthor() <em>Author</em>}' attribute.
	 * @see #getAuthor()
	 */
	protected String author = AUTHOR_EDEFAULT;

	/**
	 * The default value of the '{@link #isDeleted() <em>Deleted</em>}' attribute.
	 * @see #isDeleted()
	 */
	protected static final boolean DELETED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDeleted() <em>Deleted</em>}' attribute.
	 * @see #isDeleted()
	 */
	protected boolean deleted = DELETED_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected static final int VERSION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected int version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getController() <em>Controller</em>}' attribute.
	 * @see #getController()
	 */
	protected static final IObjectContainerController CONTROLLER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getController() <em>Controller</em>}' attribute.
	 * @see #getController()
	 */
	protected IObjectContainerController controller = CONTROLLER_EDEFAULT;

	protected FolderedObjectContainerDescriptorImpl() 
	{
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.FOLDERED_OBJECT_CONTAINER_DESCRIPTOR;
	}

	/**
	 * Creation changes raise no notification, so adapters and editors observing this object never
	 * see them; the same holds for setController.
	 */
	public Date getCreation() 
	{
		return creation;
	}

	public void setCreation(Date newCreation) 
	{
		// Unlike setModification and the other setters, this assigns without calling eNotify, so
		// eSet and eUnset on feature 5 are silent too.
		creation = newCreation;
	}

	public Date getModification() {
		return modification;
	}

	public void setModification(Date newModification) {
		// The old value is captured before assignment so the SET notification for feature 6 can
		// carry both old and new values.
		Date oldModification = modification;
		modification = newModification;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldModification, modification));
	}

	public String getAuthor() 
	{
		return author;
	}

	public void setAuthor(String newAuthor) {
		String oldAuthor = author;
		author = newAuthor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAuthor, author));
	}

	public boolean isDeleted() 
	{
		return deleted;
	}

	public void setDeleted(boolean newDeleted) 
	{
		boolean oldDeleted = deleted;
		deleted = newDeleted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDeleted, deleted));
	}

	public int getVersion() 
	{
		return version;
	}

	public void setVersion(int newVersion) 
	{
		int oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldVersion, version));
	}

	public IObjectContainerController getController() 
	{
		return controller;
	}

	/**
	 * Controller is held only in memory here and, like creation, changes to it are not announced
	 * to listeners.
	 */
	public void setController(IObjectContainerController newController) 
	{
		controller = newController;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) 
	{
		// Feature IDs 5 to 10 belong to this class; every other ID is delegated to
		// ObjectFolderImpl, so these numbers must stay in step with the notification IDs used in
		// the setters.
		switch (featureID) 
		{
			case 5:
				return getCreation();
			case 6:
				return getModification();
			case 7:
				return getAuthor();
			case 8:
				return isDeleted();
			case 9:
				return getVersion();
			case 10:
				return getController();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) 
	{
		switch (featureID) 
		{
			case 5:
				setCreation((Date)newValue);
				return;
			case 6:
				setModification((Date)newValue);
				return;
			case 7:
				setAuthor((String)newValue);
				return;
			case 8:
				// Casting to Boolean and unboxing throws NullPointerException if newValue is null;
				// the same applies to the Integer cast for version.
				setDeleted((Boolean)newValue);
				return;
			case 9:
				setVersion((Integer)newValue);
				return;
			case 10:
				setController((IObjectContainerController)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) 
	{
		switch (featureID) 
		{
			// Each case restores the field's EDEFAULT through the normal setter, so notifying
			// features still fire a SET notification on unset.
			case 5:
				setCreation(CREATION_EDEFAULT);
				return;
			case 6:
				setModification(MODIFICATION_EDEFAULT);
				return;
			case 7:
				setAuthor(AUTHOR_EDEFAULT);
				return;
			case 8:
				setDeleted(DELETED_EDEFAULT);
				return;
			case 9:
				setVersion(VERSION_EDEFAULT);
				return;
			case 10:
				setController(CONTROLLER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) 
	{
		switch (featureID) 
		{
			case 5:
				// With a null default, "set" means non-null; a creation of any Date counts as set.
				return CREATION_EDEFAULT == null ? creation != null : !CREATION_EDEFAULT.equals(creation);
			case 6:
				return MODIFICATION_EDEFAULT == null ? modification != null : !MODIFICATION_EDEFAULT.equals(modification);
			case 7:
				return AUTHOR_EDEFAULT == null ? author != null : !AUTHOR_EDEFAULT.equals(author);
			case 8:
				// Primitive features compare directly, so deleted=false and version=0 are reported
				// as unset even if assigned explicitly.
				return deleted != DELETED_EDEFAULT;
			case 9:
				return version != VERSION_EDEFAULT;
			case 10:
				return CONTROLLER_EDEFAULT == null ? controller != null : !CONTROLLER_EDEFAULT.equals(controller);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature IDs to those of {@link ObjectContainerDescriptor}.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Local IDs 5 to 9 map to ObjectContainerDescriptor's 1 to 5 by subtracting 4; controller
		// (10) has no counterpart there and yields -1.
		if (baseClass == ObjectContainerDescriptor.class) {
			switch (derivedFeatureID) {
				case 5: return 1;
				case 6: return 2;
				case 7: return 3;
				case 8: return 4;
				case 9: return 5;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps feature IDs of {@link ObjectContainerDescriptor} to this class's feature IDs.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID: base ID n maps to n+4, e.g. base 3 (author) becomes
		// 7; keep both tables symmetric.
		if (baseClass == ObjectContainerDescriptor.class) {
			switch (baseFeatureID) {
				case 1: return 5;
				case 2: return 6;
				case 3: return 7;
				case 4: return 8;
				case 5: return 9;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() 
	{
		// Proxies print only the inherited representation, since their attribute values are not
		// loaded.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (creation: ");
		result.append(creation);
		result.append(", modification: ");
		result.append(modification);
		result.append(", author: ");
		result.append(author);
		result.append(", deleted: ");
		result.append(deleted);
		result.append(", version: ");
		result.append(version);
		result.append(", controller: ");
		result.append(controller);
		result.append(')');
		return result.toString();
	}

} //FolderedObjectContainerDescriptorImpl
