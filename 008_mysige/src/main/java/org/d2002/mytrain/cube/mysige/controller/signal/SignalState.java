/*
 * Holds the lights of one signal as two bit sets. A light's bit in state1 and its bit in state2
 * together give its LightState: neither set is OFF, only state1 is BLINK1, only state2 is BLINK2,
 * both are ON. The descriptor found for the signal type only changes how toString names the
 * lights.
 */
package org.d2002.mytrain.cube.mysige.controller.signal;

import org.d2002.mytrain.cube.mysige.controller.signal.type.ISignalTypeDescriptor;
import org.d2002.mytrain.cube.mysige.controller.signal.type.SignalAspect;
import org.d2002.mytrain.cube.mysige.controller.signal.type.SignalTypeHelper;
import org.d2002.util.misc.Misc;

public class SignalState {
	private int state1;
	private int state2;
	private ISignalTypeDescriptor descriptor;

	public SignalState(int signalType, int state) {
		// getState recombines the halves as state2 * 256 + state1; for example, VL on (bit 4 in
		// both) gives 0x1010.
		this.state1 = Misc.LSB(state);
		this.state2 = Misc.MSB(state);
		this.descriptor = SignalTypeHelper.getSignalTypeDescriptor(signalType);
	}

	/**
	 * Takes both halves as given, with no masking or range check.
	 */
	public SignalState(int signalType, int state1, int state2) {
		this.state1 = state1;
		this.state2 = state2;
		this.descriptor = SignalTypeHelper.getSignalTypeDescriptor(signalType);;
	}

	public int getState1() {
		return state1;
	}

	public int getState2() {
		return state2;
	}

	public int getState() {
		return (state2 << 8) + state1;
	}

	public boolean isRR_ON() {
		return getLightState(SignalLight.RR).equals(LightState.ON);
	}

	public boolean isRR_OFF() {
		return getLightState(SignalLight.RR).equals(LightState.OFF);
	}

	public boolean isRR_BLINK() {
		if (getLightState(SignalLight.RR).equals(LightState.BLINK1) || getLightState(SignalLight.RR).equals(LightState.BLINK2))
			return true;
		else
			return false;
	}

	/**
	 * For example, C is bit 2: state1 0x04 with state2 0x00 gives BLINK1, and 0x04 in both gives
	 * ON.
	 */
	public LightState getLightState(SignalLight light) {
		if (!Misc.Bit(state1, light.getBit()) && !Misc.Bit(state2, light.getBit()))
			return LightState.OFF;
		if (Misc.Bit(state1, light.getBit()) && !Misc.Bit(state2, light.getBit()))
			return LightState.BLINK1;
		if (!Misc.Bit(state1, light.getBit()) && Misc.Bit(state2, light.getBit()))
			return LightState.BLINK2;
		if (Misc.Bit(state1, light.getBit()) && Misc.Bit(state2, light.getBit()))
			return LightState.ON;
		throw (new Error("Invalid implementation case"));
	}

	/**
	 * Changes only this light's bit in both halves and leaves every other light as it was.
	 */
	public void setLightState(SignalLight light, LightState state) {
		switch (state) {
		case OFF:
			state1 = (int) Misc.SetBit(state1, light.getBit(), false);
			state2 = (int) Misc.SetBit(state2, light.getBit(), false);
			break;

		case BLINK1:
			state1 = (int) Misc.SetBit(state1, light.getBit(), true);
			state2 = (int) Misc.SetBit(state2, light.getBit(), false);
			break;

		case BLINK2:
			state1 = (int) Misc.SetBit(state1, light.getBit(), false);
			state2 = (int) Misc.SetBit(state2, light.getBit(), true);
			break;

		case ON:
			state1 = (int) Misc.SetBit(state1, light.getBit(), true);
			state2 = (int) Misc.SetBit(state2, light.getBit(), true);
			break;
		}
	}

	@Override
	public String toString() {
		String res = "";
		// With no descriptor for the type, the output starts with a warning mark and uses raw
		// light names in enum order, so VL on with A in BLINK1 gives "/!\VL !A ".
		if (descriptor == null) {
			res = "/!\\";
			for (SignalLight light : SignalLight.values()) {
				switch (getLightState(light)) {
				case OFF:
					break;

				case BLINK1:
					res += "!" + light.toString() + " ";
					break;

				case BLINK2:
					res += light.toString() + "! ";
					break;

				case ON:
					res += light.toString() + " ";
					break;
				}
			}
		} else {
			// With a descriptor, only its aspects are listed, in the descriptor's order and under
			// the aspect names; lights it does not cover are not printed.
			for (SignalAspect aspect : descriptor.getAspects()) {
				switch (getLightState(aspect.getLight())) {
				case OFF:
					break;

				case BLINK1:
					res += "!" + aspect.getName() + " ";
					break;

				case BLINK2:
					res += aspect.getName() + "! ";
					break;

				case ON:
					res += aspect.getName() + " ";
					break;
				}
			}
		}
		return res;
	}
}
