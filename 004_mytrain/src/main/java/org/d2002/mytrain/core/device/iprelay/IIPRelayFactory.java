/*
 * Plug-in factories receive a register callback and declare through it, per relay name and port, a
 * constructor that builds a handler for a device.
 */
package org.d2002.mytrain.core.device.iprelay;

import org.d2002.mytrain.core.manager.factory.IFactory;

public interface IIPRelayFactory extends IFactory {
	public interface IIPRelayConstructor {
		public IPRelayHandler newInstance( IPRelayDefinition definition, Object device);
	}
	
	public interface IIPRelayRegister {
		public void registerIPRelay( String name, int port, IIPRelayConstructor constructor);
	}
	
	public void registerIPRelay( IIPRelayRegister register);
}
