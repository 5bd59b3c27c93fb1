/*
 * Builds a six-byte command that writes one decoder entry into a slot of a block's roster. Byte 0
 * is the slot, the encoded DCC address follows from byte 1, byte 3 is the speed and direction, and
 * bytes 4 and 5 pack the function groups. The anonymous subclass decodes these bytes back into
 * text for toDataString.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.cbus;

import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;
import org.d2002.util.misc.Misc;

/**
 * Updates the info on a decoder in the specified slot of a block.
 */
public class RosterDecoderCommandCbusMessage extends CBusMessage {
    public static final CBusMessageOpCode opCode = new CBusMessageOpCode(0x1107, "Roster Decoder Command");

    public static CBUSMessageCommand buildRosterDecoderMessage(int blockAddress, final RosterDecoder info) {
        DccAddress addr = DccAddress.fromString(info.getAddress());
        final int[] addrCoded = addr.encodeDccMessage();
        int []data = new int[6];
        // The slot is masked to seven bits (0..127), and the speed and direction value to six
        // bits.
        data[0] = (info.getSlot()&0x7F);
        data[3] = (info.getSpeedAndDirection()&0x3F);
        data[4] =  DccHelper.encodeFunctionGroup1(info.getFunctions());
        // Group 2A fills the low nibble of byte 5 and group 2B the high nibble.
        data[5] =  DccHelper.encodeFunctionGroup2A(info.getFunctions()) | (DccHelper.encodeFunctionGroup2B(info.getFunctions())<<4);
        final int[] codedInfo = data;
        // The address is copied in last, from index 1, after the other bytes are already set.
        System.arraycopy(addrCoded, 0, codedInfo, 1, addrCoded.length);
        return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, codedInfo) {
            public String toDataString() {
                // The state string places bit 4 of byte 4 at bit 0, the low nibble of byte 4 at
                // bits 1 to 4, and byte 5 from bit 5. For example, byte 4 = 0x13 and byte 5 = 0
                // give "111".
                return String.format("slot=%d addr=%s speed=%s state=%s", //$NON-NLS-1$
                        (getCANData()[0]&0x7F),
                        DccAddress.decodeDccMessage(codedInfo, 1),
                        DccHelper.toStep28String(getCANData()[3]&0x3F),
                        Integer.toBinaryString(((getCANData()[4]&0xF)<<1) | (Misc.Bit(getCANData()[4], 4) ? 0x01 : 0) | ((getCANData()[5])<<5) ));
            }
        };
    }
}
