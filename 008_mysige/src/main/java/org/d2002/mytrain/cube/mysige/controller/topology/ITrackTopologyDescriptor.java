/*
 * Describes how a track element connects in the layout: each connector has a position, a wire
 * mask, the direction of travel when leaving it and a mandatory flag. Connectors are encoded as
 * compact integer arrays, and DirectionOfTravel gives readable exit and entry labels.
 */
package org.d2002.mytrain.cube.mysige.controller.topology;

import java.util.List;

import org.d2002.swt.util.JsonHelper;
import org.eclipse.rap.json.JsonArray;

public interface ITrackTopologyDescriptor {

	public static class ConnectorDescriptor {
		public int x;
		public int y;
		public int magicWireMask;

		public DirectionOfTravel exitingDirectionOfTravel;
		public boolean mandatory;

		public ConnectorDescriptor(int x, int y, int magicWireMask, DirectionOfTravel exitingDirectionOfTravel, boolean mandatory) {
			this.x = x;
			this.y = y;
			this.magicWireMask = magicWireMask;
			this.exitingDirectionOfTravel = exitingDirectionOfTravel;
			this.mandatory = mandatory;
		}

		public JsonArray encodeJSON() {
			// The order is x, y, mask, then the enum ordinal, so REVERSE encodes as 1, and
			// reordering the constants changes the encoded values.
			return JsonHelper.toArray(new int[] { x, y, magicWireMask, exitingDirectionOfTravel.ordinal() });
		}
	};

	public enum DirectionOfTravel {
		NORMAL, REVERSE, undefined;

		public String toStringExit() {
			switch (this) {
			case NORMAL:
				return "Up->Dn";
			case REVERSE:
				return "Dn->Up";
			default:
				return "<indéterminée>";
			}
		}

		/**
		 * The entry label is the reverse of the exit label; undefined gives the same placeholder
		 * for both.
		 */
		public String toStringEntry() {
			switch (this) {
			case NORMAL:
				return "Dn->Up";
			case REVERSE:
				return "Up->Dn";
			default:
				return "<indéterminée>";
			}
		}
	};

	public boolean isUnknown();

	public List<ConnectorDescriptor> getConnectorDetails();

	public String getTCOType();

}
