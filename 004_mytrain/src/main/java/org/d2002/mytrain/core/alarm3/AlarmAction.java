/*
 * JFace action that carries one alarm event and, through ackAlarm, passes it to the shared
 * AlarmManager3 for acknowledgement; only code in this package can attach the alarm, since
 * setAlarm is package-private.
 */
package org.d2002.mytrain.core.alarm3;

import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public class AlarmAction extends Action {

	private AlarmEvent alarm;

	public AlarmAction() {
		super();
	}

	public AlarmAction(String text) {
		super(text);
	}

	public AlarmAction(String text, ImageDescriptor image) {
		super(text, image);
	}

	public AlarmAction(String text, int style) {
		super(text, style);
	}

	public AlarmEvent getAlarm() {
		return alarm;
	}

	void setAlarm(AlarmEvent alarm) {
		this.alarm = alarm;
	}

	public void ackAlarm() {
		AlarmManager3.getInstance().ackAlarm(this.alarm);
	}

}
