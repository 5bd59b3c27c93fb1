/*
 * An IdentifiableItem with a settable reference to an ItemContainer section.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'Item Content'. */
public interface ItemContent extends IdentifiableItem {
	ItemContainer getSection();

	void setSection(ItemContainer value);

} // ItemContent
