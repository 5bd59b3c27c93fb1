/*
 * Plain holder passed to every pairing page through setModel, so the connection choice and the
 * address found survive moving between pages.
 */
package org.d2002.mytrain.cube.sdmu.gui.wizard;

import org.d2002.mytrain.cube.sdmu.controller.connector.ISDMUConnectorFactory;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;

/**
 * What the pages of the SDMU pairing wizard share: the SDMU, the kind of connection chosen and the
 * address found.
 */
public class SdmuDetectGroup {
	private final Sdmu				sdmu;
	private ISDMUConnectorFactory	factory;
	/**
	 * Stays null until a scan page picks a device; the wizard's canFinish tests for this null.
	 */
	private String					address;

	public SdmuDetectGroup(Sdmu sdmu) {
		this.sdmu = sdmu;
	}

	public Sdmu getSdmu() {
		return sdmu;
	}

	public ISDMUConnectorFactory getFactory() {
		return factory;
	}

	public void setFactory(ISDMUConnectorFactory factory) {
		this.factory = factory;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
