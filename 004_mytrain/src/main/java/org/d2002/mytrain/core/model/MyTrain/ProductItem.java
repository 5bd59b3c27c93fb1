/*
 * Declares getter and setter pairs for a product item's modified flag, its modification text, its
 * status, its acquisition and disposal dates, and a price. The price is held as a String, not a
 * number.
 */
package org.d2002.mytrain.core.model.MyTrain;

import java.util.Date;

/** A representation of the model object 'Product Item'. */
public interface ProductItem extends ItemContent {
	boolean isModified();

	void setModified(boolean value);

	String getModifications();

	void setModifications(String value);

	ItemStatus getStatus();

	void setStatus(ItemStatus value);

	Date getAcquisitionDate();

	void setAcquisitionDate(Date value);

	Date getDisposalDate();

	void setDisposalDate(Date value);

	String getPrice();

	void setPrice(String value);

} // ProductItem
