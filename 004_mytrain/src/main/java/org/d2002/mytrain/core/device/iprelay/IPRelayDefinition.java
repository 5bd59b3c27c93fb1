package org.d2002.mytrain.core.device.iprelay;

import org.d2002.mytrain.core.device.iprelay.IIPRelayFactory.IIPRelayConstructor;

public class IPRelayDefinition {
	String name;
	int port;
	IIPRelayConstructor constructor;
	
	IPRelayHandler handler;
	
	Object userObject;

	@Override
	public String toString() {
		if ( handler != null) {
			return String.format( "%s (%d) - %s connected by %s", name, port, constructor.getClass(), handler);
		}
		return String.format( "%s (%d) - %s not connected", name, port, constructor.getClass());
	}

	public String getTCPURL() {
		return "tcp://localhost:"+port;
	}
	
	public String getIRPURL() {
		return "irp://localhost/"+name;
	}

	public String getName() {
		return name;
	}

	public int getPort() {
		return port;
	}

	public IIPRelayConstructor getConstructor() {
		return constructor;
	}
	
	/**
	 * True only once a handler is stored and its status is OK.
	 */
	public boolean isConnected() {
		if ( handler != null && handler.getConnectionStatus().isOK()) { return true; }
		return false;
	}

	public IPRelayHandler getHandler() {
		return handler;
	}
	
	public Object getUserObject() {
		return userObject;
	}
	
	
}
