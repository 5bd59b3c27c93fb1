/*
 * Adds inventory details to an ItemContentImpl: a modified flag with a free-text modifications
 * note, an ItemStatus, acquisition and disposal dates, and a price held as text. Every setter
 * stores the new value and, when adapters are listening, sends a SET notification carrying old and
 * new values. The reflective eGet, eSet, eUnset and eIsSet switches route MyTrainPackage feature
 * IDs to those accessors and pass other IDs to ItemContentImpl. Each feature has a declared
 * default that eUnset restores and eIsSet compares against. No field depends on another: setting
 * disposalDate leaves status and the rest unchanged.
 */
package org.d2002.mytrain.core.model.MyTrain.impl;

import java.util.Date;
import org.d2002.mytrain.core.model.MyTrain.ItemStatus;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.ProductItem;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/** An implementation of the model object 'Product Item'. */
public class ProductItemImpl extends ItemContentImpl implements ProductItem {
	protected static final boolean MODIFIED_EDEFAULT = false;

	protected boolean modified = MODIFIED_EDEFAULT;

	protected static final String MODIFICATIONS_EDEFAULT = null;

	protected String modifications = MODIFICATIONS_EDEFAULT;

	/**
	 * The default status is IN_SERVICE rather than null, so a fresh item already has a status even
	 * though eIsSet reports it as unset.
	 */
	protected static final ItemStatus STATUS_EDEFAULT = ItemStatus.IN_SERVICE;

	protected ItemStatus status = STATUS_EDEFAULT;

	protected static final Date ACQUISITION_DATE_EDEFAULT = null;

	/**
	 * Dates are stored as passed, not copied, so the caller's Date object is shared; changing that
	 * object later changes this item's value without a notification.
	 */
	protected Date acquisitionDate = ACQUISITION_DATE_EDEFAULT;

	protected static final Date DISPOSAL_DATE_EDEFAULT = null;

	protected Date disposalDate = DISPOSAL_DATE_EDEFAULT;

	protected static final String PRICE_EDEFAULT = null;

	/**
	 * Price is a String; no parsing or format check happens here.
	 */
	protected String price = PRICE_EDEFAULT;

	protected ProductItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MyTrainPackage.Literals.PRODUCT_ITEM;
	}

	@Override
	public boolean isModified() {
		return modified;
	}

	@Override
	public void setModified(boolean newModified) {
		boolean oldModified = modified;
		modified = newModified;
		// The boolean form of the event records the old and new flags, e.g. false then true on the
		// first setModified(true).
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__MODIFIED, oldModified, modified));
	}

	@Override
	public String getModifications() {
		return modifications;
	}

	@Override
	public void setModifications(String newModifications) {
		String oldModifications = modifications;
		modifications = newModifications;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS, oldModifications, modifications));
	}

	@Override
	public ItemStatus getStatus() {
		return status;
	}

	@Override
	public void setStatus(ItemStatus newStatus) {
		ItemStatus oldStatus = status;
		// Null becomes IN_SERVICE, so status is never null; setStatus(null) on an item in another
		// status reports a change to IN_SERVICE.
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__STATUS, oldStatus, status));
	}

	@Override
	public Date getAcquisitionDate() {
		return acquisitionDate;
	}

	@Override
	public void setAcquisitionDate(Date newAcquisitionDate) {
		Date oldAcquisitionDate = acquisitionDate;
		acquisitionDate = newAcquisitionDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE, oldAcquisitionDate, acquisitionDate));
	}

	@Override
	public Date getDisposalDate() {
		return disposalDate;
	}

	@Override
	public void setDisposalDate(Date newDisposalDate) {
		Date oldDisposalDate = disposalDate;
		disposalDate = newDisposalDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE, oldDisposalDate, disposalDate));
	}

	@Override
	public String getPrice() {
		return price;
	}

	@Override
	public void setPrice(String newPrice) {
		String oldPrice = price;
		price = newPrice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MyTrainPackage.PRODUCT_ITEM__PRICE, oldPrice, price));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MyTrainPackage.PRODUCT_ITEM__MODIFIED:
				// The boolean is autoboxed for the Object result.
				return isModified();
			case MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS:
				return getModifications();
			case MyTrainPackage.PRODUCT_ITEM__STATUS:
				return getStatus();
			case MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE:
				return getAcquisitionDate();
			case MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE:
				return getDisposalDate();
			case MyTrainPackage.PRODUCT_ITEM__PRICE:
				return getPrice();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MyTrainPackage.PRODUCT_ITEM__MODIFIED:
				// Unboxing requires a non-null Boolean here.
				setModified((Boolean)newValue);
				return;
			case MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS:
				setModifications((String)newValue);
				return;
			case MyTrainPackage.PRODUCT_ITEM__STATUS:
				// A null value reaches setStatus and is stored as IN_SERVICE.
				setStatus((ItemStatus)newValue);
				return;
			case MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE:
				// newValue must be a Date or null; any other type fails the cast.
				setAcquisitionDate((Date)newValue);
				return;
			case MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE:
				setDisposalDate((Date)newValue);
				return;
			case MyTrainPackage.PRODUCT_ITEM__PRICE:
				setPrice((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MyTrainPackage.PRODUCT_ITEM__MODIFIED:
				// Each case writes the default through its setter, so listeners also hear about
				// the reset.
				setModified(MODIFIED_EDEFAULT);
				return;
			case MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS:
				setModifications(MODIFICATIONS_EDEFAULT);
				return;
			case MyTrainPackage.PRODUCT_ITEM__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE:
				setAcquisitionDate(ACQUISITION_DATE_EDEFAULT);
				return;
			case MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE:
				setDisposalDate(DISPOSAL_DATE_EDEFAULT);
				return;
			case MyTrainPackage.PRODUCT_ITEM__PRICE:
				setPrice(PRICE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MyTrainPackage.PRODUCT_ITEM__MODIFIED:
				return modified != MODIFIED_EDEFAULT;
			case MyTrainPackage.PRODUCT_ITEM__MODIFICATIONS:
				return MODIFICATIONS_EDEFAULT == null ? modifications != null : !MODIFICATIONS_EDEFAULT.equals(modifications);
			case MyTrainPackage.PRODUCT_ITEM__STATUS:
				// Identity comparison works for enum literals; a status explicitly set to
				// IN_SERVICE still reads as unset.
				return status != STATUS_EDEFAULT;
			case MyTrainPackage.PRODUCT_ITEM__ACQUISITION_DATE:
				// With null defaults these checks reduce to non-null tests, so any acquisition or
				// disposal date counts as set.
				return ACQUISITION_DATE_EDEFAULT == null ? acquisitionDate != null : !ACQUISITION_DATE_EDEFAULT.equals(acquisitionDate);
			case MyTrainPackage.PRODUCT_ITEM__DISPOSAL_DATE:
				return DISPOSAL_DATE_EDEFAULT == null ? disposalDate != null : !DISPOSAL_DATE_EDEFAULT.equals(disposalDate);
			case MyTrainPackage.PRODUCT_ITEM__PRICE:
				return PRICE_EDEFAULT == null ? price != null : !PRICE_EDEFAULT.equals(price);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text; otherwise dates print through Date.toString and
		// null fields print as null.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (modified: ");
		result.append(modified);
		result.append(", modifications: ");
		result.append(modifications);
		result.append(", status: ");
		result.append(status);
		result.append(", acquisitionDate: ");
		result.append(acquisitionDate);
		result.append(", disposalDate: ");
		result.append(disposalDate);
		result.append(", price: ");
		result.append(price);
		result.append(')');
		return result.toString();
	}

} //ProductItemImpl
