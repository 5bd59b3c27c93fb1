/*
 * Decodes a power supply measurement. unmarshall checks the bytes through analyseBytes, builds
 * four 16-bit values from data bytes 0 to 7, high byte first, and returns a summary. The getters
 * split the output voltage's top bit off as the stabilization flag. Of the _RAW getters, only the
 * output voltage one differs from its plain counterpart.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusEvent;
import org.d2002.util.misc.Misc;

public class PowerSupplyMeasure extends SBusEvent
{
    //================================================================================
    // Attributi
    //================================================================================
    private int voltageIN, currentIN;
    private int voltageOUT, currentOUT;

    public String unmarshall(AbstractMessageOutgoing command, int[] bytes) throws MessageException
    {
        if (analyseBytes(bytes, 0xF4, 0x08))
        {
            // Each value is the high byte times 256 plus the low byte; e.g. 0x01 and 0x2C give
            // 300.
            voltageIN = (getData()[0] << 8) + getData()[1];
            currentIN = (getData()[2] << 8) + getData()[3];

            voltageOUT = (getData()[4] << 8) + getData()[5];
            currentOUT = (getData()[6] << 8) + getData()[7];
            // The summary uses the masked output voltage, so the flag shows only in STAB.
            return String.format("(PSU MEASURE) >>>>> vIN=%d, cIN=%d, vOUT=%d, cOUT=%d STAB=%s<<<<",
                                 getVoltageIN(), getCurrentIN(),
                                 getVoltageOUT(), getCurrentOUT(),
                                 Boolean.toString(isVoltageStabilized()));
        }
        return null;
    }

    public int getCurrentIN()
    {
        return currentIN;
    }

    public int getVoltageIN()
    {
        return voltageIN;
    }

    public int getCurrentOUT()
    {
        return currentOUT;
    }

    public int getVoltageOUT()
    {
        // E.g. a raw 0x8510 gives 0x0510, that is 1296, with the stabilization flag set.
        return voltageOUT &
                0x7FFF; // il bit piu' significativo della tensione di uscita e' il flag di tensione stabilizzata
    }


    public int getCurrentIN_RAW()
    {
        return currentIN;
    }

    public int getVoltageIN_RAW()
    {
        return voltageIN;
    }

    public int getCurrentOUT_RAW()
    {
        return currentOUT;
    }

    public int getVoltageOUT_RAW()
    {
        // Unmasked, so bit 15, the stabilization flag, is still part of the value.
        return voltageOUT;
    }

    public boolean isVoltageStabilized()
    {
        return Misc.Bit(voltageOUT, 15);
    }

}
