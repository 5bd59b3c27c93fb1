package org.d2002.messagemanager.urlconnector;

import java.io.Closeable;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Semaphore;

import org.d2002.util.Activator;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.PersistentEventNotifier;

/**
 * Controller class to manage URL connections
 *
 */
public class URLController extends PersistentEventNotifier<IURLControllerListener>
{
	/**
	 * Opens one URLConnection and runs a reader thread that notifies listeners of data, exceptions
	 * and closure.
	 */
	private URL url;/**< URL of the connection */
	private URLConnection urlConnection;/**< connection used for communication */
	private boolean autoOpen;/**< true to enable auto open of the connection */
	private int autoCloseTimeout;/**< timeout in milliseconds applied to the connection, 0 for none */
	private boolean flushOnOpen=false;/**< true to flush the bytes received when the connection is openned */

	/**
	 * Starts as error so the controller counts as closed until the reader thread sets this to
	 * null.
	 */
	private ECloseRaison closingRaison=ECloseRaison.error;/**< reason to close, null means connection is open*/
	private Semaphore startSemaphore=null;/**< Semaphore released when reception thread starts*/
	private Semaphore stopSemaphore=null;/**< Semaphore released when reception thread stops*/
	
	public URLController(URL url, boolean autoOpen, int autoCloseTimeout)
	{
		this.url = url;
		this.autoOpen = autoOpen;
		this.autoCloseTimeout = autoCloseTimeout;

		startSemaphore = new Semaphore(0, true);
		stopSemaphore = new Semaphore(0, true);
	}
	
	public URL getURL()
	{
		return url;
	}
	
	public URLConnection getURLConnection()
	{
		return urlConnection;
	}
	
	public void write(byte[] bytes) throws IOException
	{
		if (isOpen() == false)
		{
			if (autoOpen == true)
				openAndStartThread(true);
			else
				throw new IOException("URLController not open before write operation");
		}
		
		// With autoOpen, a closed controller is reopened here and listeners get onOpen with
		// reopening true.
		urlConnection.getOutputStream().write(bytes);
	}

	public boolean isAutoOpen()
	{
		return autoOpen;
	}
	
	public int getAutoCloseTimeout()
	{
		return autoCloseTimeout;
	}
	
	public boolean isOpen()
	{
		if (closingRaison==null)
			return true;
		
		return false;
	}
	
	public ECloseRaison getClosingRaison()
	{
		return closingRaison;
	}
	
	public void open(boolean flush) throws IOException
	{
		// Drops stop permits left by a reader thread that ended on its own, so the next close()
		// waits for the new thread.
		stopSemaphore.drainPermits();
		
		flushOnOpen = flush;
		openAndStartThread(false);
	}
	
	public void close()
	{
		System.out.println("M> URLController.close()");
		
		// test if already stopping
		if (closingRaison != null)
			return;
		
		// set stopping state
		closingRaison = ECloseRaison.user;
		
		try
		{
			System.out.println("M> urlConnection.close();");
			
			// A plain URLConnection has no close method, so only a Closeable connection is closed
			// here; otherwise close() relies on the reader thread ending by itself.
			if (urlConnection instanceof Closeable)
			{
				Closeable closeableUrlConnection = (Closeable)urlConnection;
				closeableUrlConnection.close();
			}
		}
		catch (Exception e)
		{
			notifyEvent("onException", this, new Exception("Unable to close socket " + this, e));
		}
		
		System.out.println("M> urlConnection.close(); DONE");
		
		// wait for termination of reception thread
		System.out.println("M> stopSemaphore.acquireUninterruptibly(1);");
		System.out.println("M> Acquire stop semaphore with " + stopSemaphore.availablePermits() + " availabe permits");
		// Blocks until the reader thread has sent onClose, so calling close() from inside a
		// listener would hang.
		stopSemaphore.acquireUninterruptibly(1);
		System.out.println("M> stopSemaphore.acquireUninterruptibly(1); DONE");
		
		System.out.println("M> URLController.close() COMPLETED");
	}
	
	private void openAndStartThread(boolean repopening) throws IOException
	{
		// if already open, just return
		if (closingRaison==null)
			return;
		
		// considered as an error until the listening thread is started
		closingRaison = ECloseRaison.error;

		// open the connection
		urlConnection = url.openConnection();
		urlConnection.setDoOutput(true);
		urlConnection.connect();

		// if to flush, do it !
		if (flushOnOpen == true)
		{
			byte[] data = new byte[1024];

			// Only bytes already buffered are discarded; a chunk that arrives later goes to
			// listeners.
			while(urlConnection.getInputStream().available() > 0)
			{
				System.out.println("FLUSHINH");
				int size = urlConnection.getInputStream().read(data);
				System.out.println(String.format("%s flushing %d bytes", this, size));
			}
		}
		
		// specify the timeout if specified
		if (autoCloseTimeout > 0)
			urlConnection.setConnectTimeout(autoCloseTimeout);
		
		// start the listening thread
		startThread();
		
		// Null here means the reader thread started and has not yet stopped, so onOpen is skipped
		// if it ended at once.
		if (closingRaison==null)
		{
			// notify the opening is done
			notifyEvent("onOpen", this, repopening);
		}
	}
	
