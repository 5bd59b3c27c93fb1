/*
 * Describes a kind of track point: its name, a numeric type code, the routes between its
 * connectors with the motor positions that select each route, and the segments to draw for a given
 * pair of positions. PathDefinition and PointDrawingDefinition are plain public-field holders that
 * implementations build fresh on each call.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.point.type;

import java.util.List;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.mysige.controller.topology.ITrackTopologyDescriptor;
import org.d2002.swt.util.JsonHelper;
import org.eclipse.rap.json.JsonArray;

public interface IPointTopologyDescriptor extends ITrackTopologyDescriptor {
	/**
	 * One route from fromConnector to toConnector, taken when the first motor is at positionPoint1
	 * and the second at positionPoint2; single-motor types leave positionPoint2 null.
	 */
	public static class PathDefinition {
		public int fromConnector;
		public int toConnector;
		public boolean biDirectional;
		public DccDirection positionPoint1;
		public DccDirection positionPoint2;

		public PathDefinition(int fromConnector, int toConnector, boolean biDirectional, DccDirection positionPoint1, DccDirection positionPoint2) {
			this.fromConnector = fromConnector;
			this.toConnector = toConnector;
			this.biDirectional = biDirectional;
			this.positionPoint1 = positionPoint1;
			this.positionPoint2 = positionPoint2;
		}

		@Override
		public String toString() {
			return String.format("(%d->%d) bidir=%s p1=%s p2=%s", fromConnector, toConnector, biDirectional,
					positionPoint1, positionPoint2);
		}
	}

	public static class PointDrawingDefinition {
		/**
		 * Shown descriptors pass negative w and h, e.g. (85, 0, -20, 0), so these act as signed
		 * offsets rather than sizes.
		 */
		public int		x, y, w, h;

		public PointDrawingDefinition(int x, int y, int w, int h) {
			super();
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
		}

		public JsonArray encodeJSON() {
			// Encodes the four values as a JSON array in the order x, y, w, h.
			return JsonHelper.toArray(new int[] { x, y, w, h });
		}
	}
	
	/**
	 * Fallback descriptor with type -1, the same one PointTypeHelper returns for unregistered
	 * codes.
	 */
	public static final IPointTopologyDescriptor UNKNOWN = PointTypeUnknown.descriptor;

	public abstract String getName();

	public abstract int getType();

	public abstract List<PathDefinition> getPathDefinition();

	/**
	 * Only the segments that depend on the positions vary between calls; single-motor types read
	 * positionPoint1 alone.
	 */
	public abstract List<PointDrawingDefinition> getPointDrawingDefinition(DccDirection positionPoint1,
			DccDirection positionPoint2);

}
