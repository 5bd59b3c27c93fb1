/*
 * Decodes a track power status message under opcode 0x1002 that holds three 16-bit little-endian
 * measurements and two single-byte counters. The getters turn these into milliamperes, millivolts
 * and a contact percentage, and process copies them into a track controller's model.
 * buildMessageRTR builds a command with no data bytes to request such a status from an address.
 * process compares each decoded value with the model and calls the setter only when the two
 * differ.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.track.cbus;

import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.ICBusMessageProcessor;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;

public class TrackPowerStatusCbusMessage extends     CBusMessage
                                         implements  ICBusMessageProcessor<EModTrackController<EModTrack>> {

	/**
	 * The scale factors turn raw units into physical values. The int casts in the getters truncate
	 * the results instead of rounding them.
	 */
	private static final double currentUnitMA         = 0.976800977;		// milliAmperes per Unit
	private static final double voltageUnitMV         = 5.372405372;    // milliVolts per unit

	/**
	 * Byte offsets into the data. Each measurement spans the named byte as its low byte and the
	 * next byte as its high byte, and the two counters are single bytes.
	 */
	private static final int CURRENTBYTE              = 0;
	private static final int VOLTAGEBYTE              = 2;
	private static final int POWERVOLTAGEBYTE         = 4;
	private static final int LOADCOUNTER              = 6;
	private static final int NOLOADCOUNTER            = 7;


	public static final CBusMessageOpCode opCode           = new CBusMessageOpCode(
			                                                     0x1002, "Track Power Status");
	
	public static CBUSMessageCommand buildMessageRTR(int address) {
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, address, opCode);
	}

	public int getCurrent() {
		// Example: bytes 0x00 and 0x04 give raw 1024, and 1024 * 0.976800977 = 1000.2, which is
		// returned as 1000 mA.
		int current = (getData()[CURRENTBYTE+1] <<8) + getData()[CURRENTBYTE];
		return (int)(current*currentUnitMA);
	}
	
	public int getVoltage() {
		// Same layout at bytes 2 and 3; raw 1024 times 5.372405372 gives 5501.3, which is returned
		// as 5501 mV.
		int voltage = (getData()[VOLTAGEBYTE+1] <<8) + getData()[VOLTAGEBYTE];
		return (int)(voltage*voltageUnitMV);
	}
	
	public int getPowerVoltage() {
		int voltage = (getData()[POWERVOLTAGEBYTE+1] <<8) + getData()[POWERVOLTAGEBYTE];
		return (int)(voltage*voltageUnitMV);
	}
	
	public double getContactQuality() {
		// When both counters are zero there is nothing to divide by, so -1.0 marks the quality as
		// unknown.
		if(getData()[LOADCOUNTER] + getData()[NOLOADCOUNTER] == 0) {
			return -1.0;
		}
		// Share of load counts in percent; for example, 30 load and 10 no-load counts give 75.0.
		return 100.0 * getData()[LOADCOUNTER] / ((getData()[LOADCOUNTER] + getData()[NOLOADCOUNTER]));
	}

	@Override
	public String toString() {
		return String.format("%s, current=%d mA, voltage=%d mV, power=%d mV, contact=%02.1f %%", 
				super.toString(), 
				getCurrent(), 
				getVoltage(),
				getPowerVoltage(),
				getContactQuality(),
				getData()[LOADCOUNTER], getData()[NOLOADCOUNTER]);
	}
	
	@Override
	public void process(EModTrackController<EModTrack> controller) {
		// Each getter decodes the data again on every call, and only fields that changed reach the
		// model's setters.
		if(getCurrent() != controller.getModel().getCurrent()) {
			controller.getModel().setCurrent(getCurrent());
		}
		if(getVoltage() != controller.getModel().getVoltage()) {
			controller.getModel().setVoltage(getVoltage());
		}
		if(getPowerVoltage() != controller.getModel().getPowerVoltage()) {
			controller.getModel().setPowerVoltage(getPowerVoltage());
		}
		// Doubles are compared exactly, so any difference updates the model, including a change to
		// or from -1.0.
		if(getContactQuality() != controller.getModel().getContactQuality()) {
			controller.getModel().setContactQuality(getContactQuality());
		}
	}
}
