/*
 * Event that carries one decoded CBUS message from a CAN module controller to its listeners; the
 * message is set at construction and only read afterwards.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.can;

import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.model.mysige.EModCAN;

public class EModCANCBusMessageEvent extends EEvent<EModCAN, EModCANController<EModCAN>>
{
	private CBusMessage msg = null;
	
	public EModCANCBusMessageEvent(CBusMessage msg)
	{
		this.msg = msg;
	}
	
	public CBusMessage getMessage()
	{
		return this.msg;
	}
}
