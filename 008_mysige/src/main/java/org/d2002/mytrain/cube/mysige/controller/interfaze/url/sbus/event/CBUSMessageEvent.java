/*
 * Decodes a CBUS frame carried in a bus event. unmarshall checks the bytes through analyseBytes,
 * then splits getData() into three register bytes, an address, an opcode, a payload and a remote
 * request flag. It keeps these in fields for the getters and returns a one-line summary. toString
 * prefers an optional description set by the caller over a generic label.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusEvent;
import org.d2002.util.misc.Misc;

public class CBUSMessageEvent extends SBusEvent
{

    //================================================================================
    // Attributi
    //================================================================================
    private int PIR5;
    /**
     * PIR5, COMSTAT and CON are copied unchanged from data bytes 0, 1 and 2. Every field keeps the
     * values of the last accepted frame, and stays at zero, false or null until a frame is
     * decoded.
     */
    private int COMSTAT;
    private int CON;
    private int address;
    private int opcode;
    private int[] canData;
    private boolean remoteRequest;
    private String description = null;

    //================================================================================
    // Costruttori
    //================================================================================
    public CBUSMessageEvent()
    {
    }


    //================================================================================
    // Metodi Ereditati
    //================================================================================

    public String unmarshall(AbstractMessageOutgoing command, int[] bytes) throws MessageException
    {
        // When analyseBytes rejects the bytes, nothing below runs and null is returned, so the
        // previous values stay in place.
        if (analyseBytes(bytes, 0xF0, 0x10))
        {
            PIR5 = getData()[0];
            COMSTAT = getData()[1];
            CON = getData()[2];
            // The address is byte 3 shifted left by three plus the top three bits of byte 4; e.g.
            // 0x12 and 0xA0 give 0x90 + 5 = 0x95.
            address = (getData()[3] << 3) + (getData()[4] >> 5);
            // The opcode is a 16-bit value with byte 5 high; e.g. 0x01 and 0x23 give 0x0123.
            opcode = (getData()[5] << 8) + getData()[6];
            // The payload length is the low nibble of byte 7, so 0 to 15 values; e.g. 0x43 gives 3
            // values copied from data bytes 8 to 10. The copy throws if the data has fewer than 8
            // plus that many entries.
            canData = new int[getData()[7] & 0x0f];
            System.arraycopy(getData(), 8, canData, 0, canData.length);

            // il messaggio e' una remote request?
            remoteRequest = Misc.Bit(getData()[7], 6);

            return String.format("@=0x%04x op=0x%04x data=%s RR=%s PIR5=0x%02x COMSTAT=0x%02x, CONT=0x%02x",
                                 address,
                                 opcode,
                                 Misc.byteArrayToString(canData),
                                 Boolean.toString(remoteRequest),
                                 PIR5,
                                 COMSTAT,
                                 CON);
        }
        return null;
    }

    //================================================================================
    // Metodi di accesso
    //================================================================================
    public int getPIR5()
    {
        return PIR5;
    }

    public int getCOMSTAT()
    {
        return COMSTAT;
    }

    public int getCON()
    {
        return CON;
    }

    public int getAddress()
    {
        return address;
    }

    public int[] getCANData()
    {
        return canData;
    }

    public boolean isRemoteRequest()
    {
        return remoteRequest;
    }

    public int getOpcode()
    {
        return opcode;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // With no description set through setDescription, a generic label goes before the base
        // class text.
        if (description == null)
            return "(CBUS Generic MSG) <- " + super.toString();

        return description + " <- " + super.toString();
    }


}
