/*
 * Right point, type 2, mirroring type 1 below the straight line: connector 0 leads to 1 when the
 * single motor is NORMAL and to 2 when REVERSE. Drawing and connector offsets keep type 1's values
 * with the branch signs flipped positive.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.type;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;

//Ag Droite
class PointType02 {
	static IPointTopologyDescriptor descriptor = new IPointTopologyDescriptor() {

		@Override
		public boolean isUnknown() {
			return false;
		}

		@Override
		public String getName() {
			return "Ag Droite";
		}

		@Override
		public int getType() {
			return 2;
		}

		@Override
		public List<PathDefinition> getPathDefinition() {
			List<PathDefinition>	res = new ArrayList<>();
			res.add(new PathDefinition(0, 1, true, DccDirection.NORMAL, null));
			res.add(new PathDefinition(0, 2, true, DccDirection.REVERSE, null));
			return res;
		}

		@Override
		public List<PointDrawingDefinition> getPointDrawingDefinition(DccDirection positionPoint1,
				DccDirection positionPoint2) {
			List<PointDrawingDefinition>	res = new ArrayList<PointDrawingDefinition>();
			res.add(new PointDrawingDefinition( 85,  0, -20,  0));
			res.add(new PointDrawingDefinition(145,  0,  20,  0));
			// Fixed branch segment starting 6 units down with h +5, where type 1 uses -6 and -5.
			res.add(new PointDrawingDefinition(145,  6,  20,  5));
			// NORMAL draws the blade straight, REVERSE bends it by +5 toward the lower branch; a
			// null positionPoint1 throws a NullPointerException here.
			switch(positionPoint1) {
			case NORMAL:
				res.add(new PointDrawingDefinition( 93,  0,  44,  0));
				break;
			case REVERSE:
				res.add(new PointDrawingDefinition( 93,  0,  44,  5));
				break;
			}
			return res;
		}

		@Override
		public List<ConnectorDescriptor> getConnectorDetails() {
			List<ConnectorDescriptor>	res = new ArrayList<>();
			res.add(new ConnectorDescriptor(  50,  0, 1, DirectionOfTravel.NORMAL,  true));
			res.add(new ConnectorDescriptor( 180,  0, 2, DirectionOfTravel.REVERSE, true));
			// Branch connector at y +15, below the straight line, matching the downward branch
			// segment.
			res.add(new ConnectorDescriptor( 180, 15, 4, DirectionOfTravel.REVERSE, true));
			return res;
		}

		@Override
		public String getTCOType() {
			return "rightpoint";
		}

	};
}
