/*
 * Base controller for modules addressed on a CAN bus, adding CBUS message handling to
 * EModController. Incoming messages enter through processCBUSMessage, which lets a message
 * implementing ICBusMessageProcessor act on this controller and then publishes it as an
 * EModCANCBusMessageEvent. promiseForCBusMessage and addCBusMessageListener consume those events,
 * filtered by message class. While a message is being processed the current thread is recorded, so
 * addFilteredNotificationListener can drop model notifications raised by that processing. Outgoing
 * messages go through EModCANHelper to the command station.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.can;

import cn.selvifen.promise.Promise;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.ICBusMessageProcessor;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModCAN;
import org.d2002.util.misc.Misc;
import org.d2002.util.rap.Activator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class EModCANController<M extends EModCAN> extends EModController<M>
{
	/**
	 * Thread currently inside processCBUSMessage, or null when none; it is set on entry to that
	 * method and reset to null once processing ends.
	 */
	private Thread processingMessageThread = null;

	protected EModCANController(M model, EModApplicationTypeCode appType)
	{
		super(model, appType);
	}

	@Override
	public String toString()
	{
		
		// A model with a null or empty name is shown as the first character of the application
		// type's text plus the address padded to four digits, e.g. type text starting with "S" and
		// address 42 give "S0042"; a named model uses its EMF label text.
		if (this.getModel().getName() == null || this.getModel().getName().length() <= 0)
			return String.format("%s%04d", this.getApplicationType().toString().substring(0, 1), this.getAddress());
		else
			return EMFHelper.getText(this.getModel());
	}
		
	public int getAddress()
	{
		return this.getModel().getAddress();
	}
	
	public int getApplicationTypeMultiCastAddress()
	{
		return EModCANHelper.getApplicationTypeMulticastAddress(this.getApplicationType());
	}
	
	protected boolean isProcessingMessage()
	{
		if (processingMessageThread != null)
			return true;
		return false;
	}
	
	/**
	 * True only when the given thread is the one currently processing a message, compared through
	 * Misc.equalsNz.
	 */
	protected boolean isProcessingMessage(Thread thread)
	{		
		return Misc.equalsNz(processingMessageThread, thread);
	}

	/**
	 * Records the calling thread for the whole of processing so listeners can tell changes caused
	 * by this message apart from others; the message's own processing runs before the event is
	 * published.
	 */
	protected void processCBUSMessage(CBusMessage msg)
	{
		processingMessageThread = Thread.currentThread();
		
		try
		{
			if (msg instanceof ICBusMessageProcessor)
				((ICBusMessageProcessor) msg).process(this);
		
			this.notifyEEvent(new EModCANCBusMessageEvent(msg));
		}
		catch(Throwable e)
		{
			Activator.logger.error("EModCANController.processCBUSMessage", e);
		}
		
		// Reached in every case because the catch above takes all Throwables, so the thread marker
		// is always cleared after a message.
		processingMessageThread = null;

	}
	
	public void sendCBUSMessage(CBUSMessageCommand cmd) throws MessageException
	{
		EModCANHelper.sendCBUSMessage(this.getCommandStationController(), cmd, this.getModel());
	}
	
	/**
	 * Returns a promise settled by the next CBUS message event whose message is an instance of
	 * clazz; the event key is the class's simple name plus "MSG", and the then step unwraps the
	 * event into the typed message.
	 */
	public <MSG extends CBusMessage> Promise<MSG> promiseForCBusMessage(Class<MSG> clazz)
	{
		Promise<MSG> promise = promiseForEEventWithAcceptor(clazz.getSimpleName() + "MSG", (Notification notification) -> 
		{
			EModCANCBusMessageEvent event = (EModCANCBusMessageEvent) notification.getNewValue();
			
			return clazz.isInstance(event.getMessage());
			
		}, EModCANCBusMessageEvent.class).then((result) -> 
		{
			EModCANCBusMessageEvent event = (EModCANCBusMessageEvent) result.getNewValue();
			return (MSG)event.getMessage();
		});
		
		return promise;
	}
	
	/**
	 * Registers on all EModCANCBusMessageEvent notifications and forwards only messages of type
	 * clazz, cast to MSG; the wrapper exposes the original listener through getChangeListener, and
	 * that same listener is returned to the caller.
	 */
	public <MSG extends CBusMessage> IChangeListener<MSG> addCBusMessageListener(IChangeListener<MSG> listener, Class<MSG> clazz)
	{
		addNotificationListener(new INotificationListener()
		{
			public IChangeListener<MSG> getChangeListener()
			{
				return listener;
			}

			@Override
			public void notifyChanged(Notification notification)
			{
				EModCANCBusMessageEvent event = (EModCANCBusMessageEvent) notification.getNewValue();
				
				if(clazz.isInstance(event.getMessage()))
				{
					listener.notifyChanged((MSG)event.getMessage());
				}
			}			
		}, EModCANCBusMessageEvent.class);
		
		return listener;
	}
	
	/**
	 * Wraps listener so that with filterOutTK set, notifications raised on the thread inside
	 * processCBUSMessage are dropped, and with filterOutTouch set, touch notifications (no actual
	 * value change) are dropped; only the given features are watched.
	 */
	public INotificationListener addFilteredNotificationListener(boolean filterOutTK, boolean filterOutTouch, INotificationListener listener, EStructuralFeature... features)
	{
		return addNotificationListener((Notification notification) ->
		{
			if (filterOutTK == true && isProcessingMessage(Thread.currentThread()) == true)
				return;
			
			if (filterOutTouch == true && notification.isTouch() == true)
				return;
			
			listener.notifyChanged(notification);
			
		}, features);
		
	}

}
