/*
 * Links the opcodes of the track status and power status messages to their classes in the CBUS
 * message registry, so incoming frames carrying either opcode can be decoded into those types.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.track;

import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.ICBusMessageFactory;
import org.d2002.mytrain.cube.mysige.controller.modules.track.cbus.TrackPowerStatusCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.track.cbus.TrackStatusCbusMessage;

public class EModTrackFactory implements ICBusMessageFactory {

	@SuppressWarnings("unchecked")
	@Override
	public void registerCbusMessage(ICBusMessageRegister factory) {
		factory.registerCBUSMessageClass(TrackStatusCbusMessage.opCode, TrackStatusCbusMessage.class);
		factory.registerCBUSMessageClass(TrackPowerStatusCbusMessage.opCode, TrackPowerStatusCbusMessage.class);
	}

}
