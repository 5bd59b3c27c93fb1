/*
 * Ties an alarm definition to its model occurrence. It gives the text shown in the alarm menu and
 * raises the occurrence again in the alarm bar.
 */
package org.d2002.mytrain.core.alarm;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.model.MyTrain.AlarmOccurence;
import org.hexapixel.swt.widget.notifier.NotificationType;

/**
 * An alarm definition occurring on one source object.
 */
public class AlarmOccurenceController {
	private AlarmDefinition definition;
	private AlarmOccurence model;

	AlarmOccurenceController(AlarmDefinition definition, AlarmOccurence model) {
		this.definition = definition;
		this.model = model;
	}

	String getText() {
		return definition.getLabel() + " : " + EMFHelper.getText(model.getSource());
	}

	/**
	 * Shows the occurrence in the alarm bar.
	 */
	public void alarmNotify() {
		// Always raised as ERROR, whatever the alarm, with the category label as the title.
		AlarmManager2.getInstance().displayNotification(definition.getCategory().getLabel(), getText(), NotificationType.ERROR);
	}
}
