/*
 * Carries one notification from a MyNet module. Instances come only from the package-private
 * static builders, since the constructor is private. Each builder sets the type and just the
 * fields that type uses; the others stay null. For example, a server event has a null urls and a
 * connect event has a null eventData.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.mynet;

import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNet;
import org.eclipse.rap.json.JsonValue;

public class EModMyNetEvent extends EEvent<EModMyNet, EModMyNetController<EModMyNet>> {

    /**
     * One constant per builder below.
     */
    public enum EventType {
    	connect, disconnect, connectionLost, server
    }
	
    /**
     * The caller's array is kept as given, and getUrls returns that same array.
     */
    static EModMyNetEvent buildConnectEvent(String[] urls) {
    	EModMyNetEvent event = new EModMyNetEvent();
    	event.type = EventType.connect;
    	event.urls = urls;
    	return event;
    }

    static EModMyNetEvent buildDisconnectEvent() {
    	EModMyNetEvent event = new EModMyNetEvent();
    	event.type = EventType.disconnect;
    	return event;
    }

    static EModMyNetEvent buildConnectionLostEvent() {
    	EModMyNetEvent event = new EModMyNetEvent();
    	event.type = EventType.connectionLost;
    	return event;
    }

    /**
     * Name and data are stored exactly as received from the server.
     */
    static EModMyNetEvent buildServerEvent(String eventName, JsonValue eventData) {
    	EModMyNetEvent event = new EModMyNetEvent();
    	event.type = EventType.server;
    	event.eventName = eventName;
    	event.eventData = eventData;
    	return event;
    }

	// Champs private
	
	private EventType type;
	private String[] urls;
	private String eventName;
	private JsonValue eventData;
	
	// Constructeur private
	
	private EModMyNetEvent() {
	}
	
	// Fonctions générales
	
	public EventType getEventType() {
		// Never null for an event made by the builders.
		return type;
	}
	
	public String[] getUrls() {
		return urls;
	}
	
	public String getEventName() {
		return eventName;
	}
	
	public JsonValue getEventData() {
		return eventData;
	}
	
}
