/*
 * Decodes the signal info reply from a block. The reply's length decides which optional fields are
 * present. Four bytes carry only the number, lights, mode and firmware. A fifth byte adds the
 * signal mType, and eight bytes add a 24-bit serial. process passes the decoded message to the
 * block controller, and buildMessageRTR builds the data-less request that asks for it.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.ICBusMessageProcessor;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalMode;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalState;
import org.d2002.util.misc.Misc;

/**
 * Signal info of a block.
 * 
 *   data[0] = signal number (bits 0..4) and UP(bit7=1) /DN (bit7=0)
 *   data[1] = lights
 *   data[2] = mode
 *   data[3] = firmware version
 *   data[4] = signal mtype, only in messages longer than 4 bytes
 *   data[5-7] = serial number, only in 8 bytes long messages
 */
public class SignalInfoCBusMessage extends CBusMessage implements ICBusMessageProcessor<EModBlockController> {
    public static final CBusMessageOpCode opCode = new CBusMessageOpCode(0x1106, "Signal Info");
    
    public static CBUSMessageCommand buildMessageRTR(int blockAddress) {
        return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode);
    }
    
    /**
     * The low five bits give signal numbers 0 to 31, and bit 7 separately selects UP or DN.
     */
    public int getNumber() {
        return getData()[0]&0x1F; // bit 0..4
    }

    public boolean isUP() {
        return Misc.Bit(getData()[0], 7); //bit 7
    }

    /**
     * The state is built from the mType and the lights byte in data[1].
     */
    public SignalState getLights() {
        return new SignalState(getMType(), getData()[1], getData()[1]);
    }

    public SignalMode getMode() {
        return new SignalMode(getData()[2]);
    }
    
    public int getFirmwareVersion() {
        return getData()[3];
    }

    // The mType of the signal controlled
    public int getMType() {
        // A four-byte reply has no mType byte, so type 1 is assumed.
        return getData().length > 4 ? getData()[4] : 1;
    }
    
    public int getSerial() {
        // Only an eight-byte reply has a serial, which is built big-endian from bytes 5 to 7. For
        // example, 0x01, 0x02, 0x03 give 0x010203. Any other length gives 0.
        return getData().length == 8 ? (getData()[5]<<16)+(getData()[6]<<8)+(getData()[7]) : 0x00;        
    }

    @Override
    public String toString() {
        return String.format("%s, %s%02d: lights:[%s] mode:[%s] firmware:%02X, type=%d, serial=%06X", //$NON-NLS-1$
                super.toString(),
                isUP() ? "UP" : "DN",  //$NON-NLS-1$  //$NON-NLS-2$
                getNumber(),
                getLights(),
                getMode(),
                getFirmwareVersion(),
                getMType(),
                getSerial());
    }

    @Override
    public void process(EModBlockController controller) {
        // The block controller handles the decoded info, so this class only parses it.
        controller.processSignaInfo(this);
    }
}
