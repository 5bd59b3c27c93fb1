/*
 * Fallback descriptor for unrecognised point codes: it reports isUnknown true and type -1, and
 * returns new empty lists for routes, drawing segments and connectors.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.type;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;

class PointTypeUnknown {
	static final IPointTopologyDescriptor descriptor = new IPointTopologyDescriptor() {
		@Override
		public boolean isUnknown() {
			return true;
		}

		@Override
		public String getName() {
			return "Inconnu";
		}

		@Override
		public int getType() {
			return -1;
		}

		@Override
		public List<PathDefinition> getPathDefinition() {
			return new ArrayList<>();
		}

		@Override
		public List<PointDrawingDefinition> getPointDrawingDefinition(DccDirection positionPoint1,
				DccDirection positionPoint2) {
			// Ignores both positions, so unlike the real types it accepts nulls.
			return new ArrayList<>();
		}

		@Override
		public List<ConnectorDescriptor> getConnectorDetails() {
			List<ConnectorDescriptor>	res = new ArrayList<>();
			return res;
		}

		@Override
		public String getTCOType() {
			return "";
		}
	};
}
