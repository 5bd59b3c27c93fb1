package org.d2002.messagemanager.urlconnector;

import java.net.URL;
import java.net.URLConnection;

import org.d2002.messagemanager.Activator;
import org.d2002.messagemanager.messages.AbstractConnector;
import org.d2002.messagemanager.messages.AbstractMessageProcessor;

/**
 * Bridges a URLController to a message processor: received bytes go to processRxData, and eof or
 * error closures close the processor on exception.
 */
public class URLConnector extends AbstractConnector
{
	private URLController urlController;
	private boolean flushRxBytePriorToTx;
	private boolean server;
	
	/**
	 * Constructor of the class that builds a URL controller for the target
	 * 
	 * @param	messageProcessor	link to the processor to notify of relevant events
	 * @param	url					remote URL
	 * @param	flushRxBytePriorToTx		true to flush the first received Rx bytes before any transmission occurs
	 */
	public URLConnector(AbstractMessageProcessor messageProcessor, URL url, boolean flushRxBytePriorToTx)
	{
		// Built here, the controller never auto-opens and has no timeout, so open() must be called
		// before write().
		this(messageProcessor, new URLController(url, false, 0), flushRxBytePriorToTx);
		server = false;
	}
	
	/**
	 * Constructor of the class that uses a URLController already built
	 * 
	 * @param	messageProcessor	link to the processor to notify of relevant events
	 * @param	socketController	already built URLController
	 */
	public URLConnector(AbstractMessageProcessor messageProcessor, URLController socketController)
	{
		// A controller built elsewhere never flushes received bytes before the first transmission.
		this(messageProcessor, socketController, false);
		server = true;
	}
	
	/**
	 * Constructor of the class that uses a URLController already built
	 * 
	 * @param	messageProcessor	link to the processor to notify of relevant events
	 * @param	urlController	already built URLController
	 * @param	flushRxBytePriorToTx		true to flush the first received Rx bytes before any transmission occurs
	 */
	private URLConnector(AbstractMessageProcessor messageProcessor, final URLController urlController, boolean flushRxBytePriorToTx)
	{
		super(messageProcessor);
		
		this.flushRxBytePriorToTx = flushRxBytePriorToTx;
		this.urlController = urlController;
			
		// adding the listener
		this.urlController.addListener(new IURLControllerListener()
		{
			@Override
			public void onClose(URLController tcp, ECloseRaison raison)
			{
				Activator.logger.debug(0, String.format("%s closed by %s", tcp, raison));
				// A user close and a timeout close are only logged; only eof and error close the
				// processor.
				switch(raison)
				{
					case eof:
					case error:
						try
						{
							getMessageProcessor().closeOnException(new Exception("Connection closed by " + raison));
						} 
						catch (Exception e)
						{
							Activator.logger.error(e);
						}
						break;
					case timeout:
						break;
				}
			}

			@Override
			public void onOpen(URLController tcp, boolean retry)
			{
				Activator.logger.debug(0, String.format("%s open done reopening=%s", tcp, Boolean.toString(retry)));
			}
			
			@Override
			public void onDataAvailable(URLController tcp, byte[] bytes)
			{
				// Until the first write, every received chunk is logged and dropped rather than
				// processed.
				if (URLConnector.this.flushRxBytePriorToTx)
					Activator.logger.debug(0, String.format("rx > %s %s (byte a ignored as no tx)", getMessageProcessor().toString(bytes), tcp));
				else
				{
					Activator.logger.debug(0, String.format("rx >  %s %s", getMessageProcessor().toString(bytes), tcp));
					processRxData(bytes);
				}
			}

			@Override
			public void onException(URLController urlController, Exception error)
			{
				// The controller keeps its own closing reason; this only reports the exception to
				// the processor.
				Activator.logger.error("Exception on socket " + urlController, error);
				getMessageProcessor().notifyOnInternalException(new Exception("Exception on socket " + urlController, error));
			}
		});
	}

	/** 
	 * Function to open the connector (blocking call)
	 * 
	 * @param	flush	true to flush the bytes received when the connection is opened
	 * 
	 * @throws	Exception in case of problem during the openning
	 */
	@Override
	public void open(boolean flush) throws Exception
	{
		urlController.open(flush);	
	}

	/** 
	 * Function to close the connector (blocking call) by force
	 */
	@Override
	public void close()
	{
		urlController.close();	
	}

	/**
	 * Function to send bytes to the remote endpoint
	 * 
	 * @param	bytes	byte array of the bytes to write
	 * 
	 * @throws	Exception in case of problem during the write
	 */
	@Override
	public void write(byte[] bytes) throws Exception
	{
		// after a first transmission, stop flushing received bytes
		this.flushRxBytePriorToTx = false;
		
		// Clearing the flush flag before writing means any reply to this write is processed even
		// if the write then throws.
		Activator.logger.debug(0, String.format("tx >  %s %s", getMessageProcessor().toString(bytes), urlController));
		urlController.write(bytes);
	}
	
	/**
	 * Function to get the URLController associated with the connector
	 */
	public URLController getURLController()
	{
		return urlController;
	}
	
	/**
	 * Function to get the URLConnection associated with the connector
	 */
	public URLConnection getURLConnection()
	{
		return urlController.getURLConnection();
	}
	
	/**
	 * Function to get the readable format of the URL controller
	 */
	@Override
	public String toString()
	{
		return urlController.toString();
	}
}
