/*
 * Decodes a reset report. unmarshall checks the bytes through analyseBytes and copies nine data
 * bytes in order into the register, type, version, reset code and parameter fields. It then
 * returns a summary built through the getters. The reset condition is not stored; it is derived
 * from the two register values on each call, and SBusCode turns the reset code into text.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.device.EResetCondition;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCode;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusEvent;
import org.d2002.util.misc.Misc;

public class ResetEvent extends SBusEvent
{
    //================================================================================
    // Attributi
    //================================================================================
    private int resetRegister;
    private int stackRegister;
    private int applicationType;
    private int bootloaderVersion;
    private int applicationVersion;
    private int resetCode = 0x0000;
    /**
     * Holds three reset parameters. The constructor fills them with -1, so an event that was never
     * decoded reports -1 here and a reset code of zero.
     */
    private int[] resetParameters = new int[3];


    //================================================================================
    // Costruttori
    //================================================================================
    public ResetEvent()
    {
        resetParameters[0] = -1;
        resetParameters[1] = -1;
        resetParameters[2] = -1;
    }


    //================================================================================
    // Metodi Ereditati
    //================================================================================

    public String unmarshall(AbstractMessageOutgoing command, int[] bytes) throws MessageException
    {
        // A null return leaves the previous values untouched, including the -1 parameter defaults.
        if (analyseBytes(bytes, 0xF2, 0x09))
        {
            resetRegister = getData()[0];
            stackRegister = getData()[1];
            applicationType = getData()[2];
            bootloaderVersion = getData()[3];
            applicationVersion = getData()[4];
            resetCode = getData()[5];
            // Data bytes 6 to 8 overwrite the same array in place, so an array obtained earlier
            // from getResetParameters sees the new values.
            resetParameters[0] = getData()[6];
            resetParameters[1] = getData()[7];
            resetParameters[2] = getData()[8];

            return String.format(
                    "(MASTER RESET EVENT) RCON=[0x%02x], STKPTR=[0x%02x], CONDITION=%s, AppType=0x%02x, BLVer=0x%02x, AppVer=0x%02x, RERR=%s, RParams=%s",
                    getResetRegister(),
                    getStackRegister(),
                    getCondition(),
                    getApplicationType(),
                    getBootloaderVersion(),
                    getApplicationVersion(),
                    SBusCode.resetErrorCodeToString(getResetErrorCode()),
                    Misc.byteArrayToString(getResetParameters()));
        }
        return null;

    }

    public int getResetRegister()
    {
        return resetRegister;
    }

    public int getStackRegister()
    {
        return stackRegister;
    }

    public EResetCondition getCondition()
    {
        // Computed from the stored RCON and STKPTR values each time it is called, so it follows
        // the last decoded event.
        return EResetCondition.fromRegisters(resetRegister, stackRegister);
    }

    public int getApplicationType()
    {
        return applicationType;
    }

    public int getBootloaderVersion()
    {
        return bootloaderVersion;
    }

    public int getApplicationVersion()
    {
        return applicationVersion;
    }

    public int getResetErrorCode()
    {
        return resetCode;
    }

    /**
     * Gives the same text as the RERR part of the summary.
     */
    public String getResetErrorCodeAsString()
    {
        return SBusCode.resetErrorCodeToString(resetCode);
    }

    public int[] getResetParameters()
    {
        // Returns the field itself, not a copy, so a caller that writes into it changes this
        // event.
        return resetParameters;
    }
}
