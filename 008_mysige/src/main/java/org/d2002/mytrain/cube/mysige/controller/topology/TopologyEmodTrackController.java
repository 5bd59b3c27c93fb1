package org.d2002.mytrain.cube.mysige.controller.topology;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.modules.point.EModPointController;
import org.d2002.mytrain.cube.mysige.controller.modules.point.type.IPointTopologyDescriptor;
import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.TopoLink;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.util.misc.MapList;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Topology controller for an emod track model
 * 
 */
public class TopologyEmodTrackController {

	/** controller */
	private WeakReference<EModTrackController<?>> controllerWR;
	/** routes calculated using topologies */
	private Map<Integer, List<TopologyRoute>> routeMap;
	/** current computed track route */
	private List<TopologyRoute> routeList;

	/**
	 * Constructor
	 * @param controller controller
	 */
	public TopologyEmodTrackController(EModTrackController<?> controller) {
		// Held weakly so this helper does not keep the track controller alive. Every method here
		// dereferences getController() without a null check, so use it only while the controller
		// exists.
		this.controllerWR = new WeakReference<>(controller);
	}

	/**
	 * Get the controller
	 * @return controller
	 */
	EModTrackController<?> getController() {
		return controllerWR.get();
	}

	/**
	 * Put alarm on TCO using result of status
	 * @param res result of status
	 */
	void setTcoAlarm(IStatus res){
		// A non-OK status raises the TCO alarm with that status. An OK status clears it, so a
		// later clean check removes an earlier alarm.
		if (!res.isOK()) {
			getController().getAlarmController().raiseAlarm(TopologyController.AC_TCOERROR, true, false, res); 
		}else{
			getController().getAlarmController().clearAlarm(TopologyController.AC_TCOERROR);
		}
	}

	/**
	 * Check the consistency of the topology for this module
	 */
	public IStatus validateTopology(){
		// Problems are collected both as child statuses in res and as one comma-separated text in
		// alarm. The text is what the topology alarm carries.
		ComposedStatus res = new ComposedStatus("Validation topologie mdodule "+EMFHelper.getText(getController().getModel()));

		StringBuffer alarm = new StringBuffer();

		List<ITrackTopologyDescriptor.ConnectorDescriptor> desc = getController().getTopologyDescriptor().getConnectorDetails();

		/* only defined connectors have to be checked */
		final MapList<Integer, Runnable> connectorAnalysisMap = new MapList<>();
		// Only indices below MAXCONNECTOR whose exiting direction is not undefined get a key. A
		// link end naming any other index on this module is reported as inexistant.
		for (int index = 0; index< TopologyHelper.MAXCONNECTOR; index++){
			if (!getConnectorExitingDirectionOfTravel(index).equals(ITrackTopologyDescriptor.DirectionOfTravel.undefined))
				connectorAnalysisMap.put(index, new ArrayList<>());

		}

		/*
		 * first analyse the connector duplication and errors
		 */
		for (final TopoLink link : ((EModTrack)getController().getModel()).getLink()){
			// Each link end that names this module adds one deferred reporter under its connector.
			// A reporter runs only if the same connector is claimed more than once, so a single
			// claim leaves the error empty.
			if (link.getModule1()==null)
				link.setError1("#1 module non defini");
			else if (link.getModule1().equals(getController().getModel())){
				List<Runnable> list = connectorAnalysisMap.get(link.getConnector1());
				if (list == null) { //inexistant
					res.add(Activator.logger.createERRORStatus("C"+link.getConnector1()+" inexistant"));
					alarm.append("C"+link.getConnector1()+" inexistant, ");
					link.setError1("#1 C"+link.getConnector1()+" inexistant pour "+EMFHelper.getText(link.getModule1()));
				}else{
					// The error is reset here so text from an earlier validation disappears. A
					// duplicate message, if any, is appended to this empty value later.
					link.setError1("");
					list.add(()->{
						res.add(Activator.logger.createERRORStatus("C"+link.getConnector1()+" dupliqué"));
						alarm.append("C"+link.getConnector1()+" dupliqué, ");
						link.setError1(link.getError1()+"#1 C"+link.getConnector1()+" dupliqué pour "+EMFHelper.getText(link.getModule1())+", ");
					});
				}
			}

			// The second end is checked the same way as the first. A link joining two connectors
			// of this same module claims both of them.
			if (link.getModule2()== null)
				link.setError2("#2 module non defini");
			else if (link.getModule2().equals(getController().getModel())){
				List<Runnable> list = connectorAnalysisMap.get(link.getConnector2());
				if (list == null) { //inexistant
					res.add(Activator.logger.createERRORStatus("C"+link.getConnector2()+" inexistant"));
					alarm.append("C"+link.getConnector2()+" inexistant, ");
					link.setError2("#2 C"+link.getConnector2()+" inexistant pour "+EMFHelper.getText(link.getModule2()));
				}else{
					link.setError2("");
					list.add(()->{
						res.add(Activator.logger.createERRORStatus("C"+link.getConnector2()+" dupliqué"));
						alarm.append("C"+link.getConnector2()+"  dupliqué, ");
						link.setError2(link.getError2()+"#2 C"+link.getConnector2()+" dupliqué pour "+EMFHelper.getText(link.getModule2())+", ");

					});
				}
			}
		}

		/* check if needed connector are used */
		for (Integer index : connectorAnalysisMap.keySet()){
			List<Runnable> list = connectorAnalysisMap.get(index);
			// A mandatory connector needs exactly one link end, so both an unused and a duplicated
			// mandatory connector are reported. desc.get(index) stays in range because keys come
			// only from indices inside the descriptor list.
			if (desc.get(index).mandatory && connectorAnalysisMap.get(index).size()!=1) {
				res.add(Activator.logger.createERRORStatus("C"+index+" obbligatoire"));
				alarm.append("C"+index+" obbligatoire, ");
			}
			// Reporters run only for shared connectors. Every link end on that connector, the
			// first one included, gets the duplicate message.
			if (connectorAnalysisMap.get(index).size()>1){
				for (Runnable runnable : list) {
					runnable.run();
				}
			}
		}


		// Raised with the collected text, not the status. Cleared only when no connector or link
		// error was found.
		if (!res.isOK()) {
			getController().getAlarmController().raiseAlarm(TopologyController.AC_TOPOERROR, true, false, alarm); 
		}else{
			getController().getAlarmController().clearAlarm(TopologyController.AC_TOPOERROR);
		}

		return res;
	}

