/*
 * Base for long-running actions tied to one alarm. The alarm is set through the package-private
 * setAlarm and read back with getAlarm, and ackAlarm acknowledges it through the AlarmManager3
 * singleton.
 */
package org.d2002.mytrain.core.alarm3;

import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.eclipse.jface.resource.ImageDescriptor;

public abstract class LongProcessingAlarmAction extends LongProcessingAction {

    private AlarmEvent alarm;

    public LongProcessingAlarmAction() {
        super();
    }

    public LongProcessingAlarmAction(String text) {
        super(text);
    }

    public LongProcessingAlarmAction(String text, ImageDescriptor image) {
        super(text, image);
    }

    public LongProcessingAlarmAction(String text, int style) {
        super(text, style);
    }

    public AlarmEvent getAlarm() {
        return alarm;
    }
    void setAlarm(AlarmEvent alarm) {
        this.alarm = alarm;
    }

    /**
     * Acknowledges the stored alarm. Call setAlarm first; otherwise null is passed to the manager.
     */
    public void ackAlarm() {
        AlarmManager3.getInstance().ackAlarm(alarm);
    }
}
