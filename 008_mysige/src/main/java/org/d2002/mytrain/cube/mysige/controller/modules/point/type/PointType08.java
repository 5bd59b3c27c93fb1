/*
 * Symmetric point, type 8, with one motor and no straight leg: connector 0 leads to 1 when NORMAL
 * and to 2 when REVERSE. The two fixed branch segments go up and down from x 145, and the blade is
 * angled in both positions.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.type;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;

//Ag Sym
class PointType08 {
	static IPointTopologyDescriptor descriptor = new IPointTopologyDescriptor() {

		@Override
		public boolean isUnknown() {
			return false;
		}

		@Override
		public String getName() {
			return "Ag Sym";
		}

		@Override
		public int getType() {
			return 8;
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
			List<PointDrawingDefinition>	res = new ArrayList<>();
			res.add(new PointDrawingDefinition( 85,  0, -20,  0));
			res.add(new PointDrawingDefinition(145, -6,  20, -5));
			res.add(new PointDrawingDefinition(145,  6,  20,  5));
			// Unlike types 1 and 2, NORMAL also bends the blade, upward (h -5), and REVERSE bends
			// it downward (h 5); a null positionPoint1 throws a NullPointerException.
			switch(positionPoint1) {
			case NORMAL:
				res.add(new PointDrawingDefinition( 93,  0,  44, -5));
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
			res.add(new ConnectorDescriptor(  50,   0, 1, DirectionOfTravel.NORMAL,  true));
			// Connectors at y -15 and y +15 match the upper and lower branch segments.
			res.add(new ConnectorDescriptor( 180, -15, 8, DirectionOfTravel.REVERSE, true));
			res.add(new ConnectorDescriptor( 180,  15, 4, DirectionOfTravel.REVERSE, true));
			return res;
		}

		@Override
		public String getTCOType() {
			return "Ypoint";
		}

	};
}
