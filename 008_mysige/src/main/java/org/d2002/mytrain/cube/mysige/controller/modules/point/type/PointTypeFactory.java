/*
 * Supplies the built-in descriptors, passing the unknown fallback and then types 1, 2, 7 and 8,
 * once each, to the given register.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.type;

public class PointTypeFactory implements IPointTypeFactory {

	@Override
	public void registerPointType(IPointTypeRegister register) {
		// Registering this puts key -1 in PointTypeHelper's map, which its lookups fall back on.
		register.registerPointType(PointTypeUnknown.descriptor);
		register.registerPointType(PointType01.descriptor); // Ag Gauche
		register.registerPointType(PointType02.descriptor); // Ag Droite
		register.registerPointType(PointType07.descriptor); // TJD
		register.registerPointType(PointType08.descriptor); // Ag Sym
	}
}