	/**
	 * get the direction of travel of the connector
	 * @param connectorIndex index of the connector
	 * @return direction of travel of the connector, {@link ITrackTopologyDescriptor.DirectionOfTravel#undefined} if non existent connector
	 */
	public ITrackTopologyDescriptor.DirectionOfTravel getConnectorExitingDirectionOfTravel(int connectorIndex){
		// An index at or beyond the descriptor size gives undefined instead of failing. A negative
		// index passes the size test, and list.get then throws.
		List<ITrackTopologyDescriptor.ConnectorDescriptor> list = getController().getTopologyDescriptor().getConnectorDetails();
		if (connectorIndex<list.size()){
			return list.get(connectorIndex).exitingDirectionOfTravel;
		}
		return ITrackTopologyDescriptor.DirectionOfTravel.undefined;	
	}
	
	
	/**
	 * Links with either module missing are skipped. The first link matching on either end is
	 * returned, so later duplicates on the same connector are never seen here.
	 */
	public TopoLink getLink(int connectorIndex){
		for (TopoLink link : ((EModTrack)getController().getModel()).getLink()){
			if (link.getModule1()==null || link.getModule2()==null) continue;
			if (link.getModule1().equals(getController().getModel()) && link.getConnector1() == connectorIndex){
				return link;
			}
			if (link.getModule2().equals(getController().getModel()) && link.getConnector2() == connectorIndex){
				return link;
			}
		}
		return null;
	}

	/**
	 * Give the next track attached to the passed connector
	 * @param connectorIndex connector index
	 * @return next track connected to this connector or null if not existing
	 */
	public TopologyNextTrack<?> getNextTrack(int connectorIndex){
		TopoLink link = getLink(connectorIndex);
		if (link == null) return null; /* return null if no link is attached to the connector */
		// Whichever end of the link is this module decides which end is the neighbour. The other
		// end's controller is fetched from the factory manager.
		if (getController().getModel().equals(link.getModule1())){
			if (link.getConnector1() != connectorIndex){
				throw new RuntimeException("Something wrong 1 in getNextTrack("+connectorIndex+") of "+getController().getModel()); //NOI18N
			}
			/* this controller is defined as module1, so the next track is module2 */
			EModTrackController<EModTrack> ctrl = (EModTrackController)FactoryManager.getInstance().getController(link.getModule2(), true);
			// Equal exiting directions on both sides of the link mean the train keeps the same
			// orientation across it, which is recorded as a polarity change.
			boolean polarityChange = getConnectorExitingDirectionOfTravel(link.getConnector1()) == ctrl.getTopology().getConnectorExitingDirectionOfTravel(link.getConnector2()); // if travel direction does not change, it means that polarity change
			return new TopologyNextTrack<>(ctrl,
					polarityChange, 
					link.getConnector1(),
					link.getConnector2(),
					getConnectorExitingDirectionOfTravel(link.getConnector1()),
					ctrl.getTopology().getConnectorExitingDirectionOfTravel(link.getConnector2()));
		}
		if (getController().getModel().equals(link.getModule2())){
			if (link.getConnector2() != connectorIndex){
				throw new RuntimeException("Something wrong 2 in getNextTrack("+connectorIndex+") of "+getController().getModel()); //NOI18N
			}
			/* this controller is defined as module2, so the next track is module1 */
			EModTrackController<EModTrack> ctrl = (EModTrackController)FactoryManager.getInstance().getController(link.getModule1(), true);
			boolean polarityChange = getConnectorExitingDirectionOfTravel(link.getConnector2()) == ctrl.getTopology().getConnectorExitingDirectionOfTravel(link.getConnector1()); // if travel direction does not change, it means that polarity change
			return new TopologyNextTrack<>(ctrl,
					polarityChange, 
					link.getConnector2(),
					link.getConnector1(),
					getConnectorExitingDirectionOfTravel(link.getConnector2()),
					ctrl.getTopology().getConnectorExitingDirectionOfTravel(link.getConnector1()));
		}
		return null;
	}

