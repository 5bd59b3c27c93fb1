/*
 * Models a route from one track to another as an ordered list of SubRoute segments, starting with
 * the origin track. Each add() call finishes the current last segment and appends the next track
 * as the new target. seal() is meant to run once after the last add(): it turns the per-segment
 * polarity flags into cumulative values and computes the route's speed limit. The copy constructor
 * duplicates every segment, so a copied route can be extended without altering its source.
 */
package org.d2002.mytrain.cube.mysige.controller.topology;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.controller.modules.point.EModPointController;
import org.d2002.mytrain.cube.mysige.controller.modules.point.type.IPointTopologyDescriptor;
import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackController;

/** Describe un itinérare menant d’un tracé à un autre
 */
public class TopologyRoute {
	/** Liste des tronçons compris dans l’itinérare */
	private List<SubRoute> subRouteList;
	/**
	 * First and last segments of subRouteList; both are the same object until the first add().
	 */
	private SubRoute origin;
	private SubRoute target;
	/**
	 * Starts at Integer.MAX_VALUE and is only lowered in seal(), so a route with no block and no
	 * point in reverse keeps this value.
	 */
	private int maxSpeed=Integer.MAX_VALUE;

	/** Fais une copie de l’itinérare */
	public TopologyRoute(TopologyRoute clone) {
		// Segments are copied one by one; the list is never empty because both constructors add
		// the origin, so get(0) and the last index are valid.
		subRouteList = new ArrayList<SubRoute>();
		for (SubRoute subRoute:clone.subRouteList)
			subRouteList.add(new SubRoute(subRoute));
		origin = subRouteList.get(0);
		target = subRouteList.get(subRouteList.size()-1);
		maxSpeed=clone.maxSpeed;
	}

	/** Création d’un itinérare à partir d’un tracé origine
	 * @param origin Tracé origine de l’itinérare
	 */
	public TopologyRoute(EModTrackController origin) {
		subRouteList = new ArrayList<SubRoute>();
		// The origin segment is not entered through a connector, hence the -1 entry.
		this.origin = new SubRoute(origin,-1);
		target = this.origin;
		subRouteList.add(this.origin);
	}

	/**
	 * Ajoute un sous-tronçon à cet itinérare
	 * @param next Coordonnée pour atteindre le tracé suivant
	 */
	void add(TopologyNextTrack next, IPointTopologyDescriptor.PathDefinition routeDef) {
		// Exit data is written onto the current target before it is replaced, so every segment
		// except the last one ends up with an exit connector, polarity flag and path definition.
		target.exitConnector = next.getFromConnector();
		target.tooglePoloarity = next.isPolarityChange();
		target.routeDef = routeDef;

		target = new SubRoute(next.getNextTrackController(),next.getToConnector());
		subRouteList.add(target);
	}

	/**
	 * Walks the segments from last to first, so each polarity flag becomes the XOR of its own
	 * toggle and all later ones. Example: flags F,T,F,F become T,T,F,F. Running it twice would
	 * recombine values that are already cumulative.
	 */
	void seal() {
		boolean polarity = false;
		for (int index=subRouteList.size()-1;index>=0;index--) {
			SubRoute subRoute = subRouteList.get(index);
			polarity^=subRoute.tooglePoloarity;
			subRoute.tooglePoloarity = polarity;

			if (subRoute.track instanceof EModBlockController) {
				EModBlockController block = (EModBlockController)subRoute.track;
				// The route's limit is the lowest block speed met along the way.
				maxSpeed = Math.min(maxSpeed, block.getModel().getMaxSpeed());
			}

			if (subRoute.track instanceof EModPointController) {
				EModPointController point = (EModPointController)subRoute.track;
				// A point only lowers the limit for each of its two sides set to REVERSE by this
				// segment's path definition.
				if (DccDirection.REVERSE.equals(subRoute.routeDef.positionPoint1))
					maxSpeed = Math.min(maxSpeed, point.getModel().getPoint1Speed());
				if (DccDirection.REVERSE.equals(subRoute.routeDef.positionPoint2))
					maxSpeed = Math.min(maxSpeed, point.getModel().getPoint2Speed());
			}
		}
	}

	/**
	 * One track crossed by the route, with its entry and exit connectors (-1 when unset) and the
	 * path taken through it.
	 */
	class SubRoute {
		EModTrackController<?> track;
		boolean tooglePoloarity;
		IPointTopologyDescriptor.PathDefinition routeDef;
		int entryConnector=-1;
		int exitConnector=-1;

		SubRoute(SubRoute clone) {
			track = clone.track;
			tooglePoloarity = clone.tooglePoloarity;
			routeDef = clone.routeDef;
			entryConnector = clone.entryConnector;
			exitConnector = clone.exitConnector;
		}

		SubRoute(EModTrackController<?> track, int entryConnector) {
			this.track = track;
			this.entryConnector = entryConnector;
		}
	}
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Header line shows the origin track, the target track and the speed limit, followed by
		// one line per segment; polarity prints as "-" when set and "+" otherwise.
		sb.append(String.format("%s -> %s (%d km/h)\n", origin.track, target.track, maxSpeed));

		for (SubRoute sub:subRouteList)
			if (sub.routeDef == null)
				sb.append(String.format(
					"    -> (%d)%s(%d) {%s} [nt=%s]\n",
					sub.entryConnector,
					sub.track,
					sub.exitConnector,
					sub.tooglePoloarity?"-":"+",
					sub.track.getTopology().getNextTrack(sub.exitConnector)
				));
			else
				sb.append(String.format(
					"    -> (%d)%s(%d) {%s} [nt=%s] [rd=%s]\n",
					sub.entryConnector,
					sub.track,
					sub.exitConnector,
					sub.tooglePoloarity?"-":"+",
					sub.track.getTopology().getNextTrack(sub.exitConnector),
					sub.routeDef
			));
		return sb.toString();
	}
}
