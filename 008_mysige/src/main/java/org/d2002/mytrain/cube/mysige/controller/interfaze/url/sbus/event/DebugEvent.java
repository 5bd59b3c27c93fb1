/*
 * Decodes a debug event. unmarshall checks the bytes through analyseBytes and reads the data as a
 * byte stream whose first byte picks the layout. It stores the formatted text in debug for
 * getDebug and returns it between markers, or returns null and leaves debug unchanged.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusEvent;
import org.d2002.util.misc.ByteArrayInputStream;
import org.d2002.util.misc.Misc;

public class DebugEvent extends SBusEvent
{
    //================================================================================
    // Attributi
    //================================================================================
    private String debug;


    //================================================================================
    // Metodi Ereditati
    //================================================================================

    public String unmarshall(AbstractMessageOutgoing command, int[] bytes) throws MessageException
    {
        if (analyseBytes(bytes, 0xF3, 0x01))
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(Misc.int2Byte(getData()));

            // The selector byte is consumed here, so the reads in each case start at data byte 1.
            switch (bais.readByte())
            {
                case 1:
                    int it = bais.readShort();
                    int tmr = bais.readShort();
                    // TMR is in sixteenths of a microsecond, so a raw 40 shows as 2.5 us, while IT
                    // is shown as read.
                    debug = String.format("IT=%d,  TMR=%02.1f us", it, tmr / 16.0);
                    break;

                case 2:
                    int max = bais.readShort();
                    int min = bais.readShort();
                    // Both values use the same sixteenths scale, so a raw 160 shows as 10.0.
                    debug = String.format("MAX=%02.1f MIN=%02.1f", max / 16.0, min / 16.0);
                    break;

                default:
                    // Any other selector turns the whole data, selector byte included, into text
                    // with the platform default charset.
                    debug = new String(Misc.int2Byte(getData()));
                    break;
            }

            return String.format("(MASTER DEBUG) >>>>> %s <<<<", debug);
        }
        return null;
    }

    public String getDebug()
    {
        return debug;
    }
}