	/**
	 * Check if track is defined for the specified connector
	 * @param connectorIndex connector index to check
	 * @return true if a next track is defined, otherwise false 
	 */
	public boolean hasNextTrack(int connectorIndex) {
		// This builds the full next-track object, including the neighbour controller lookup, just
		// to test for a link.
		if (getNextTrack(connectorIndex)!=null) return true;
		return false;
	}
	/**
	 * Compute the route for all enabled connectors
	 * @param progressMonitor progress monitor
	 * @return result of route computation
	 */
	IStatus computeRoutes(IProgressMonitor progressMonitor){
		final ComposedStatus res = new ComposedStatus("Calcul des itinéraires de "+EMFHelper.getText(getController().getModel()));
		// Both routeMap and routeList are replaced on every call. computeSubRoute appends to the
		// routeList field, so it must be set before each recursive walk starts.
		routeMap = new HashMap<>();
		final List<ITrackTopologyDescriptor.ConnectorDescriptor> list = getController().getTopologyDescriptor().getConnectorDetails();
		for (int index = 0; index< list.size(); index++){
			// Connectors without a linked neighbour get no entry in routeMap.
			if (!hasNextTrack(index)) continue;
			routeList = new ArrayList<>();
			routeMap.put(index, routeList);
			computeSubRoute("    ", new TopologyRoute(getController()), getNextTrack(index), null);
			for (TopologyRoute route : routeList){
					System.out.println(index+" "+route.toString());
			}
		}
		return res;
	}

	/**
	 * Extend the route with the next track; points are followed along each of their paths,
	 * any other track ends the route, which is then added to the current route list
	 */
	void computeSubRoute(String indent, TopologyRoute route, TopologyNextTrack next, IPointTopologyDescriptor.PathDefinition routeDef){
		// Walks depth-first. At a point, the route is copied for every path definition so sibling
		// branches do not share steps.
		if (next == null) return; /* path leads to a connector with no link attached */
		route.add(next,routeDef);
		if (next.getNextTrackController() instanceof EModPointController){
			EModPointController point = (EModPointController)next.getNextTrackController();
			System.err.println(point);
			for (IPointTopologyDescriptor.PathDefinition routeDef2 : point.getTopologyDescriptor().getPathDefinition()){
				System.err.println("    "+routeDef2);
				TopologyRoute route2 = new TopologyRoute(route);
				// A path is followed forward when entered on its fromConnector. It is followed in
				// reverse from its toConnector only when it is marked biDirectional.
				if (routeDef2.fromConnector==next.getToConnector()) {
						computeSubRoute(indent+"    ", route2,point.getTopology().getNextTrack(routeDef2.toConnector),routeDef2);
				}else if (routeDef2.toConnector==next.getToConnector() && routeDef2.biDirectional){
						computeSubRoute(indent+"    ", route2,point.getTopology().getNextTrack(routeDef2.fromConnector),routeDef2);
				}
			}
		}else{
			// Any non-point track ends the route. It is sealed before being stored in the current
			// routeList.
			route.seal();
			routeList.add(route);
		}
	}

	/**
	 * Get the computed track routes 
	 * @return map of routes
	 */
	public Map<Integer, List<TopologyRoute>> getRoutes() {
		return routeMap;
	}

	/**
	 * Get the route for the connector
	 * @param connector connector
	 * @return list of routes for this connector 
	 */
	public List<TopologyRoute> getRoute(int connector) {
		// Before the first computeRoutes this returns an empty list. Afterwards, a connector
		// without a linked neighbour returns null.
		if (routeMap==null) return Collections.EMPTY_LIST;
		return routeMap.get(connector);
	}

}
