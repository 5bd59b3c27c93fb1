/*
 * Maps each alarm level to the colours and tag image used to show an alarm, and wraps a status
 * into an action that opens its details; every method is static and takes its colours and images
 * from ResourceManager.
 */
package org.d2002.mytrain.core.alarm3;

import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.swt.action.ActionHelper;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;

/**
 * Colours and images of the alarm levels. INFO has no colour of its own: its alarms keep the
 * default colours.
 */
public class AlarmHelper3 {

	public static final RGB MYTRAIN_BLUE = new RGB(0, 84, 166);
	public static final RGB MYTRAIN_WHITE = new RGB(255, 255, 255);
	public static final RGB MYTRAIN_YELLOW = new RGB(255, 204, 0);
	public static final RGB MYTRAIN_GRAYCLEARED = new RGB(150, 150, 150);
	public static final RGB MYTRAIN_RED = new RGB(204, 0, 0);
	private static final RGB MYTRAIN_ORANGE = new RGB(255, 128, 0);
	private static final RGB MYTRAIN_PURPLE = new RGB(128, 0, 128);

	/**
	 * Only MINOR, MAJOR, CRITICAL and EXCEPTION have a background; INFO and any other level get
	 * null, and a null level throws from the switch.
	 */
	public static Color getBackgroundColor(AlarmLevel level) {
		switch (level) {
		case MINOR:
			return ResourceManager.getColor(MYTRAIN_YELLOW);
		case MAJOR:
			return ResourceManager.getColor(MYTRAIN_ORANGE);
		case CRITICAL:
			return ResourceManager.getColor(MYTRAIN_RED);
		case EXCEPTION:
			return ResourceManager.getColor(MYTRAIN_PURPLE);
		default:
			return null;
		}
	}

	/**
	 * Black text goes on the yellow and orange backgrounds and white text on red and purple; other
	 * levels get null, as in getBackgroundColor.
	 */
	public static Color getForegroundColor(AlarmLevel level) {
		switch (level) {
		case MINOR:
		case MAJOR:
			return ResourceManager.getColor(SWT.COLOR_BLACK);
		case CRITICAL:
		case EXCEPTION:
			return ResourceManager.getColor(SWT.COLOR_WHITE);
		default:
			return null;
		}
	}

	/**
	 * Small tag in the colour of the alarm level, laid over the icon of the alarm source.
	 */
	public static Image getImageTag(AlarmEvent alarm) {
		// The image file is named after the level constant, so a MAJOR alarm takes
		// /icons/alarmtag/MAJOR.png.
		return ResourceManager.getPluginImage("org.d2002.mytrain.core", "/icons/alarmtag/" + alarm.getLevel().name() + ".png");
	}

	/**
	 * Alarm option showing the status details.
	 */
	public static Action showStatusInfo(IStatus status) {
		// The status message becomes the action text.
		return ActionHelper.createActionOpenActionStatus(status.getMessage(), status);
	}
}
