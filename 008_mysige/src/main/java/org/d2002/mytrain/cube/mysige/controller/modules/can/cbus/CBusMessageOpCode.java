package org.d2002.mytrain.cube.mysige.controller.modules.can.cbus;

import org.d2002.util.misc.TechnicalCode;

/**
 * TechnicalCode pour les OP code des message CBUS
 */
public class CBusMessageOpCode extends TechnicalCode {
    /**
     * Opcode value and display name for a CBUS message.
     */
    public CBusMessageOpCode(int value, String name) {
        super(value, name);
    }
}
