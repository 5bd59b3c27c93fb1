/*
 * Maps a signal type number to its descriptor. The map is static and filled from every
 * ISignalTypeFactory known to FactoryManager the first time it is needed.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.type;

import java.util.HashMap;
import java.util.Map;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;

public class SignalTypeHelper {
	private static Map<Integer,ISignalTypeDescriptor> signalDescriptorMap = null;
	public static ISignalTypeDescriptor getSignalTypeDescriptor(int signalType) {
		// When CommandStationMYSIGEController.TEST is set, the map is rebuilt on every lookup;
		// otherwise it is built only once.
		if (signalDescriptorMap == null || CommandStationMYSIGEController.TEST) {
			registerSignalDescriptor();
		}
		ISignalTypeDescriptor std = signalDescriptorMap.get(signalType);
		if (std == null) {
			// A number with no entry, such as 0x40, falls back to the entry under -1. If no
			// factory registered -1, the result is null.
			std = signalDescriptorMap.get(-1);
		}
		return std;
	}
	private static void registerSignalDescriptor() {
		signalDescriptorMap = new HashMap<Integer,ISignalTypeDescriptor>();
		for (ISignalTypeFactory factory : FactoryManager.getInstance().getFactoriesByFactoryInterface(ISignalTypeFactory.class)) {
			factory.registerSignalType(new ISignalTypeFactory.ISignalTypeRegister() {
				
				@Override
				public void registerSignalType(ISignalTypeDescriptor std) {
					// If two factories register the same type number, the one registered last
					// replaces the earlier one.
					signalDescriptorMap.put(std.getType(), std);
				}
			});
		}
	}
}
