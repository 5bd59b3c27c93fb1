/*
 * Keeps the MySigE roster of decoders: each Decoder asked for gets a RosterDecoder entry in one of
 * 64 slots, a controller from FactoryManager and a place in decoderMap. usedSlot tracks the taken
 * slots. Each add or remove recomputes the roster's load percentage and raises an alarm when 25,
 * 50, 75 or 100 percent is crossed upward.
 */
package org.d2002.mytrain.cube.mysige.controller.roster;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.d2002.mytrain.core.alarm3.AlarmClass3;
import org.d2002.mytrain.core.alarm3.AlarmDomain3;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.Roster;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;

public class RosterController extends AbstractController<Roster> {

    public static final AlarmDomain3 AD = Activator.ALARM_DOMAIN.registerAlarmSubDomain("ROSTER");

    public static final AlarmClass3 AC_100 = AD.registerAlarmClass(AlarmLevel.CRITICAL, "L++", "Nombre de décodeur en cours d'utilisation à 100% des capacités");
    public static final AlarmClass3 AC_75 = AD.registerAlarmClass(AlarmLevel.MAJOR, "L75", "Nombre de décodeur en cours d'utilisation à 75% des capacités");
    public static final AlarmClass3 AC_50 = AD.registerAlarmClass(AlarmLevel.MINOR, "L50", "Nombre de décodeur en cours d'utilisation à 50% des capacités");
    public static final AlarmClass3 AC_25 = AD.registerAlarmClass(AlarmLevel.INFO, "L25", "Nombre de décodeur en cours d'utilisation à 25% des capacités");

    public static final int MAXSLOT = 64;
    private boolean[] usedSlot = new boolean[MAXSLOT];
    
    private WeakReference<CommandStationMYSIGEController> wrCS;
    /**
     * Resolved once from the nearest CommandStationMYSIGE ancestor of the roster and held only
     * weakly, so get() can return null once that controller is no longer strongly reachable
     * elsewhere.
     */
    public CommandStationMYSIGEController getCommandStationController() {
        if (wrCS == null)
            wrCS = new WeakReference<>((CommandStationMYSIGEController) FactoryManager.getInstance().getController(EMFHelper.getAncestor(getModel(), CommandStationMYSIGE.class), true));

        return wrCS.get();
    }    

    public RosterController(Roster roster) {
        super(roster);
    }
    
    @Override
    public String toString() {
        return getModel().toString();
    }
    
    private Map<Decoder, RosterDecoderController> decoderMap = new HashMap<>();

    /**
     * Returns the cached controller for this decoder and creates a roster entry only on the first
     * request; asking twice for the same decoder yields the same controller without taking another
     * slot.
     */
    public RosterDecoderController getRosterDecoderController(Decoder decoder) {
        RosterDecoderController rdc = decoderMap.get(decoder);
        
        if (rdc == null) {
            rdc = addDecoderContribution(decoder);
        }
        
        return rdc;
    }
    
    public RosterDecoderController getRosterDecoderController(int index) {
        // Looks up the entry at this position in the roster; null when there is none.
        if (index < 0 || index >= getModel().getDecoder().size()) {
            return null;
        }
        RosterDecoder rd = getModel().getDecoder().get(index);
        RosterDecoderController rdc = (RosterDecoderController) FactoryManager.getInstance().getController(rd, true);
        return rdc;
    }

    private RosterDecoderController addDecoderContribution(Decoder decoder) {
        RosterDecoder rd = MySigEFactory.eINSTANCE.createRosterDecoder();
        
        rd.setSlot(-1);
        
        // Takes the lowest free slot: with slots 0 and 1 in use and slot 2 freed by a removal, the
        // new entry gets slot 2.
        for (int slot = 0; slot < MAXSLOT; slot++) {
            if (!usedSlot[slot]) {
                usedSlot[slot] = true;
                rd.setSlot(slot);
                break;
            }
        }
        
        // Slot stays -1 only when all 64 are taken; the Error is thrown before the entry reaches
        // the model or the map.
        if (rd.getSlot() == -1) {
            throw new Error("Nombre de décodeur en cours d'utilisation trop élevé");
        }
        
        rd.setDecoder(decoder);
        rd.setAddress(decoder.getAddress());
        // Only the low 13 function bits (mask 0x1fff, bits 0 to 12) are copied; speed and
        // direction are each encoded by DccHelper.encodeStep28 and ORed into one field.
        rd.setFunctions(decoder.getFunctionState() & 0x1fff);
        rd.setSpeedAndDirection(DccHelper.encodeStep28(decoder.getSpeed()) | DccHelper.encodeStep28(decoder.getDirection()));
        
        // The entry joins the model list before its controller is requested, and updateLoad counts
        // that list, so the new entry is included.
        getModel().getDecoder().add(rd);
        
        RosterDecoderController rdc = (RosterDecoderController) FactoryManager.getInstance().getController(rd, true);

        decoderMap.put(decoder, rdc);

        updateLoad();
        
        return rdc;
    }
    
    
    private void removeDecoderContribution(RosterDecoder rd) {
        
        // Slot must lie in 0 to 63, or the array access throws; once freed, the slot can be reused
        // by the next addition.
        usedSlot[rd.getSlot()] = false;
        
        getModel().getDecoder().remove(rd);

        updateLoad();
    }

    private void updateLoad() {
        // Integer division truncates: 16 entries give 1600 / 64 = 25, while 63 entries give 98, so
        // the 100 percent level needs all 64 slots.
        int load = (100 * getModel().getDecoder().size()) / MAXSLOT;
        int oldLoad = getModel().getLoad();
        
        // Alarms fire only on a change and only when a level is crossed upward, and the highest
        // matching level wins; going from 15 to 16 entries (23 to 25) raises AC_25, while a
        // removal raises nothing.
        if (load != oldLoad) {
            
            getModel().setLoad(load);
            
            if (load == 100) {
                getAlarmController().raiseAlarm(AC_100, true, true);
            } else if (load >= 75 && oldLoad < 75) {
                getAlarmController().raiseAlarm(AC_75, true, true);
            } else if (load >= 50 && oldLoad < 50) {
                getAlarmController().raiseAlarm(AC_50, true, true);
            } else if (load >= 25 && oldLoad < 25) {
                getAlarmController().raiseAlarm(AC_25, true, true);
            }
        }
            
    }

    
    @Override
    public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
        super.createGraphicalControl(location, manager);
        
        if (location.isContribution()) {
            manager.addAfter(getAction(ACTION_PROPERTIES), "edit"); // Si on me demande de m'afficher dans mon contexte alors que me propose d'editer mes propriété
        }        
    }
}
