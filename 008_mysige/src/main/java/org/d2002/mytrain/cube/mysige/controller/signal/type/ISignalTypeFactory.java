/*
 * Lets a plugin pass its signal type descriptors, one by one, to a register callback that the
 * caller supplies.
 */
package org.d2002.mytrain.cube.mysige.controller.signal.type;

import org.d2002.mytrain.core.manager.factory.IFactory;

public interface ISignalTypeFactory extends IFactory {
	
	public interface ISignalTypeRegister {
		void registerSignalType(ISignalTypeDescriptor signalTypeDescriptor);
	}

	void registerSignalType(ISignalTypeRegister cst);

}
