/*
 * Concrete model object for a cabview, storing descriptive strings, a CabviewType, four references
 * to ExternalResourceDescriptor objects, one contained EngineDefinition and a contained list of
 * Control on top of what IdentifiableItemImpl provides. Each typed setter records the old value,
 * assigns, and emits a SET notification only when listeners are attached. The reflective eGet,
 * eSet, eUnset and eIsSet methods route feature IDs from CabviewPackage to those same accessors,
 * so both paths behave alike. Descriptor references are resolved lazily when read, and containment
 * is kept in step with the children through eInverseAdd and eInverseRemove.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.core.model.MyTrain.impl.IdentifiableItemImpl;
import org.d2002.mytrain.cube.cabview.model.Cabview.Cabview;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewType;
import org.d2002.mytrain.cube.cabview.model.Cabview.Control;
import org.d2002.mytrain.cube.cabview.model.Cabview.EngineDefinition;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Cabview'. */
public class CabviewImpl extends IdentifiableItemImpl implements Cabview {
	/**
	 * Null default for name; eUnset restores it and eIsSet treats any non-null name as set.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * UNDEFINED is both the initial type and the value that replaces a null argument to setType,
	 * so the shown code never stores null in type.
	 */
	protected static final CabviewType TYPE_EDEFAULT = CabviewType.UNDEFINED;

	protected CabviewType type = TYPE_EDEFAULT;

	protected static final String CVF_NAME_EDEFAULT = null;

	protected String cvfName = CVF_NAME_EDEFAULT;

	/**
	 * Non-containment reference that may hold a proxy until read through getCVFFile;
	 * documentation, licence and aceFile below follow the same pattern.
	 */
	protected ExternalResourceDescriptor cvfFile;

	protected static final String IMPORTED_BY_EDEFAULT = null;

	protected String importedBy = IMPORTED_BY_EDEFAULT;

	protected static final String AUTHOR_EDEFAULT = null;

	protected String author = AUTHOR_EDEFAULT;

	protected ExternalResourceDescriptor documentation;

	protected ExternalResourceDescriptor licence;

	protected ExternalResourceDescriptor aceFile;

	/**
	 * Contained child: setting it goes through inverse add and remove calls so the child's
	 * container is kept up to date.
	 */
	protected EngineDefinition engineDefinition;

	/**
	 * Created on the first getControl call; null and an empty list both count as unset in eIsSet.
	 */
	protected EList<Control> control;