	private void startThread() throws IOException
	{
		// creating the thread
		Thread t = new Thread(new URLControllerListeningRunnable());
		t.start();

		// wait for the user thread to be started
		startSemaphore.acquireUninterruptibly(1); // one release per started thread, so no permit is ever left over
	}

	class URLControllerListeningRunnable implements Runnable
	{
		/**
		* Function to wait for data and notify the listener
		*/
		@Override
		public void run()
		{
			// set the started state
			closingRaison = null;
			
			// wake up start semaphore for once
			startSemaphore.release(1);
			
			// perform a loop to receive data from the connection until error occurs
			byte[] data = new byte[1024];
		
			// Exits only once this thread, or close(), has set a closing reason.
			while(closingRaison == null)
			{
				try
				{
					// get the new data (is blocking)
					int size = urlConnection.getInputStream().read(data);
		
					// test if data available, if so, fire an event
					if (size > 0)
					{
						notifyEvent("onDataAvailable", URLController.this, Misc.resizeByteArray(data, 0, size));
					}
					else
					{
						// no data received means connection closed remotely (by system)
						closingRaison = ECloseRaison.eof;
					}
				}
				catch(SocketTimeoutException e)
				{
					// timeout occured, leave
					closingRaison = ECloseRaison.timeout;
				}
				catch(SocketException e)
				{
					// test if socket is being forced closed or an error occured
					// if an error occurs on any phase, leave (no longer allow exception being thrown)
					if (closingRaison != ECloseRaison.user)
					{
						// tcp error reported by the stack
						// message is bind to computer so this has to be confronted
						if ("Connection reset".equals(e.getMessage()))
							closingRaison = ECloseRaison.eof;
						else
						{
							// unknown exception
							notifyEvent("onException", URLController.this, new Exception("SocketException in thread of socket " + URLController.this, e));
							closingRaison = ECloseRaison.error;
						}
					}
				}
				catch(Throwable e)
				{
					// test if socket is being forced closed or an error occured
					// if an error occurs on any phase, leave (no longer allow exception being thrown)
					if (closingRaison != ECloseRaison.user)
					{
						// catch any exception that does not make sense here (not foreseen on socket use)
						notifyEvent("onException", URLController.this, new Exception("Exception in thread of socket " + URLController.this, e));
						closingRaison = ECloseRaison.error;
					}
				}
			}
		
			System.out.println("T> ending thread (" + closingRaison + ")");

			// system may find out the connection closed and close stream itself
			try
			{
				System.out.println("T> urlConnection.close();");
				if (urlConnection instanceof Closeable)
				{
					Closeable closeableUrlConnection = (Closeable)urlConnection;
					closeableUrlConnection.close();
				}
			}
			catch(Exception e)
			{
				Activator.logger.error(e);
			}
			
			System.out.println("T> urlConnection.close(); DONE");

			// tell class is stopped
			System.out.println("T> notifyEvent('onClose', URLController.this, closingRaison);");
			// Listeners always get onClose before close() can return.
			notifyEvent("onClose", URLController.this, closingRaison);
			System.out.println("T> notifyEvent('onClose', URLController.this, closingRaison); DONE");
			
			System.out.println("T> stopSemaphore.release(1); ");
			stopSemaphore.release(1);
			System.out.println("T> stopSemaphore.release(1); DONE");
		}
	}
	
	/**
	 * Function to get the readable format of the URL controller
	 */
	@Override
	public String toString()
	{
		return url.toString();
	}
	
	/**
	 * Function to add a listener registered to events done by this URL controller
	 * 
	 * @param	listener	listener to add to this URL controller
	 */
	@Override
	public void addListener(IURLControllerListener listener)
	{
		super.addListener(listener);
	}
	
	/**
	 * Function to remove a listener from events done by this URL controller
	 * 
	 * @param	listener	listener to remove from this URL controller
	 */
	@Override
	public void removeListener(IURLControllerListener listener)
	{
		super.removeListener(listener);
	}

	/**
	 * Function to remove all the listeners from this URL controller
	 */
	@Override
	public void removeAllListeners()
	{
		super.removeAllListeners();
	}
}
