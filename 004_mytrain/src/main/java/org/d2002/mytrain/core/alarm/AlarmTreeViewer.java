/*
 * Tree viewer whose content overrider admits only the alarm model objects. Categories and alarms
 * show their names. Occurrences show name, count and last time, and inactive ones are drawn in
 * gray.
 */
package org.d2002.mytrain.core.alarm;

import java.text.SimpleDateFormat;

import org.d2002.crossplatform.CrossPlatformHelper;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainContentOverrider;
import org.d2002.mytrain.core.emf.actionbarcontributor.MyTrainTreeViewer;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.model.MyTrain.Alarm;
import org.d2002.mytrain.core.model.MyTrain.AlarmCategory;
import org.d2002.mytrain.core.model.MyTrain.AlarmOccurence;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

/**
 * Tree of the AlarmManager2 alarms: categories, their alarms and the occurrences of each alarm
 * (inactive ones grayed).
 */
public class AlarmTreeViewer extends MyTrainTreeViewer {

	public AlarmTreeViewer(Composite parent, int style) {
		super(parent, style);
		setShowAlarms(false);

		setContentOverrider(new MyTrainContentOverrider() {

			@Override
			public boolean acceptElement(Object element) {
				return (element instanceof AlarmCategory) || (element instanceof Alarm) || (element instanceof AlarmOccurence);
			}

			@Override
			public String getText(Object element) {
				if (element instanceof AlarmCategory)
					return ((AlarmCategory) element).getName();
				if (element instanceof Alarm)
					return ((Alarm) element).getName();
				AlarmOccurence occurence = (AlarmOccurence) element;
				// Example: an occurrence named Pump, activated 3 times and last at 14:05:09, shows
				// "Pump (3, 14:05:09)".
				return String.format("%s (%d, %s)", occurence.getName(), occurence.getCount(),
						new SimpleDateFormat("HH:mm:ss").format(occurence.getLast()));
			}

			@Override
			public Color getForeground(Object element) {
				if ((element instanceof AlarmOccurence) && !((AlarmOccurence) element).isActive())
					return ResourceManager.getColor(SWT.COLOR_GRAY);
				// Null keeps the default foreground for every other element.
				return null;
			}
		});

		// The viewer is bound to the editing domain only when running on RAP.
		if (CrossPlatformHelper.isRAP()) {
			initializeTreeViewer(null, ModelManager.getInstance().getEditingDomain(), false, null);
			// The input is the collector shared with AlarmManager3, so the tree shows the same
			// objects that AlarmManager2 changes.
			setInput(AlarmManager2.getInstance().getModel());
		}
	}
}
