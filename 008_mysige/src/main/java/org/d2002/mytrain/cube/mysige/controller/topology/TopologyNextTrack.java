package org.d2002.mytrain.cube.mysige.controller.topology;

import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;

/**
 * Work class representing a track next to a connector
 * 
 * @param <T> track controller to a track
 */
public class TopologyNextTrack<T extends EModTrackController<EModTrack>>{
	/** next controller*/
	private T nextTrackController;
	/** true if polarity change needed */
	private boolean polarityChange;
	/** from connexion */
	private int fromConnector;
	/** to connexion */
	private int toConnector;
	/** next controller to connexion */
	private ITrackTopologyDescriptor.DirectionOfTravel toConnectorEDOT;
	/** next controller from connexion */
	private ITrackTopologyDescriptor.DirectionOfTravel fromConnectorEDOT;

	/**
	 * Constructor
	 * @param nextTrackController
	 * @param polarityChange
	 * @param fromConnector
	 * @param toConnector
	 */
	public TopologyNextTrack(T nextTrackController, boolean polarityChange, int fromConnector, int toConnector, ITrackTopologyDescriptor.DirectionOfTravel fromConnectorEDOT, ITrackTopologyDescriptor.DirectionOfTravel toConnectorEDOT) {
		// fromConnector is the connector on the current track and toConnector is the one on the
		// next track that the link reaches. polarityChange is computed by the caller from the two
		// exiting directions.
		this.nextTrackController = nextTrackController;
		this.polarityChange = polarityChange;
		this.fromConnector = fromConnector;
		this.toConnector = toConnector;
		this.toConnectorEDOT = toConnectorEDOT;
		this.fromConnectorEDOT = fromConnectorEDOT;
	}

	/** Get the nextTrackController */
	public T getNextTrackController() {
		return nextTrackController;
	}

	/** get Polarity change */
	public boolean isPolarityChange() {
		return polarityChange;
	}

	/** get the from entry connector */
	public int getFromConnector() {
		return fromConnector;
	}

	/** get to exiting connector */
	public int getToConnector() {
		return toConnector;
	}

	/**
	 * Get DirectionOfTravel of from entry connector
	 * @return DirectionOfTravel of from entry connector
	 */
	public ITrackTopologyDescriptor.DirectionOfTravel getFromConnectorExitingDirectionOfTravel() {
		return this.fromConnectorEDOT;
	}

	/**
	 * Get DirectionOfTravel of to exiting connector
	 * @return DirectionOfTravel of to exiting connector
	 */
	public ITrackTopologyDescriptor.DirectionOfTravel getToConnectorExitingDirectionOfTravel() {
		return this.toConnectorEDOT;
	}

	/**
	 * Get the display name for that track
	 * @return display name
	 */
	public String getDisplayName(){
		// The circled digit shows toConnector. For example, 1 gives U+2460 and 2 gives U+2461.
		// Zero needs its own code point, U+24EA, because it is not in that sequence. A trailing
		// "!" marks a polarity change.
		String cs = Character.toString((char)('\u2460'+getToConnector()-1));
		if (getToConnector()==0) cs = Character.toString('\u24ea');
		return String.format("%s%s%s", nextTrackController.getModel().getName(), polarityChange?"!":"", cs); //NOI18N
	}
	
	@Override
	public String toString() {
		String cs = Character.toString((char)('\u2460'+getToConnector()-1));
		if (getToConnector()==0) cs = Character.toString('\u24ea');
		// Shows the connector pair, then the next controller. A "+" means no polarity change and a
		// "-" means a change.
		return String.format("(%d->%d)%s {%s}", fromConnector, toConnector, nextTrackController, polarityChange?"-":"+", cs); //NOI18N
	}
}
