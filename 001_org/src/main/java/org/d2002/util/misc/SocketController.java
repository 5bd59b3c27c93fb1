/*
 * Manages one TCP connection with a background thread that reads it and reports data, opening,
 * closing and errors to listeners through notifyEvent. closingRaison doubles as the state: null
 * means open, and any other value is the reason the connection last ended; it starts as error.
 * Opening goes through openAndStartThread and startThread, which block on startSemaphore until the
 * new thread has set closingRaison to null. close() sets user, closes the socket to wake the
 * blocked read, and blocks on stopSemaphore until the thread has sent onClose. A client-side
 * instance connects on open or, with autoOpen, on write; a server-side instance wraps an accepted
 * socket and starts reading at construction.
 */
package org.d2002.util.misc;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Semaphore;

import org.d2002.util.Activator;

public class SocketController extends PersistentEventNotifier<ISocketControllerListener>
{
    /**
     * True only through the package constructor; openAndStartThread then reuses the existing
     * socket instead of connecting to hostName:port.
     */
    private boolean serverSide = false ;
    private String hostName ;
    private int port ;
    private Socket socket ;
    private boolean autoOpen ;
    /**
     * Read timeout in milliseconds given to setSoTimeout; 0 or less leaves the socket's timeout
     * unchanged, so a read blocks until data, end of stream or close.
     */
    private int autoCloseTimeout ;
    
    /**
     * Set by open(); when true, bytes already waiting on a newly opened socket are read and
     * dropped before the thread starts.
     */
    private boolean flushOnOpen = false ;
    
    /**
     * Null while open; the initial error marks a fresh instance as closed, so the first open goes
     * ahead.
     */
    private ECloseRaison closingRaison = ECloseRaison.error ;
    
    private Semaphore startSemaphore = null ;
    private Semaphore stopSemaphore = null ;
    
    /**
     * Kept so close() can tell whether it is running on this thread.
     */
    private Thread listeningThread = null ;
    
    /**
     * Client side: nothing connects here; the socket is created by open() or, when autoOpen is
     * true, by the first write().
     */
    public SocketController(String hostName, int port, boolean autoOpen, int autoCloseTimeout)
    {
        super() ;
        
        this.hostName = hostName ;
        this.port = port ;
        this.autoOpen = autoOpen ;
        this.autoCloseTimeout = autoCloseTimeout ;
        
        startSemaphore = new Semaphore(0, true) ;
        stopSemaphore = new Semaphore(0, true) ;
    }

    /**
     * Server side: takes a connected socket, records the peer address and the local port, and
     * starts the listening thread before returning, so the instance is already open. An
     * IOException from setSoTimeout reaches the caller before any thread starts.
     */
    SocketController(Socket socket, int autoCloseTimeout) throws IOException
    {
        super() ;
        
        serverSide = true ;
        hostName = socket.getInetAddress().getHostAddress() ;
        port = socket.getLocalPort() ;
        autoOpen = false ;
        this.autoCloseTimeout = autoCloseTimeout ;
        
        startSemaphore = new Semaphore(0, true) ;
        stopSemaphore = new Semaphore(0, true) ;
        
        this.socket = socket ;
        
        if (autoCloseTimeout > 0)
        {
            this.socket.setSoTimeout(autoCloseTimeout) ;
        }
        
        startThread() ;
    }
    
