package org.d2002.mytrain.cube.mysige.controller.modules.block.cbus;

import org.d2002.mytrain.core.alarm.AlarmManager2;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.ICBusMessageProcessor;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalState;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.util.misc.Misc;
import org.eclipse.jface.action.Action;
import org.hexapixel.swt.widget.notifier.NotificationType;

/**
 * Controls a signal of a block
 *   data[0] = signal number (bits 0..4) and UP(bit7=1) /DN (bit7=0)
 *   data[1] = first signal state value
 *   data[2] = second signal state value
 */
public class SignalCommandCBusMessage extends CBusMessage implements ICBusMessageProcessor<EModBlockController> {
    public static final CBusMessageOpCode opCode = new CBusMessageOpCode(0x1105, "Signal Command");
    
    /**
     * Returns a message used to request the signal state of a block.
     * 
     * @param blockAddress a CBUS address of block to query
     */    
    public static CBUSMessageCommand buildMessageRTR(int blockAddress) {
        return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode);
    }

    public static CBUSMessageCommand buildMessage(int blockAddress, final boolean isUP, final int signalNumber, final SignalState signalState) {
        // data[0] is the direction in bit 7 plus the signal number masked to 5 bits, so numbers
        // above 31 wrap; e.g. UP signal 3 gives 0x83.
        return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, (isUP ? 0x80 : 0x00)+(signalNumber&0x1F), signalState.getState1(), signalState.getState2()) {
            public String toDataString() {
                return String.format("Signal Control %s%02d:[%s]", (isUP ? "UP" : "DN"), signalNumber, signalState.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        };
    }
    
    public SignalCommandCBusMessage() {
        super();
    }

    public int getNumber() {
        return getData()[0]&0x1F; // bit 0..4
    }

    public boolean isUP() {
        return Misc.Bit(getData()[0], 7); //bit 7
    }

    public SignalState getSignalState() {
        // The state is rebuilt from the two state bytes with an mType of -1, as this message
        // carries no signal type.
        return new SignalState(-1, getData()[1], getData()[2]);
    }

    @Override
    public String toString() {
        return String.format("%s, %s%02d:[%s]", super.toString(), isUP() ? "UP" : "DN", getNumber(), getSignalState().toString());
    }

    @Override
    public void process(EModBlockController controller) {
        //TODO use accessory to really change the default state!
        AlarmManager2.getInstance().displayNotification(((EModBlock)controller.getModel()).getName(), String.format("%s%02d:[%s]", isUP() ? "UP" : "DN", getNumber(), getSignalState().toString()), NotificationType.INFO, new Action[0]);
    }
}
