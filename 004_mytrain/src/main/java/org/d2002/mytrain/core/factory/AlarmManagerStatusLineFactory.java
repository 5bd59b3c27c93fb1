/*
 * Adds one alarm button to a status line and keeps its icon and badge in step with the number of
 * active alarm occurrences. fillStatusLine registers a ControlContribution whose createControl
 * builds a toolbar, two notifiers bound to it and one push item, then calls updateUI once to set
 * the starting look. The notifier's activation and deactivation callbacks call updateUI after
 * their default handling, so each change re-reads the count from the AlarmManager2 singleton.
 * updateUI needs item and notifier to be set, so it must not run before createControl has built
 * them.
 */
package org.d2002.mytrain.core.factory;

import org.d2002.mytrain.core.alarm.AlarmDefinition;
import org.d2002.mytrain.core.alarm.AlarmManager2;
import org.d2002.mytrain.core.alarm.AlarmNotifier;
import org.d2002.mytrain.core.alarm.AlarmOccurenceController;
import org.d2002.mytrain.core.alarm3.AlarmNotifier3;
import org.d2002.mytrain.core.manager.factory.IStatusLineFactory;
import org.eclipse.jface.action.ControlContribution;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.ResourceManager;

public class AlarmManagerStatusLineFactory implements IStatusLineFactory {
    
    
    public void fillStatusLine (IStatusLineManager statusLine) {
        // The toolbar and item are built inside createControl, when the status line asks the
        // contribution for its control, not when fillStatusLine runs.
        ControlContribution item = new ControlContribution("toto") {
            // Supplies the selection listener that updateUI attaches to the button only while the
            // active count is above zero.
            private AlarmNotifier notifier;
            private AlarmNotifier3 notifier3;
            
            private ToolItem item;
            private ToolBar toolbar;

            protected Control createControl(Composite parent) {
                toolbar = new ToolBar(parent,SWT.NONE);
                notifier3 = new AlarmNotifier3(toolbar);
                // The superclass handling runs first on each activation or deactivation, so
                // updateUI reads the count after that handling has finished.
                notifier = new AlarmNotifier(toolbar) { 
                   public void alarmActivated(AlarmDefinition definition, AlarmOccurenceController eOccurence) {
                       super.alarmActivated(definition,eOccurence);
                       updateUI();
                    };
                    public void alarmDeactivated(AlarmDefinition definition, AlarmOccurenceController eOccurence) {
                        super.alarmDeactivated(definition,eOccurence);
                        updateUI();
                    }
                }; 
                
                
                // A single push item serves as the alarm button, and updateUI changes its image,
                // badge and listener in place.
                item = new ToolItem(toolbar,SWT.PUSH);
                item.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core",
                                "/icons/alarmStatusOFF.png"));
                // An empty badge value under the RWT badge key means the button starts with no
                // count shown.
                item.setData("org.eclipse.rap.rwt.badge", "");
                // Runs here, after item and notifier exist, so the first look already matches the
                // current count rather than always showing the OFF icon.
                updateUI();

                
                
                return toolbar;
            };
            
            private void updateUI() {
                int count = AlarmManager2.getInstance().getActiveAlarmOccurenceCount();
                
                // Detaching first means the listener is added back only in the non-zero branch, so
                // with a count of zero the button ends with no notifier listener and a click does
                // nothing.
                item.removeSelectionListener(notifier.getSelectionListener());

                if(count == 0) {
                    item.setData("org.eclipse.rap.rwt.badge", "");
                    item.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core",
                                    "/icons/alarmStatusOFF.png"));
                } else {
                    // The badge is zero-padded to three digits: a count of 7 shows "007" and 42
                    // shows "042", while 1000 or more shows every digit. The count is fetched
                    // again here rather than reusing count.
                    item.setData("org.eclipse.rap.rwt.badge", String.format("%03d",AlarmManager2.getInstance().getActiveAlarmOccurenceCount()));
                    item.setImage(ResourceManager.getPluginImage("org.d2002.mytrain.core",
                                    "/icons/alarmStatusON.png"));
                    
                    item.addSelectionListener(notifier.getSelectionListener());

                }                
                
            }
        };
        // Registering the contribution is all this method does; the widgets are built later
        // through createControl.
        statusLine.add(item);
        
    }
}
