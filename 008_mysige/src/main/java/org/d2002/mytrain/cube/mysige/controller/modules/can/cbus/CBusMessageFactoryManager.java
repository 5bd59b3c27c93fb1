/*
 * Gathers, from every registered ICBusMessageFactory, a mapping from opcode value to opcode and to
 * message class, and turns incoming CBUS events into instances of those classes. The constructor
 * runs the registration once. getInstance builds the shared instance on first use, and the
 * constructor also stores itself as that instance. Lookups by value fall back to a generic opcode
 * and to GenericCBusMessage for values that no factory registered.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.can.cbus;

import java.util.HashMap;
import java.util.Map;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.CBUSMessageEvent;
import org.eclipse.core.runtime.Assert;

public class CBusMessageFactoryManager {
	private static CBusMessageFactoryManager instance;

	public static CBusMessageFactoryManager getInstance() {
		if (instance == null) {
			instance = new CBusMessageFactoryManager();
		}
		return instance;
	}

	private Map<Integer, CBusMessageOpCode> opCodeMap = new HashMap<Integer, CBusMessageOpCode>();

	private Map<Integer, Class<? extends CBusMessage>> classMap = new HashMap<Integer, Class<? extends CBusMessage>>();

	public CBusMessageFactoryManager() {
		instance = this;
		// read all factories for this class
		ICBusMessageFactory.ICBusMessageRegister register = new ICBusMessageFactory.ICBusMessageRegister() {
			@Override
			public void registerCBUSMessageClass(CBusMessageOpCode opCode, Class<? extends CBusMessage> clazz) {
				System.out.println("Registering CBUS message " + opCode.toString() + " with class " + clazz.getCanonicalName());
				// Both maps are keyed by the opcode value, so a later registration of the same
				// value replaces the earlier opcode and class.
				opCodeMap.put(opCode.getValue(), opCode);
				classMap.put(opCode.getValue(), clazz);
			}
		};
		for (ICBusMessageFactory factory : FactoryManager.getInstance().getFactoriesByFactoryInterface(
				ICBusMessageFactory.class)) {
			try {
				factory.registerCbusMessage(register);
			} catch (Throwable e) {
				e.printStackTrace();
				Activator.logger.createERRORStatus("Exception lors de l'enregistrement de la factory CBUS Messages "
						+ factory.getClass().getCanonicalName(), e);
			}
		}
	}

	public CBusMessageOpCode[] getOpcodes() {
		return this.opCodeMap.values().toArray(new CBusMessageOpCode[0]);
	}

	public CBusMessageOpCode getOpcode(int opcode) {
		CBusMessageOpCode res = this.opCodeMap.get(opcode);
		if (res == null) {
			// An unknown value gets a fresh opcode that is not stored; for example, 0x42 becomes
			// "Generic 0x0042".
			res = new CBusMessageOpCode(opcode, String.format("Generic 0x%04x", opcode));
		}
		return res;
	}

	public CBusMessageOpCode getOpcode(String name) {
		for (Map.Entry<Integer, CBusMessageOpCode> entry : opCodeMap.entrySet()) {
			if (entry.getValue().getName().equals(name)) {
				return entry.getValue();
			}
		}
		// Reached when no registered opcode has exactly this name; the failed assertion throws, so
		// the caller gets an exception instead of the null.
		Assert.isTrue(false, "Invalid CBUS message name [" + name + "]");
		return null;
	}

	public CBusMessage createCBusMessage(CBUSMessageEvent msg) throws InstantiationException, IllegalAccessException {
		if (msg.isRemoteRequest()) {
			// only replies are rendered as CBUSMessage
			return null;
		}
		CBusMessageOpCode opCode = this.getOpcode(msg.getOpcode());
		Class<? extends CBusMessage> clazz = this.classMap.get(msg.getOpcode());
		CBusMessage cmsg = null;
		if (clazz != null) {
			// The registered class needs an accessible no-argument constructor, because the event
			// is only attached afterwards by initilize.
			cmsg = clazz.newInstance();
		} else {
			cmsg = new GenericCBusMessage();
		}
		cmsg.initilize(msg, opCode);
		return cmsg;
	}
}
