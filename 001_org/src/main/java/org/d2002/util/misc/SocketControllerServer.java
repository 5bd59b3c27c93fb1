/*
 * Accepts TCP connections on a port in a background thread and hands each one to listeners as a
 * server-side SocketController. It uses the same state rule as that class: closingRaison is null
 * while listening and otherwise holds why listening stopped, starting at error. open() creates the
 * ServerSocket, starts the thread and waits on startSemaphore until the thread is running. close()
 * sets user, closes the ServerSocket to break the blocked accept, and waits on stopSemaphore until
 * onClose has been sent.
 */
package org.d2002.util.misc;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Semaphore;

import org.d2002.util.Activator;

public class SocketControllerServer extends PersistentEventNotifier<ISocketControllerServerListener>
{

    private int port ;
    private ServerSocket socket ;
    /**
     * Read timeout handed to each accepted SocketController; it is not set on the ServerSocket
     * here.
     */
    private int autoCloseTimeout ;
    
    /**
     * The initial error marks a new instance as not listening, so the first open() proceeds.
     */
    private ECloseRaison closingRaison = ECloseRaison.error ;
    
    private Semaphore startSemaphore = null ;
    private Semaphore stopSemaphore = null ;
    
    public SocketControllerServer(int port, int autoCloseTimeout)
    {
        super() ;
        
        this.port = port ;
        this.autoCloseTimeout = autoCloseTimeout ;
        
        startSemaphore = new Semaphore(0, true) ;
        stopSemaphore = new Semaphore(0, true) ;
    }

    /**
     * @return port
     */
    public int getPort()
    {
        return port ;
    }

    /**
     * @return socket
     */
    public ServerSocket getSocket()
    {
        return socket ;
    }
    
    public int getAutoCloseTimeout()
    {
        return autoCloseTimeout ;
    }
    
    public boolean isOpen()
    {
        return (closingRaison == null) ;
    }
    
    public ECloseRaison getClosingRaison()
    {
        return closingRaison ;
    }

    /**
     * Does nothing if already listening; a failure to bind the port propagates as an IOException
     * and leaves the reason at error.
     */
    public void open() throws IOException
    {
        openAndStartThread() ;
    }
    
    /**
     * Returns at once unless listening. Closing the ServerSocket makes accept() throw a
     * SocketException, which the thread leaves at reason user.
     */
    public void close()
    {
        if (closingRaison != null)
        {
            return ;
        }
        
        closingRaison = ECloseRaison.user ;
        
        try
        {
            socket.close() ;
        }
        catch(Exception e)
        {
            notifyEvent("onException", this, new Exception("Unable to close socket " + this, e)) ;
        }

        // Waits for the thread to end; stop permits left by an earlier thread are cleared on open.
        stopSemaphore.acquireUninterruptibly(1) ;
    }
    
    private void openAndStartThread() throws IOException
    {
        if (closingRaison == null)
        {
            return ;
        }
        
        // Set before binding, so a failed new ServerSocket leaves the instance closed.
        closingRaison = ECloseRaison.error ;
        
        socket = new ServerSocket(port) ;
        
        // Both permit counts are cleared before the thread starts, so each wait matches this
        // thread's own release.
        startSemaphore.drainPermits() ;
        stopSemaphore.drainPermits() ;
        
        Thread listeningThread = new Thread(new SocketControllerServerListeningRunnable()) ;
        
        listeningThread.start() ;
        
        // Returns once the thread has set closingRaison to null.
        startSemaphore.acquireUninterruptibly(1) ;
        
        // Checked because the thread can already have stopped between its release and this line.
        if (closingRaison == null)
        {
            notifyEvent("onOpen", this) ;
        }
    }
    
    class SocketControllerServerListeningRunnable implements Runnable
    {
        @Override
        public void run()
        {
            closingRaison = null ;
            
            startSemaphore.release(1) ;
            
            System.out.println("Server " + SocketControllerServer.this + " ready") ;
            
            while (closingRaison == null)
            {
                try
                {
                	// The SocketController constructor starts the client's own reading thread, so
                	// the client is already open and reading when listeners get it in
                	// onSocketBinding. An IOException from that constructor falls to the generic
                	// catch and stops the whole server with reason error.
                	Socket client = socket.accept() ;
                	
                	SocketController sc = new SocketController(client, autoCloseTimeout) ;
          
                	System.out.println(sc.toString()) ;
                	
                	notifyEvent("onSocketBinding", SocketControllerServer.this, sc) ;
                	
                	continue ;
                }
                catch (SocketTimeoutException e)
                {
                    closingRaison = ECloseRaison.timeout ;
                }
                catch (SocketException e)
                {
                    if (closingRaison != ECloseRaison.user)
                    {
                        if ("Connection reset".equals(e.getMessage()) == true)
                        {
                            closingRaison = ECloseRaison.host ;
                        }
                        else
                        {
                            notifyEvent("onException", SocketControllerServer.this, new Exception("SocketException in thread of socket " + SocketControllerServer.this, e)) ;
                            
                            closingRaison = ECloseRaison.error ;
                        }
                    }
                }
                catch (Exception e)
                {
                    if (closingRaison != ECloseRaison.user)
                    {
                        notifyEvent("onException", SocketControllerServer.this, new Exception("Exception in thread of socket " + SocketControllerServer.this, e)) ;
                        
                        closingRaison = ECloseRaison.error ;
                    }
                }
                
                break ;
            }
            
            // The server socket is closed here on every exit path; after close() it is already
            // closed.
            try
            {
                socket.close() ;
            }
            catch(Exception e)
            {
                Activator.logger.error(e) ;
            }
            
            notifyEvent("onClose", SocketControllerServer.this, closingRaison) ;
            
            // Releases the single permit that close() waits for.
            stopSemaphore.release(1) ;
        }
    }

    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "<server>:" + port ;
    }

    @Override
    public void addListener(ISocketControllerServerListener listener)
    {
        super.addListener(listener) ;
    }

    @Override
    public void removeListener(ISocketControllerServerListener listener)
    {
        super.removeListener(listener) ;
    }

    @Override
    public void removeAllListeners()
    {
        super.removeAllListeners() ;
    }
}
