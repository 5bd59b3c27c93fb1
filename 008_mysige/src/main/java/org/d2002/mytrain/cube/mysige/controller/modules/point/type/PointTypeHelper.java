/*
 * Finds point descriptors by type code in a static map filled from every IPointTypeFactory that
 * FactoryManager returns.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.type;

import java.util.HashMap;
import java.util.Map;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;

public class PointTypeHelper {
	private static Map<Integer, IPointTopologyDescriptor> pointDescriptorMap;

	public static IPointTopologyDescriptor getPointTypeDescriptor(int pointType) {
		// Built on first use; while CommandStationMYSIGEController.TEST is set, every lookup
		// rebuilds the map, picking up factories registered since.
		if (pointDescriptorMap == null || CommandStationMYSIGEController.TEST) {
			registerPointDescriptor();
		}
		IPointTopologyDescriptor ptd = pointDescriptorMap.get(pointType);
		// Unregistered codes, e.g. 5, fall back to key -1; if no factory registered -1, this
		// returns null.
		if(ptd == null) {
			ptd = pointDescriptorMap.get(-1);
		}
		return ptd;
	}

	private static void registerPointDescriptor() {
		// The map is assigned before the loop so the register callback below writes into the new
		// map.
		pointDescriptorMap = new HashMap<>();
		
		for(IPointTypeFactory factory : FactoryManager.getInstance()
				.getFactoriesByFactoryInterface(IPointTypeFactory.class)) {
			factory.registerPointType(new IPointTypeFactory.IPointTypeRegister() {
				
				@Override
				public void registerPointType(IPointTopologyDescriptor ptd) {
					// Keyed by getType, so a later descriptor with a code already present replaces
					// the earlier one.
					pointDescriptorMap.put(ptd.getType(), ptd);
				}
			});
		}
	}
}
