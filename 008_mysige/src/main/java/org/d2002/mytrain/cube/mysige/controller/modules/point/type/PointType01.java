/*
 * Left point, type 1, driven by one motor: connector 0 leads to 1 when the motor is NORMAL and to
 * 2 when REVERSE. The drawing has three fixed segments plus one moving blade, and three
 * connectors, the branch one above the straight line.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.type;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;

//Ag Gauche
class PointType01 {
	static IPointTopologyDescriptor descriptor = new IPointTopologyDescriptor() {

		@Override
		public boolean isUnknown() {
			return false;
		}

		@Override
		public String getName() {
			return "Ag Gauche";
		}

		@Override
		public int getType() {
			return 1;
		}

		@Override
		public List<PathDefinition> getPathDefinition() {
			List<PathDefinition>	res = new ArrayList<>();
			// positionPoint2 is null because this point has a single motor.
			res.add(new PathDefinition(0, 1, true, DccDirection.NORMAL, null));
			res.add(new PathDefinition(0, 2, true, DccDirection.REVERSE, null));
			return res;
		}

		@Override
		public List<PointDrawingDefinition> getPointDrawingDefinition(DccDirection positionPoint1,
				DccDirection positionPoint2) {
			List<PointDrawingDefinition>	res = new ArrayList<>();
			res.add(new PointDrawingDefinition( 85,  0, -20,  0));
			res.add(new PointDrawingDefinition(145,  0,  20,  0));
			// Fixed branch segment, starting 6 units up and rising by 5, the side the REVERSE
			// blade turns toward.
			res.add(new PointDrawingDefinition(145, -6,  20, -5));
			// Only the blade segment changes: straight (h 0) for NORMAL, raised by 5 for REVERSE;
			// a null positionPoint1 makes this enum switch throw a NullPointerException.
			switch(positionPoint1) {
			case NORMAL:
				res.add(new PointDrawingDefinition( 93,  0,  44,  0));
				break;
			case REVERSE:
				res.add(new PointDrawingDefinition( 93,  0,  44, -5));
				break;
			}
			return res;
		}

		@Override
		public List<ConnectorDescriptor> getConnectorDetails() {
			List<ConnectorDescriptor>	res = new ArrayList<>();
			res.add(new ConnectorDescriptor(  50,  0, 1, DirectionOfTravel.NORMAL,  true));
			res.add(new ConnectorDescriptor( 180,  0, 2, DirectionOfTravel.REVERSE, true));
			// Branch connector at y -15, on the same upward side as the branch segment.
			res.add(new ConnectorDescriptor( 180,-15, 8, DirectionOfTravel.REVERSE, true));
			return res;
		}

		@Override
		public String getTCOType() {
			return "leftpoint";
		}
	};
}
