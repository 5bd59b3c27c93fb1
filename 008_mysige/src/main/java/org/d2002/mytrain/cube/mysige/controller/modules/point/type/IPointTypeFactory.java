/*
 * Factories implement this to pass each of their point descriptors, one call apiece, to a register
 * callback supplied by the caller.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.type;

import org.d2002.mytrain.core.manager.factory.IFactory;

public interface IPointTypeFactory extends IFactory {
	public static interface IPointTypeRegister {
		void registerPointType(IPointTopologyDescriptor ptd);
	}
	
	public void registerPointType(IPointTypeRegister register);
}
