/*
 * Decodes a trace event. When analyseBytes accepts the bytes, the whole data becomes text, which
 * is kept in trace for getTrace and returned between markers. Otherwise null is returned and trace
 * keeps its previous value.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusEvent;
import org.d2002.util.misc.Misc;

public class TraceEvent extends SBusEvent
{
    //================================================================================
    // Attributi
    //================================================================================
    private String trace;


    //================================================================================
    // Metodi Ereditati
    //================================================================================

    public String unmarshall(AbstractMessageOutgoing command, int[] bytes) throws MessageException
    {
        if (analyseBytes(bytes, 0xF1, 0x01))
        {
            // The data is converted by Misc.int2Byte and decoded with the platform default
            // charset; trace stays null until an event is accepted.
            trace = new String(Misc.int2Byte(getData()));
            return String.format("(MASTER TRACE) >>>>> %s <<<<", trace);
        }
        return null;
    }

    public String getTrace()
    {
        return trace;
    }
}
