/*
 * Decodes a block's four-byte DCC status reply and applies it to the block's model. Byte 0 holds
 * the flags, byte 1 the alarms, and bytes 2 and 3 the maximum and signalling speed steps.
 * FlagsCode and AlarmsCode split a byte into named booleans, and their getCode methods pack the
 * booleans back into the same byte. process writes the flags and speeds onto the EModBlock and
 * raises a DCC alarm for each alarm bit that is set. buildMessageRTR builds the matching request,
 * which carries no data.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.cbus;

import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.ICBusMessageProcessor;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;

public class DccStatusCbusMessage extends CBusMessage implements ICBusMessageProcessor<EModBlockController> {
    public static final CBusMessageOpCode opCode = new CBusMessageOpCode(0x1108, "Dcc Status");

    /**
     * Returns a message used to request the DCC status of a block.
     * 
     * @param blockAddress  the CBUS address of the block
     * @return the message command
     */
    public static CBUSMessageCommand buildMessageRTR(int blockAddress) {
        // The command carries only the opcode and no data bytes, so the block reads it as a
        // request for its status.
        return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode);
    }

    public DccStatusCbusMessage() {
        super();
    }

    /**
     * Every getter below indexes getData() directly, so the message must carry at least four data
     * bytes.
     */
    public FlagsCode getFlagsCode() {
        return new FlagsCode(getData()[0]);
    }

    public AlarmsCode getAlarmsCode() {
        return new AlarmsCode(getData()[1]);
    }

    /**
     * The mask keeps the low five bits (0..31) before the 28-step decode, and the decoded step is
     * then scaled by 5. For example, a decoded step of 10 gives 50.
     */
    public int getMaxSpeedStep() {
        return DccHelper.decodeStep28(getData()[2]&0x1F)*5;
    }

    /**
     * Decoded the same way as the maximum speed, but from byte 3.
     */
    public int getSignallingSpeedStep() {
        return DccHelper.decodeStep28(getData()[3]&0x1F)*5;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The alarm section is printed only when an alarm bit is set. For example, 0x03 prints
        // "alarms=03 dccCommandInvalid, dccCommandOverflow, ".
        if(getAlarmsCode().getCode()>0) {
            buffer.append(String.format("alarms=%02X ", getAlarmsCode().getCode()));
            if(getAlarmsCode().dccCommandInvalid) buffer.append("dccCommandInvalid, ");
            if(getAlarmsCode().dccCommandOverflow) buffer.append("dccCommandOverflow, ");
        }
        buffer.append(String.format("flags=%02X ", getFlagsCode().getCode()));
        if(getFlagsCode().rosterDisabled) buffer.append("rosterDisabled=true, ");
        else buffer.append("rosterDisabled=false, ");
        // The flags byte is always printed, even at zero, followed by the two speed values after
        // scaling.
        return String.format("%s, %s, maxSpeed=%d, sigSpeed=%d", //$NON-NLS-1$
                super.toString(), buffer, 
                getMaxSpeedStep(), getSignallingSpeedStep());
    }

    /**
     * Only bit 0 is named. Bits 1 to 7 are kept privately so that getCode can rebuild the whole
     * byte.
     */
    public static class FlagsCode {
        public boolean rosterDisabled;
        private boolean bit1, bit2, bit3, bit4, bit5, bit6, bit7;
        /**
         * Only the low eight bits of code are read, so the bits above 0x80 are dropped.
         */
        public FlagsCode(int code) {
            this.rosterDisabled = (code&0x01) > 0 ? true : false;
            this.bit1 = (code&0x02) > 0 ? true : false;
            this.bit2 = (code&0x04) > 0 ? true : false;
            this.bit3 = (code&0x08) > 0 ? true : false;
            this.bit4 = (code&0x10) > 0 ? true : false;
            this.bit5 = (code&0x20) > 0 ? true : false;
            this.bit6 = (code&0x40) > 0 ? true : false;
            this.bit7 = (code&0x80) > 0 ? true : false;            
        }
        
        /**
         * Reverses the constructor, so new FlagsCode(0x81).getCode() returns 0x81, and any input
         * above 0xFF comes back masked to its low byte.
         */
        public int getCode() {
            return (this.rosterDisabled ? 0x01 : 0)|
                   (this.bit1 ? 0x02 : 0)|
                   (this.bit2 ? 0x04 : 0)|
                   (this.bit3 ? 0x08 : 0)|
                   (this.bit4 ? 0x10 : 0)|
                   (this.bit5 ? 0x20 : 0)|
                   (this.bit6 ? 0x40 : 0)|
                   (this.bit7 ? 0x80 : 0); 
        }
    }
    /**
     * Bit 0 is the command overflow and bit 1 the invalid command. The other six bits are kept
     * only so that getCode can rebuild the byte.
     */
    public static class AlarmsCode {
        public boolean dccCommandOverflow, dccCommandInvalid;
        private boolean bit2, bit3, bit4, bit5, bit6, bit7;
        public AlarmsCode(int code) {
            this.dccCommandOverflow = (code&0x01) > 0 ? true : false;
            this.dccCommandInvalid = (code&0x02) > 0 ? true : false;
            this.bit2 = (code&0x04) > 0 ? true : false;
            this.bit3 = (code&0x08) > 0 ? true : false;
            this.bit4 = (code&0x10) > 0 ? true : false;
            this.bit5 = (code&0x20) > 0 ? true : false;
            this.bit6 = (code&0x40) > 0 ? true : false;
            this.bit7 = (code&0x80) > 0 ? true : false;            
        }
        
        public int getCode() {
            return (this.dccCommandOverflow ? 0x01 : 0)|
                   (this.dccCommandInvalid ? 0x02 : 0)|
                   (this.bit2 ? 0x04 : 0)|
                   (this.bit3 ? 0x08 : 0)|
                   (this.bit4 ? 0x10 : 0)|
                   (this.bit5 ? 0x20 : 0)|
                   (this.bit6 ? 0x40 : 0)|
                   (this.bit7 ? 0x80 : 0); 
        }
    }

    /**
     * The model is overwritten with the decoded flags byte and the scaled speeds on every reply.
     */
    @Override
    public void process(EModBlockController controller) {
        ((EModBlock)controller.getModel()).setDccFlagsCode(this.getFlagsCode().getCode());
        ((EModBlock)controller.getModel()).setMaxSpeed(this.getMaxSpeedStep());
        ((EModBlock)controller.getModel()).setSignallingSpeedStep(this.getSignallingSpeedStep());
        
        // An alarm is raised only when hasAlarm finds none already present, so repeated status
        // replies do not stack duplicates. A cleared bit neither raises nor clears anything here.
        if(this.getAlarmsCode().dccCommandOverflow) {
            if(controller.getAlarmController().hasAlarm(EModBlockController.AC_DCC_OVERFLOW, false)==null) {
                controller.getAlarmController().raiseAlarm(EModBlockController.AC_DCC_OVERFLOW, true, false);                
            }
        }
        if(this.getAlarmsCode().dccCommandInvalid) {
            if(controller.getAlarmController().hasAlarm(EModBlockController.AC_DCC_INVALID, false)==null) {
                controller.getAlarmController().raiseAlarm(EModBlockController.AC_DCC_INVALID, true, false);                
            }
        }
    }
}
