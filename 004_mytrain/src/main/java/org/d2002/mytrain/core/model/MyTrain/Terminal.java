/*
 * Declares an identifiable item that carries its connection parameters as a single String.
 */
package org.d2002.mytrain.core.model.MyTrain;

/** A representation of the model object 'Terminal'. */
public interface Terminal extends IdentifiableItem {
	String getConnectionParameters();

	void setConnectionParameters(String value);

} // Terminal
