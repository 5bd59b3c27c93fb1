package org.d2002.mytrain.cube.mysige.controller.modules.can.cbus;

import org.d2002.mytrain.core.manager.factory.IFactory;

/**
 * Factories found by the FactoryManager contribute their CBUS message classes through this
 * callback.
 */
public interface ICBusMessageFactory extends IFactory {

	/**
	 * Cette méthode permet d'enregistrer les message parmis la factory
	 * 
	 * @param register
	 */
	public void registerCbusMessage(ICBusMessageRegister register);

	interface ICBusMessageRegister {
		/**
		 * Cette méthode enregistre un opcode et la classe correspondante d'un message CBUS.
		 * @param opCode
		 * @param clazz
		 */
		public void registerCBUSMessageClass(CBusMessageOpCode opCode, Class<? extends CBusMessage> clazz);
	}
}
