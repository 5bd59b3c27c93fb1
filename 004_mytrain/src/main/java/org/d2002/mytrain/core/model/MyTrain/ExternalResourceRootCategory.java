/*
 * Extends ExternalResourceCategory with an integer version held through one get/set pair.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'External Resource Root Category'. */
public interface ExternalResourceRootCategory extends ExternalResourceCategory {
	int getVersion();

	void setVersion(int value);

} // ExternalResourceRootCategory
