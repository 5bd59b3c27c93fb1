/*
 * Double-slip point, type 7, with two motors whose combined positions choose one of four routes.
 * Drawing returns four fixed segments, two each side, plus one blade segment picked from the
 * position pair, and four connectors, two at x 50 and two at x 180.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.type;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;

//TJD
class PointType07 {
	static IPointTopologyDescriptor descriptor = new IPointTopologyDescriptor() {

		@Override
		public boolean isUnknown() {
			return false;
		}

		@Override
		public String getName() {
			return "TJD";
		}

		@Override
		public int getType() {
			return 7;
		}

		@Override
		public List<PathDefinition> getPathDefinition() {
			List<PathDefinition>	res = new ArrayList<>();
			// Each route lists both motor positions; the four entries cover every NORMAL/REVERSE
			// pair once, e.g. REVERSE then NORMAL selects 2 to 1.
			res.add(new PathDefinition(0, 1, true, DccDirection.NORMAL,  DccDirection.NORMAL));  // Normal*Normal
			res.add(new PathDefinition(2, 3, true, DccDirection.REVERSE, DccDirection.REVERSE)); // Rev*Rev
			res.add(new PathDefinition(2, 1, true, DccDirection.REVERSE, DccDirection.NORMAL));  // Rev*Normal
			res.add(new PathDefinition(0, 3, true, DccDirection.NORMAL,  DccDirection.REVERSE)); // Normal*Rev
			return res;
		}

		@Override
		public List<PointDrawingDefinition> getPointDrawingDefinition(DccDirection positionPoint1,
				DccDirection positionPoint2) {
			List<PointDrawingDefinition>	res = new ArrayList<>();
			res.add(new PointDrawingDefinition( 85, -6, -20, -5));
			res.add(new PointDrawingDefinition( 85,  0, -20,  0));
			res.add(new PointDrawingDefinition(145,  0,  20,  0));
			res.add(new PointDrawingDefinition(145,  6,  20,  5));
			// Both positions must be non-null, because each branch calls equals on positionPoint1
			// and, when it matches, on positionPoint2; a pair outside the four combinations adds
			// no fifth segment, leaving four.
			if(positionPoint1.equals(DccDirection.NORMAL) && positionPoint2.equals(DccDirection.NORMAL)) {            // Normal*Normal
				res.add(new PointDrawingDefinition( 93,  0, 44, 0));
			} else if(positionPoint1.equals(DccDirection.REVERSE) && positionPoint2.equals(DccDirection.REVERSE)) {   // Rev*Rev
				// REVERSE/REVERSE starts the blade 5 up and gives it h 10, crossing from the upper
				// side to the lower.
				res.add(new PointDrawingDefinition( 93, -5, 44, 10));
			} else if(positionPoint1.equals(DccDirection.REVERSE) && positionPoint2.equals(DccDirection.NORMAL)) {    // Rev*Normal
				// REVERSE/NORMAL starts 5 up with h 5, ending back on the straight line at y 0.
				res.add(new PointDrawingDefinition( 93, -5, 44, 5));
			} else if(positionPoint1.equals(DccDirection.NORMAL) && positionPoint2.equals(DccDirection.REVERSE)) {    // Normal*Rev
				// NORMAL/REVERSE starts on the line and drops by 5 to the lower branch.
				res.add(new PointDrawingDefinition( 93,  0, 44, 5));
			}
			return res;
		}

		@Override
		public List<ConnectorDescriptor> getConnectorDetails() {
			List<ConnectorDescriptor>	res = new ArrayList<>();
			res.add(new ConnectorDescriptor(  50,   0, 1, DirectionOfTravel.NORMAL,  true));
			res.add(new ConnectorDescriptor( 180,   0, 2, DirectionOfTravel.REVERSE, true));
			// Second left-side connector at y -15, lining up with the upper left segment drawn
			// from y -6.
			res.add(new ConnectorDescriptor(  50, -15, 8, DirectionOfTravel.NORMAL,  true));
			res.add(new ConnectorDescriptor( 180,  15, 4, DirectionOfTravel.REVERSE, true));
			return res;
		}

		@Override
		public String getTCOType() {
			return "doublecrossdiamond";
		}

	};
}