    /**
     * @return hostName
     */
    public String getHostName()
    {
        return hostName ;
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
    public Socket getSocket()
    {
        return socket ;
    }
    
    
    /**
     * With autoOpen, a closed instance is reopened first and onOpen is sent with true; an open one
     * is left as is, because openAndStartThread returns early. Example: if a 5000 ms
     * autoCloseTimeout expires with no input, the thread ends with reason timeout, and the next
     * write reconnects before sending.
     */
    public void write(byte[] data) throws IOException
    {
        if (autoOpen == true)
        {
            if (closingRaison != null)
            {
                // Stop permits released by the previous thread are dropped, so a later close()
                // waits for the new thread instead of returning at once.
                stopSemaphore.drainPermits() ;
            }
            
            openAndStartThread(true) ;
        }
        
        socket.getOutputStream().write(data) ;
    }

    public boolean isAutoOpen()
    {
        return autoOpen ;
    }

    public int getAutoCloseTimeout()
    {
        return autoCloseTimeout ;
    }
    
    public boolean isOpen()
    {
        return (closingRaison == null) ;
    }
    
    public boolean isServerSide()
    {
        return serverSide ;
    }
    
    public ECloseRaison getClosingRaison()
    {
        return closingRaison ;
    }

    /**
     * Leftover stop permits are drained for the same reason as in write(); if the instance is
     * already open, only flushOnOpen changes.
     */
    public void open(boolean flush) throws IOException
    {
        stopSemaphore.drainPermits() ;
        
        flushOnOpen = flush ;
        
        openAndStartThread(false) ;
    }
    
    /**
     * Only the first call on an open instance does the work. Closing the socket makes the thread's
     * blocked read fail with a SocketException, which the thread leaves at reason user and does
     * not report.
     */
    public void close()
    {
        System.out.println("M> SocketController.close()");
        
        if (closingRaison != null)
        {
            return ;
        }
        
        closingRaison = ECloseRaison.user ;
        
        try
        {
            System.out.println("M> socket.close();");
            
            socket.close() ;
        }
        catch(Exception e)
        {
            notifyEvent("onException", this, new Exception("Unable to close socket " + this, e)) ;
        }

        System.out.println("M> socket.close(); DONE");
        
        System.out.println("M> stopSemaphore.acquireUninterruptibly(1);");
        System.out.println("M> Acquire stop semaphore with " + stopSemaphore.availablePermits() + " availabe permits");
        
        // Waits until the listening thread has sent "onClose". An "onClose" listener that calls
        // close() itself gets back at once, because closingRaison is already set. A call made on
        // the listening thread itself does not wait.
        if (Thread.currentThread() != listeningThread)
        {
            stopSemaphore.acquireUninterruptibly(1) ;
        }
        
        System.out.println("M> stopSemaphore.acquireUninterruptibly(1); DONE");
        System.out.println("M> SocketController.close() COMPLETED");
    }
    
    /**
     * Shared by open() and write(), and returns at once if already open. closingRaison is set to
     * error first, so the instance stays closed if connecting or flushing throws.
     */
    private void openAndStartThread(boolean repopening) throws IOException
    {
        if (closingRaison == null)
        {
            return ;
        }
        
        closingRaison = ECloseRaison.error ;
        
        // On the server side no new socket is made, so the one given to the constructor is used
        // again.
        if (serverSide == false)
        {
            socket = new Socket(hostName, port) ;
        }
        
        if (flushOnOpen == true)
        {
            byte[] data = new byte[1024] ;
            int size ;
            
            // available() counts only bytes already received, so this loop stops as soon as
            // nothing is waiting and never blocks for more.
            while(socket.getInputStream().available() > 0)
            {
                size = socket.getInputStream().read(data) ;
                
                System.out.println(String.format("%s flushing %d bytes", this, size)) ;
            }
        }
        
        // Applied on each open, since a client-side open makes a new Socket.
        if (autoCloseTimeout > 0)
        {
            socket.setSoTimeout(autoCloseTimeout) ;
        }
        
        startThread() ;
        
        // Checked after startThread returns because the thread may already have ended on a timeout
        // or a failed read, in which case onOpen is skipped.
        if (closingRaison == null)
        {
            notifyEvent("onOpen", this, repopening) ;
        }
    }
    
    private void startThread() throws IOException
    {
        // Leftover permits are cleared first, so only the new thread's release lets this return.
        startSemaphore.drainPermits() ;
        
        listeningThread = new Thread(new SocketControllerListeningRunnable()) ;
        
        listeningThread.start() ;
        
        // Waits for the thread to clear closingRaison.
        startSemaphore.acquireUninterruptibly(1) ;
    }
    
    /**
     * Reads in 1024-byte chunks until the connection ends. It then closes the socket, sends
     * onClose with the reason, and releases one stop permit for close().
     */
    class SocketControllerListeningRunnable implements Runnable
    {
        @Override
        public void run()
        {
            // Clearing the reason here rather than in the opener makes isOpen true only once the
            // thread is running.
            closingRaison = null ;
            
            startSemaphore.release(1) ;
            
            byte[] data = new byte[1024] ;
            int size ;
            
            while (closingRaison == null)
            {
                try
                {
                    size = socket.getInputStream().read(data) ;
                    
                    // read returns -1 at end of stream and, with a 1024-byte buffer, never 0, so
                    // the else branch means the peer closed and the reason becomes host.
                    if (size > 0)
                    {
                        // Listeners get Misc.resizeByteArray over the first size bytes; for
                        // example, a read of 300 bytes passes offset 0 and length 300, not the
                        // whole 1024.
                        notifyEvent("onDataAvailable", SocketController.this, Misc.resizeByteArray(data, 0, size)) ;
                        
                        continue ;
                    }
                    else
                    {
                        closingRaison = ECloseRaison.host ;
                    }
                }
                catch (SocketTimeoutException e)
                {
                    closingRaison = ECloseRaison.timeout ;
                }
                catch (SocketException e)
                {
                    // When close() has already set user, this exception is the expected result of
                    // closing the socket, so it is neither reported nor allowed to change the
                    // reason.
                    if (closingRaison != ECloseRaison.user)
                    {
                        if ("Connection reset".equals(e.getMessage()) == true)
                        {
                            closingRaison = ECloseRaison.host ;
                        }
                        else
                        {
                            notifyEvent("onException", SocketController.this, new Exception("SocketException in thread of socket " + SocketController.this, e)) ;
                            
                            closingRaison = ECloseRaison.error ;
                        }
                    }
                }
                catch (Throwable e)
                {
                    if (closingRaison != ECloseRaison.user)
                    {
                        notifyEvent("onException", SocketController.this, new Exception("Exception in thread of socket " + SocketController.this, e)) ;
                        
                        closingRaison = ECloseRaison.error ;
                    }
                }
                
                // Every branch that reaches here has set a non-null reason or found user already
                // set, so the loop ends after one failed read.
                break ;
            }
            
            System.out.println("T> ending thread") ;
            
            // After close() the socket is already closed; after a timeout, a reset or end of
            // stream it is closed here.
            if (socket.isClosed() == false)
            {
                try
                {
                    System.out.println("T> socket.close();") ;
                    
                    socket.close() ;
                }
                catch(Exception e)
                {
                    Activator.logger.error(e) ;
                }
                
                System.out.println("T> socket.close(); DONE") ;
            }
            
            System.out.println("T> notifyEvent('onClose', SocketController.this, closingRaison);") ;
            
            notifyEvent("onClose", SocketController.this, closingRaison) ;            
            
            System.out.println("T> notifyEvent('onClose', SocketController.this, closingRaison); DONE") ;            
            
            System.out.println("T> stopSemaphore.release(1); ") ;            
            
            // Released after onClose, so close() returns only once listeners have been told of the
            // close.
            stopSemaphore.release(1) ;
            
            System.out.println("T> stopSemaphore.release(1); DONE") ;            
            
        }
        
    }

    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return hostName + ":" + port ;
    }

    @Override
    public void addListener(ISocketControllerListener listener)
    {
        super.addListener(listener) ;
    }

    @Override
    public void removeListener(ISocketControllerListener listener)
    {
        super.removeListener(listener) ;
    }

    @Override
    public void removeAllListeners()
    {
        super.removeAllListeners() ;
    }
    
}