	/**
	 * Protected, so instances come from CabviewFactoryImpl.createCabview or from a subclass.
	 */
	protected CabviewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.CABVIEW;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Assigns first and notifies after with old and new values; with no adapters attached,
	 * eNotificationRequired is false and no notification object is built.
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW__NAME, oldName, name));
	}

	@Override
	public CabviewType getType() {
		return type;
	}

	/**
	 * A null argument is stored as UNDEFINED, and the notification reports UNDEFINED as the new
	 * value; e.g. setType(null) on a DIESEL cabview notifies DIESEL to UNDEFINED.
	 */
	@Override
	public void setType(CabviewType newType) {
		CabviewType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW__TYPE, oldType, type));
	}

	@Override
	public String getCVFName() {
		return cvfName;
	}

	@Override
	public void setCVFName(String newCVFName) {
		String oldCVFName = cvfName;
		cvfName = newCVFName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW__CVF_NAME, oldCVFName, cvfName));
	}

	/**
	 * If the stored descriptor is a proxy, eResolveProxy tries to find the real object; when that
	 * returns a different object the field is replaced and a RESOLVE notification, not SET, is
	 * sent. If resolution yields the same proxy, the proxy is returned unchanged.
	 */
	@Override
	public ExternalResourceDescriptor getCVFFile() {
		if (cvfFile != null && cvfFile.eIsProxy()) {
			InternalEObject oldCVFFile = (InternalEObject)cvfFile;
			cvfFile = (ExternalResourceDescriptor)eResolveProxy(oldCVFFile);
			if (cvfFile != oldCVFFile) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CabviewPackage.CABVIEW__CVF_FILE, oldCVFFile, cvfFile));
			}
		}
		return cvfFile;
	}

	/**
	 * Returns the field without resolving, so it may be a proxy; eGet uses it when called with
	 * resolve set to false.
	 */
	public ExternalResourceDescriptor basicGetCVFFile() {
		return cvfFile;
	}

	@Override
	public void setCVFFile(ExternalResourceDescriptor newCVFFile) {
		ExternalResourceDescriptor oldCVFFile = cvfFile;
		cvfFile = newCVFFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW__CVF_FILE, oldCVFFile, cvfFile));
	}

	@Override
	public String getImportedBy() {
		return importedBy;
	}

	@Override
	public void setImportedBy(String newImportedBy) {
		String oldImportedBy = importedBy;
		importedBy = newImportedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW__IMPORTED_BY, oldImportedBy, importedBy));
	}

	@Override
	public String getAuthor() {
		return author;
	}

	@Override
	public void setAuthor(String newAuthor) {
		String oldAuthor = author;
		author = newAuthor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW__AUTHOR, oldAuthor, author));
	}

	@Override
	public ExternalResourceDescriptor getDocumentation() {
		if (documentation != null && documentation.eIsProxy()) {
			InternalEObject oldDocumentation = (InternalEObject)documentation;
			documentation = (ExternalResourceDescriptor)eResolveProxy(oldDocumentation);
			if (documentation != oldDocumentation) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CabviewPackage.CABVIEW__DOCUMENTATION, oldDocumentation, documentation));
			}
		}
		return documentation;
	}

	public ExternalResourceDescriptor basicGetDocumentation() {
		return documentation;
	}

	@Override
	public void setDocumentation(ExternalResourceDescriptor newDocumentation) {
		ExternalResourceDescriptor oldDocumentation = documentation;
		documentation = newDocumentation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW__DOCUMENTATION, oldDocumentation, documentation));
	}

	@Override
	public ExternalResourceDescriptor getLicence() {
		if (licence != null && licence.eIsProxy()) {
			InternalEObject oldLicence = (InternalEObject)licence;
			licence = (ExternalResourceDescriptor)eResolveProxy(oldLicence);
			if (licence != oldLicence) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CabviewPackage.CABVIEW__LICENCE, oldLicence, licence));
			}
		}
		return licence;
	}

	public ExternalResourceDescriptor basicGetLicence() {
		return licence;
	}

	@Override
	public void setLicence(ExternalResourceDescriptor newLicence) {
		ExternalResourceDescriptor oldLicence = licence;
		licence = newLicence;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW__LICENCE, oldLicence, licence));
	}

	@Override
	public ExternalResourceDescriptor getACEFile() {
		if (aceFile != null && aceFile.eIsProxy()) {
			InternalEObject oldACEFile = (InternalEObject)aceFile;
			aceFile = (ExternalResourceDescriptor)eResolveProxy(oldACEFile);
			if (aceFile != oldACEFile) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CabviewPackage.CABVIEW__ACE_FILE, oldACEFile, aceFile));
			}
		}
		return aceFile;
	}

	public ExternalResourceDescriptor basicGetACEFile() {
		return aceFile;
	}

	@Override
	public void setACEFile(ExternalResourceDescriptor newACEFile) {
		ExternalResourceDescriptor oldACEFile = aceFile;
		aceFile = newACEFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW__ACE_FILE, oldACEFile, aceFile));
	}

	@Override
	public EngineDefinition getEngineDefinition() {
		return engineDefinition;
	}

	/**
	 * Low-level assignment used by setEngineDefinition and eInverseRemove: it changes only this
	 * side, adds the SET notification to msgs or starts a chain when msgs is null, and returns the
	 * chain for the caller to dispatch.
	 */
	public NotificationChain basicSetEngineDefinition(EngineDefinition newEngineDefinition, NotificationChain msgs) {
		EngineDefinition oldEngineDefinition = engineDefinition;
		engineDefinition = newEngineDefinition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW__ENGINE_DEFINITION, oldEngineDefinition, newEngineDefinition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * For a new child, the old child is told to drop its container and the new one to take this
	 * object as container, which also detaches it from any previous container; notifications from
	 * all steps collect in one chain dispatched at the end. Passing the current child again
	 * changes nothing but still emits a SET notification with equal old and new values.
	 */
	@Override
	public void setEngineDefinition(EngineDefinition newEngineDefinition) {
		if (newEngineDefinition != engineDefinition) {
			NotificationChain msgs = null;
			// The negative offset EOPPOSITE_FEATURE_BASE minus the feature ID tells the child this
			// is a containment feature without an explicit opposite reference.
			if (engineDefinition != null)
				msgs = ((InternalEObject)engineDefinition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.CABVIEW__ENGINE_DEFINITION, null, msgs);
			if (newEngineDefinition != null)
				msgs = ((InternalEObject)newEngineDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.CABVIEW__ENGINE_DEFINITION, null, msgs);
			msgs = basicSetEngineDefinition(newEngineDefinition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CABVIEW__ENGINE_DEFINITION, newEngineDefinition, newEngineDefinition));
	}

	/**
	 * The list is an EObjectContainmentEList bound to this object and the CONTROL feature ID, so
	 * adding a Control makes this cabview its container and removing it clears that.
	 */
	@Override
	public EList<Control> getControl() {
		if (control == null) {
			control = new EObjectContainmentEList<Control>(Control.class, this, CabviewPackage.CABVIEW__CONTROL);
		}
		return control;
	}

	/**
	 * Called back when a contained object leaves this container, e.g. when it is added to another
	 * container; it detaches through basicSet or basicRemove only, avoiding another round of
	 * inverse calls. Other feature IDs go to IdentifiableItemImpl.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CabviewPackage.CABVIEW__ENGINE_DEFINITION:
				return basicSetEngineDefinition(null, msgs);
			case CabviewPackage.CABVIEW__CONTROL:
				return ((InternalEList<?>)getControl()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read by feature ID: the resolve flag picks between the resolving getter and the
	 * basicGet variant for the four descriptor references, and the control list is returned as is.
	 * IDs not declared by this class go to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.CABVIEW__NAME:
				return getName();
			case CabviewPackage.CABVIEW__TYPE:
				return getType();
			case CabviewPackage.CABVIEW__CVF_NAME:
				return getCVFName();
			case CabviewPackage.CABVIEW__CVF_FILE:
				if (resolve) return getCVFFile();
				return basicGetCVFFile();
			case CabviewPackage.CABVIEW__IMPORTED_BY:
				return getImportedBy();
			case CabviewPackage.CABVIEW__AUTHOR:
				return getAuthor();
			case CabviewPackage.CABVIEW__DOCUMENTATION:
				if (resolve) return getDocumentation();
				return basicGetDocumentation();
			case CabviewPackage.CABVIEW__LICENCE:
				if (resolve) return getLicence();
				return basicGetLicence();
			case CabviewPackage.CABVIEW__ACE_FILE:
				if (resolve) return getACEFile();
				return basicGetACEFile();
			case CabviewPackage.CABVIEW__ENGINE_DEFINITION:
				return getEngineDefinition();
			case CabviewPackage.CABVIEW__CONTROL:
				return getControl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write: each branch casts newValue to the feature's type, so a value of the wrong
	 * type throws ClassCastException; the CONTROL branch replaces the list contents with
	 * everything from the given collection.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.CABVIEW__NAME:
				setName((String)newValue);
				return;
			case CabviewPackage.CABVIEW__TYPE:
				setType((CabviewType)newValue);
				return;
			case CabviewPackage.CABVIEW__CVF_NAME:
				setCVFName((String)newValue);
				return;
			case CabviewPackage.CABVIEW__CVF_FILE:
				setCVFFile((ExternalResourceDescriptor)newValue);
				return;
			case CabviewPackage.CABVIEW__IMPORTED_BY:
				setImportedBy((String)newValue);
				return;
			case CabviewPackage.CABVIEW__AUTHOR:
				setAuthor((String)newValue);
				return;
			case CabviewPackage.CABVIEW__DOCUMENTATION:
				setDocumentation((ExternalResourceDescriptor)newValue);
				return;
			case CabviewPackage.CABVIEW__LICENCE:
				setLicence((ExternalResourceDescriptor)newValue);
				return;
			case CabviewPackage.CABVIEW__ACE_FILE:
				setACEFile((ExternalResourceDescriptor)newValue);
				return;
			case CabviewPackage.CABVIEW__ENGINE_DEFINITION:
				setEngineDefinition((EngineDefinition)newValue);
				return;
			case CabviewPackage.CABVIEW__CONTROL:
				// Clearing first means controls absent from the new collection lose this cabview
				// as their container.
				getControl().clear();
				getControl().addAll((Collection<? extends Control>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature to its default through the normal setters, so notifications and containment
	 * updates still happen; TYPE goes back to UNDEFINED.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.CABVIEW__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CabviewPackage.CABVIEW__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CabviewPackage.CABVIEW__CVF_NAME:
				setCVFName(CVF_NAME_EDEFAULT);
				return;
			case CabviewPackage.CABVIEW__CVF_FILE:
				setCVFFile((ExternalResourceDescriptor)null);
				return;
			case CabviewPackage.CABVIEW__IMPORTED_BY:
				setImportedBy(IMPORTED_BY_EDEFAULT);
				return;
			case CabviewPackage.CABVIEW__AUTHOR:
				setAuthor(AUTHOR_EDEFAULT);
				return;
			case CabviewPackage.CABVIEW__DOCUMENTATION:
				setDocumentation((ExternalResourceDescriptor)null);
				return;
			case CabviewPackage.CABVIEW__LICENCE:
				setLicence((ExternalResourceDescriptor)null);
				return;
			case CabviewPackage.CABVIEW__ACE_FILE:
				setACEFile((ExternalResourceDescriptor)null);
				return;
			case CabviewPackage.CABVIEW__ENGINE_DEFINITION:
				setEngineDefinition((EngineDefinition)null);
				return;
			case CabviewPackage.CABVIEW__CONTROL:
				getControl().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default: strings and references by being
	 * non-null, type by identity against UNDEFINED, and the control list by being non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.CABVIEW__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CabviewPackage.CABVIEW__TYPE:
				return type != TYPE_EDEFAULT;
			case CabviewPackage.CABVIEW__CVF_NAME:
				return CVF_NAME_EDEFAULT == null ? cvfName != null : !CVF_NAME_EDEFAULT.equals(cvfName);
			case CabviewPackage.CABVIEW__CVF_FILE:
				return cvfFile != null;
			case CabviewPackage.CABVIEW__IMPORTED_BY:
				return IMPORTED_BY_EDEFAULT == null ? importedBy != null : !IMPORTED_BY_EDEFAULT.equals(importedBy);
			case CabviewPackage.CABVIEW__AUTHOR:
				return AUTHOR_EDEFAULT == null ? author != null : !AUTHOR_EDEFAULT.equals(author);
			case CabviewPackage.CABVIEW__DOCUMENTATION:
				return documentation != null;
			case CabviewPackage.CABVIEW__LICENCE:
				return licence != null;
			case CabviewPackage.CABVIEW__ACE_FILE:
				return aceFile != null;
			case CabviewPackage.CABVIEW__ENGINE_DEFINITION:
				return engineDefinition != null;
			case CabviewPackage.CABVIEW__CONTROL:
				return control != null && !control.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass form; otherwise the attribute values are appended, while
	 * references and the control list are left out. A fresh instance ends with " (name: null,
	 * type: UNDEFINED, CVFName: null, importedBy: null, author: null)".
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", CVFName: ");
		result.append(cvfName);
		result.append(", importedBy: ");
		result.append(importedBy);
		result.append(", author: ");
		result.append(author);
		result.append(')');
		return result.toString();
	}

} //CabviewImpl
