/*
 * Hands the eight descriptors to the given register, under the distinct types -1, 1, 3, 2, 0x30,
 * 0x31, 0x38 and 0x39. SignalTypeHelper keys them by type, so their order does not affect lookup.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.type;

public class SignalTypeFactory implements ISignalTypeFactory {

	@Override
	public void registerSignalType(org.d2002.mytrain.cube.mysige.controller.signal.type.ISignalTypeFactory.ISignalTypeRegister cst) {
		cst.registerSignalType(SignalType0U.descriptor);
		cst.registerSignalType(SignalType01.descriptor);
		cst.registerSignalType(SignalType03.descriptor);
		cst.registerSignalType(SignalType02.descriptor);
		cst.registerSignalType(SignalType30.descriptor);
		cst.registerSignalType(SignalType31.descriptor);
		cst.registerSignalType(SignalType38.descriptor);
		cst.registerSignalType(SignalType39.descriptor);
	}

}
