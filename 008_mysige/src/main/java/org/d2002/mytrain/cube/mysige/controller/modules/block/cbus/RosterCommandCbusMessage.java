/*
 * Builds the roster command sent to a block. buildRosterDisabled sends a single data byte, 0x01 to
 * disable the roster or 0x00 to enable it. Its anonymous subclass overrides toDataString so that
 * logs show the boolean instead of the raw byte.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block.cbus;

import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.util.misc.Misc;

/**
 * Roster command sent to a block.
 *   Roster disabled/enable:
 *      data[0] = 0x01 or 0x00  
 */
public class RosterCommandCbusMessage extends CBusMessage {
    public static final CBusMessageOpCode opCode = new CBusMessageOpCode(0x1109, "Roster Command");

    /**
     * Joins the leading byte, the encoded DCC address and any extra bytes into one array, in that
     * order.
     */
    private static int[] encodeDccMessage(int byte0, DccAddress dccAddress, int ...dccDataBytes) {
        return Misc.mergeArrays(new int[][] {{byte0}, dccAddress.encodeDccMessage(), dccDataBytes});
    }
    
    public static CBUSMessageCommand buildRosterDisabled(int blockAddress, boolean disabled) {
        return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, blockAddress, opCode, disabled ? 0x01 : 0x00) {
            public String toDataString() {
                return String.format("rosterDisabled=%s", Boolean.toString(disabled)); //$NON-NLS-1$
            }
        };
    }
}
