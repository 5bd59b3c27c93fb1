/*
 * Controller event that carries one incoming message for a MySIGEInterfaceURL, holding the message
 * given at construction and returning it unchanged.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url;

import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;

public class MySIGEInterfaceURLSBusMessageEvent extends EEvent<MySIGEInterfaceURL,MySIGEInterfaceURLController> {

	private AbstractMessageIncoming msg;

	public MySIGEInterfaceURLSBusMessageEvent(AbstractMessageIncoming msg) {
		this.msg = msg;
	}

	public AbstractMessageIncoming getMessage() {
		return msg;
	}

}
