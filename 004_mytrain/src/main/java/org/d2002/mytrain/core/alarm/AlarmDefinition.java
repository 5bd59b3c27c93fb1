/*
 * Pair of category and label with no setters; AlarmManager2 looks up the model alarm by this label
 * within its category.
 */
package org.d2002.mytrain.core.alarm;

/**
 * Alarm of a category; it occurs once per source object (AlarmManager2.activateAlarm).
 */
public class AlarmDefinition {
	private AlarmCategoryDefinition category;
	private String label;

	public AlarmDefinition(AlarmCategoryDefinition category, String label) {
		this.category = category;
		this.label = label;
	}

	public AlarmCategoryDefinition getCategory() {
		return category;
	}

	public String getLabel() {
		return label;
	}
}
