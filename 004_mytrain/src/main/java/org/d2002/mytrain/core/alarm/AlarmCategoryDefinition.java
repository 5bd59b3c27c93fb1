/*
 * Holds a plug-in id, a label and an image location for an alarm category; AlarmManager2 matches
 * model categories by this label.
 */
package org.d2002.mytrain.core.alarm;

import java.net.URL;

/**
 * Category of the alarms of a plug-in, shown with its label and image in the alarm tree.
 */
public class AlarmCategoryDefinition {
	private String pluginId;
	private String label;
	private String imageURL;

	public AlarmCategoryDefinition(String pluginId, String label, String imageURL) {
		this.pluginId = pluginId;
		this.label = label;
		this.imageURL = imageURL;
	}

	public AlarmCategoryDefinition(String pluginId, String label, URL imageURL) {
		// A null URL is kept as a null image string.
		this(pluginId, label, (imageURL == null) ? null : imageURL.toString());
	}

	public String getLabel() {
		return label;
	}

	public String getImageURL() {
		return imageURL;
	}
}
