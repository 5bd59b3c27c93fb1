/*
 * Extends IdentifiableItem with a contribution identifier string, held through one get/set pair.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'Contributor Item'. */
public interface ContributorItem extends IdentifiableItem {
	String getContributionID();

	void setContributionID(String value);

} // ContributorItem
