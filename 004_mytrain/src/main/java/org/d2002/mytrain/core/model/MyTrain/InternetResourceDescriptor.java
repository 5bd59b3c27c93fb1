/*
 * Extends ExternalResourceDescriptor with one internet URL string, held through a get/set pair.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'Internet Resource Descriptor'. */
public interface InternetResourceDescriptor extends ExternalResourceDescriptor {
	String getInternetURL();

	void setInternetURL(String value);

} // InternetResourceDescriptor
