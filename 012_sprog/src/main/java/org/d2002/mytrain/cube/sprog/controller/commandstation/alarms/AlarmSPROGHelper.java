/*
 * Declares the SPROG alarm category, with its icon from the plugin, and the "not connected" alarm
 * that belongs to it.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.alarms;

import org.d2002.mytrain.core.alarm.AlarmCategoryDefinition;
import org.d2002.mytrain.core.alarm.AlarmDefinition;
import org.d2002.mytrain.cube.sprog.Activator;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Alarms raised by the SPROG command stations (one occurrence per station).
 */
public class AlarmSPROGHelper {
	/**
	 * The icon is looked up by plugin id and path, so the file must stay at icons/SPROG48.png
	 * inside this plugin.
	 */
	public static final AlarmCategoryDefinition	category				= new AlarmCategoryDefinition(Activator.PLUGIN_ID, "Centrale SPROG",
			ResourceManager.getPluginImageURL(Activator.PLUGIN_ID, "icons/SPROG48.png"));

	public static final AlarmDefinition			hardwareNotConnected	= new AlarmDefinition(category, "SPROG non connecté");
}
