/*
 * Builds power supply configuration commands with SBus code 0xf4. The constructor is private, so
 * every instance comes from one of three factories. Each factory fills data with a leading action
 * byte (0x00 turn on with an output voltage, 0x01 turn off, 0x02 calibrate with input and output
 * voltages) and sets a readable dataString.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusAnswer;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCommand;
import org.d2002.util.misc.Misc;

public class SetConfigPowerSupplyCommand extends SBusCommand<SBusAnswer> {

	private String dataString;
	private int []data;

	public static SetConfigPowerSupplyCommand turnOnDAC(int timeout, int voltage) {
		
		SetConfigPowerSupplyCommand msg = new SetConfigPowerSupplyCommand(timeout);
		
		// Three bytes: action 0x00, then the voltage split high then low by Misc.MSB and Misc.LSB.
		msg.data = new int[] {0x00, Misc.MSB(voltage), Misc.LSB(voltage)};
		msg.dataString= String.format("Turn On voltage regulation vOUT=%d", voltage); 
		
		return msg;
		
	}
	
	public static SetConfigPowerSupplyCommand turnOffDAC(int timeout) {
		
		SetConfigPowerSupplyCommand msg = new SetConfigPowerSupplyCommand(timeout);
		
		msg.data = new int[] {0x01};
		msg.dataString = "Turn Off voltage regulation"; 
		
		return msg;
		
	}
	
	/**
	 * Five bytes: action 0x02, then vIN and vOUT, each split high then low by Misc.MSB and
	 * Misc.LSB.
	 */
	public static SetConfigPowerSupplyCommand calibrate(int timeout, int voltageVIN, int voltageVOUT) {
		
		SetConfigPowerSupplyCommand msg = new SetConfigPowerSupplyCommand(timeout);
		
		msg.data = new int[] {0x02, 
				Misc.MSB(voltageVIN), Misc.LSB(voltageVIN),
				Misc.MSB(voltageVOUT), Misc.LSB(voltageVOUT)};
		
		msg.dataString = String.format("Calibrate voltage regulation vIN=%d vOUT=%d", voltageVIN, voltageVOUT); 
		
		return msg;
		
	}

	private SetConfigPowerSupplyCommand(int timeout) {
		super(timeout, 0xf4, "Configure PSU -");
	}
	
	/**
	 * Sends data exactly as the factory method set it.
	 */
	public int[] marshall() throws MessageException {
		return super.marshall(data);
	}
	
	/**
	 * Returns the description the factory method stored.
	 */
	@Override
	public String toDataString() {
		return dataString;
	}
	
}
