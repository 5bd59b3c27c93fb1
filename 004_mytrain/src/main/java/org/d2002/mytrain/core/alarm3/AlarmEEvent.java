/*
 * Event carrying one alarm and what happened to it: raise, clear, acknowledge or process.
 * notifyEEvent logs it to standard output, notifies on the alarm collector through the base class,
 * then, when a controller is given, sends a new event with the same alarm and type on that
 * controller's model.
 */
package org.d2002.mytrain.core.alarm3;

import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.core.model.MyTrain.AlarmCollector;
import org.d2002.mytrain.core.model.MyTrain.AlarmEvent;
import org.eclipse.emf.ecore.EObject;

public class AlarmEEvent extends EEvent<EObject,AbstractController<EObject>> {
    
    enum AlarmEEventType {raise,clear,ack,process}
    
    private AlarmEvent alarm;
    private AlarmEEventType type;
    
    public AlarmEEvent(AlarmEvent alarm,AlarmEEventType type) {
        super();
        this.alarm = alarm;
        this.type = type;
    }
    
    public AlarmEvent getAlarm() {
        return alarm;
    }
    
    public AlarmEEventType getType() {
        return type;
    }

    public void notifyEEvent(AlarmCollector model, AbstractController<?> controller) {
        System.out.println( type + " " + alarm);
        super.notifyEEvent(model, (AbstractController) controller) ;
        // A null controller means only the collector is notified.
        if (controller != null) {
        	new AlarmEEvent(alarm,type).notifyEEvent(controller.getModel(),(AbstractController<EObject>) controller);
        }
    }
}
