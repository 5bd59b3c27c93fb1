/*
 * EObject interface for one cab control, combining an id and a ControlType with layout data (a
 * Rectangle position, an image Size, a Frame, orientation and direction) and a list of Value
 * entries, plus a referenced ACE file descriptor. Dial, Gauge and DigitalClock extend it with
 * their own fields.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Control'. */
public interface Control extends EObject {
	String getId();

	void setId(String value);

	ControlType getType();

	void setType(ControlType value);

	Rectangle getPosition();

	void setPosition(Rectangle value);

	ExternalResourceDescriptor getACEFile();

	void setACEFile(ExternalResourceDescriptor value);

	ControlDirection getDirection();

	void setDirection(ControlDirection value);

	ControlOrientation getOrientation();

	void setOrientation(ControlOrientation value);

	Size getImageSize();

	void setImageSize(Size value);

	EList<Value> getValue();

	Frame getFrame();

	void setFrame(Frame value);

	int getMouseControl();

	void setMouseControl(int value);

	String getStyle();

	void setStyle(String value);

} // Control
