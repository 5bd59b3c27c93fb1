package android.hardware.usb;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.usb4java.DeviceHandle;
import org.usb4java.LibUsb;
import org.usb4java.LibUsbException;
import org.usb4java.Transfer;
import org.usb4java.TransferCallback;

public class UsbRequest {

    public static boolean trace = false;

    private String name = "<no name>";



    private UsbEndpoint mEndpoint;

    private UsbDeviceConnection mConnection;

    /** Client data as set by setClientData() */
    private Object mClientData;

    /** Used to protect the "callback" member */
    private final Object mLock = new Object();

    /**
     * UsbRequest constructor for standard application use through UsbDeviceConnection.requestWait().
     */
    public UsbRequest() {
    }

    public UsbRequest(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return String.format("%s(%s)", name, _getState());
    }

    /**
     * A request is Idle with no callback and submitted while a transfer exists. Once its transfer
     * is freed, it is completed or exception depending on the recorded error.
     */
    public String _getState() {
        if (this.callback == null) {
            return "Idle";
        }

        if (callback.transfer == null) {
            if (callback.completed) {
                if (callback.exception == null) {
                    return "completed";
                } else {
                    return "exception";
                }
            } else {
                return "submitted";
            }
        }

        return "submitted";
    }

    /**
     * Initializes the request so it can read or write data to or from the given endpoint.
     * The request can safely be re-used for multiple reads or writes after being initialized once.
     *
     * @param endpoint the endpoint for the request
     * @return true if the request is initialized successfully
     */
    public boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint) {
        // A null connection is rejected here because queue() and _process() dereference it without
        // checking.
        if (connection == null) {
            throw new RuntimeException("connection parameter cannot be null");
        }
        mConnection = connection;
        mEndpoint = endpoint;
        return true;
    }

    /**
     * Releases all resources related to this request.
     */
    public void close() {
        // Cancelling first lets any thread blocked in _requestWait be released before the endpoint
        // and connection are dropped.
        cancel();
        mEndpoint = null;
        mConnection = null;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    /**
     * Returns the endpoint for this request.
     * Note that this returns null once the request has been closed.
     */
    public UsbEndpoint getEndpoint() {
        return mEndpoint;
    }

    /**
     * Returns the client data for this request.
     * This can be used in conjunction with setClientData() to associate another object
     * with this request. This is useful for asynchronous requests in queue() so you know
     * exactly what action needs to be taken when the request completes.
     *
     * @return the client data
     */
    public Object getClientData() {
        return mClientData;
    }

    /**
     * Sets the client data for this request.
     * This can be used in conjunction with getClientData() to associate another object
     * with this request.
     */
    public void setClientData(Object data) {
        mClientData = data;
    }

    /**
     * @deprecated use {@link #queue(ByteBuffer)} instead
     */
    @Deprecated
    private boolean queue(byte[] buffer, int length) {
        return false;
    }




    public ByteBuffer _requestWait(String tag, long timeout) throws TimeoutException {
        if (callback == null) {
            throw new RuntimeException("this request is not queued");
        }

        boolean acquired = false;

        try {
            callback.tag = tag;
            if (UsbRequest.trace) System.out.println("----- ACQUIRE "+Thread.currentThread().hashCode());
            // The permit is only released by dequeue() or cancel(), so this blocks until
            // completion, cancellation or the timeout. An interrupt is treated the same as a
            // timeout.
            acquired = callback.semaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS);
        }
        catch(Exception e) {
            acquired = false;
            }

        if (acquired) {
            ByteBuffer buffer = null;
            Throwable exception = null;

            // The result and error are read and cleared under the same lock that dequeue() and
            // cancel() hold, so a completion cannot interleave with the reset. Setting callback to
            // null returns the request to Idle so it can be queued again.
            synchronized(mLock) {
                buffer = callback.buffer;
                exception = callback.exception;

                callback.buffer = null;
                callback.exception = null;
                callback = null;
                // A completion error, including a CancelException from cancel(), reaches the
                // waiter wrapped in a RuntimeException rather than as a returned buffer.
                if (exception != null) {
                    throw new RuntimeException(exception);
                }
                }
            return buffer;
        }
        else {
            throw new TimeoutException();
            }
        }



    /**
     * Queues the request to send or receive data on its endpoint.
     * For OUT endpoints, the transfer will be sent using the buffer's contents
     * starting at position() and continuing to limit()-1. For IN endpoints
     * data will be be received starting at position() and continuing to limit()-1.
     * After this request has been successfully completed, its position will
     * be updated with the length of the data sent or received.
     *
     * @param buffer the buffer containing the data to send, or the buffer to store received data
     * @return true if the request is queued successfully
     */
    public boolean queue(byte[] buffer) {
        return queue(ByteBuffer.wrap(buffer));
    }

    /**
     * Queues the request to send or receive data on its endpoint.
     * For OUT endpoints, the transfer will be sent using the buffer's contents
     * starting at position() and continuing to limit()-1. For IN endpoints
     * data will be be received starting at position() and continuing to limit()-1.
     * After this request has been successfully completed, its position will
     * be updated with the length of the data sent or received.
     *
     * @param byteBuffer the buffer containing the data to send, or the buffer to store received data
     * @return true if the request is queued successfully
     */
    public boolean queue(ByteBuffer byteBuffer) {
        if (UsbRequest.trace) System.out.println("----- QUEUE " + Thread.currentThread().hashCode());


        // A request carries one callback at a time. It must be consumed by _requestWait before it
        // can be queued again.
        if (callback != null) {
            throw new RuntimeException("this request is currently queued");
        }

        DeviceHandle handle = mConnection._getUsb4JavaDeviceHandle();
        if (handle == null) {
            throw new RuntimeException("connection not opened");
        }
        synchronized(mLock) {
            if (byteBuffer == null)
                throw new RuntimeException("NULL buffer not supported");

            // Direction decides whether the buffer is read from or written to. Read-only buffers
            // are accepted only for OUT transfers.
            boolean send = mEndpoint.getDirection() == UsbConstants.USB_DIR_OUT;

            if (byteBuffer.isReadOnly() && !send)
                throw new RuntimeException("buffer can not be read-only when receiving data");

            callback = new UsbRequestTransferCallback();
            callback.buffer = byteBuffer;


            // libusb needs a direct buffer; heap buffers go through a direct copy
            if (!byteBuffer.isDirect()) {
                // The direct copy is sized to remaining(), so the transfer length equals the
                // caller's window from position() to limit(). For a 64-byte buffer at position 10
                // with limit 42, a 32-byte direct buffer is used.
                callback.altBuffer = ByteBuffer.allocateDirect(byteBuffer.remaining());

                if (send) {
                    // mark() and reset() keep the caller's position where it was, so dequeue() can
                    // advance it from the original start by the number of bytes actually sent.
                    byteBuffer.mark();
                    callback.altBuffer.put(byteBuffer);
                    // flip() puts the copied bytes between 0 and limit, so libusb sends exactly
                    // the copied bytes.
                    callback.altBuffer.flip();
                    byteBuffer.reset();
                    }

                }

            // The event thread must be running before submission, or libusb callbacks, and with
            // them completion, never fire.
            EventHandlingThread.startEventHandlingThread();
        }
        // Queued outside mLock: the event thread takes the queue's monitor, then this lock in _process().
        _getUsbRequestQueueOfConnection(mConnection, true).queue(this);
        return true;
    }


    void _process() {
        if (UsbRequest.trace) System.out.println("----- PROCESS "+Thread.currentThread().hashCode());

        DeviceHandle handle = mConnection._getUsb4JavaDeviceHandle();
        if (handle == null) {
            throw new RuntimeException("connection not opened");
        }

        synchronized (mLock) {
            if (UsbRequest.trace) System.out.println("----- TRANSFERT " + Thread.currentThread().hashCode());

            // A new native transfer is allocated for each submission and freed in dequeue(). Its
            // presence is what _getState() and cancel() use to tell a submitted request from one
            // still waiting in the queue.
            callback.transfer = LibUsb.allocTransfer();
            // The timeout of 0 means libusb waits indefinitely, so only cancel() or the device
            // ends the transfer. The caller's timeout only bounds how long _requestWait waits.
            LibUsb.fillBulkTransfer(callback.transfer, handle, Misc.int2byte(mEndpoint.getAddress()), callback.getBulkBuffer(), callback, mClientData, 0);
            int result = LibUsb.submitTransfer(callback.transfer);

            if (UsbRequest.trace)
                System.out.println("----- TRANSFERT SUBMITED ("+result+") " + Thread.currentThread().hashCode());

            if (result != LibUsb.SUCCESS) {
                throw new LibUsbException("Unable to submit transfer", result);
            }
        }
    }


    void dequeue(Transfer transfer) {
        if (UsbRequest.trace) System.out.println("----- DEQUEUE "+Thread.currentThread().hashCode());

        if (callback == null) {
            throw new RuntimeException("Request not queued");
        }

        if (callback.transfer== null) {
            throw new RuntimeException("Request not submitted");
        }

        synchronized(mLock) {
            try {
                boolean send = mEndpoint.getDirection() == UsbConstants.USB_DIR_OUT;

                if (UsbRequest.trace) System.out.println("----- DEQUEUE STATUS "+callback.transfer.status());

                // Completed, cancelled and stall statuses are handled individually. Any other
                // status records an error, so requestWait reports it to the waiter.
                switch (callback.transfer.status()) {

                    case LibUsb.TRANSFER_COMPLETED:
                        int actualLength = callback.transfer.actualLength();
                        if (callback.altBuffer != null) {
                            if (send) {
                                callback.buffer.position(callback.buffer.position()+actualLength);
                                // FIXME : is that ok ??
                                throw new Exception("NOT VALIDATED");
                            }
                            else {
                                // The IN path copies the whole direct buffer into the caller's
                                // buffer and then moves position to start plus actualLength. For a
                                // 32-byte window at position 10 that received 20 bytes, the final
                                // position is 30.
                                int p = callback.buffer.position();
                                callback.buffer.put(callback.altBuffer);

                                callback.buffer.position(p+actualLength);
                                }
                            }
                        else {
                            callback.buffer.position(callback.buffer.position()+actualLength);
                            }
                        break;

                    case LibUsb.TRANSFER_CANCELLED:
                        callback.exception = new CancelException();
                        break;
                    case LibUsb.TRANSFER_STALL:
                        // After a stall, the endpoint halt is cleared so later transfers on it can
                        // proceed. The caller's buffer position is reset to 0 and the waiter gets
                        // an exception.
                        LibUsb.cancelTransfer(callback.transfer);
                        LibUsb.clearHalt(mConnection._getUsb4JavaDeviceHandle(), Misc.int2byte(mEndpoint.getAddress()));
                        callback.exception = new Exception("STALL");
                        callback.buffer.position(0);
                        System.err.flush();
                        System.out.println("*************************************************************");
                        System.out.println("*                                                           *");
                        System.out.println("*                      DEVICE STALL                         *");
                        System.out.println("*                                                           *");
                        System.out.println("*************************************************************");
                        System.out.println("Device : "+mConnection.getDevice().toString());

                        for (UsbDeviceManagerListener l : UsbDeviceManager.getInstance().getListeners())
                            l.onTransferCallbackError(mConnection.getDevice(), new Exception("Device Stall/Halt"));
                        break;
                    default:
                        callback.exception = new LibUsbException("Transfer failed", callback.transfer.status());
                        break;
                }
            }
            catch (Throwable e) {
                System.out.println("    -Exception while dequeuing ["+e.getMessage()+"]");
                callback.exception = e;
            }
            finally {
                callback.altBuffer = null;
                if (UsbRequest.trace) System.out.println("    -free transfer");
                LibUsb.freeTransfer(callback.transfer);
                callback.transfer = null;
                callback.completed = true;
                callback.semaphore.release();
            }
        }
    }


    public boolean cancel() {
        synchronized(mLock) {
            if (callback == null) return false;
            // Returning true here means the request has already finished. It does not mean a
            // cancellation took place.
            if (callback.completed) return true;

            // A request that is still waiting in the connection queue has no native transfer, so
            // it is finished locally. A waiter then sees a CancelException.
            if (callback.transfer == null) {
                UsbRequestQueue q = _getUsbRequestQueueOfConnection(mConnection, false);
                if (q != null) q.queue.remove(this);
                callback.exception = new CancelException();
                callback.completed = true;
                if (UsbRequest.trace) System.out.println("----- CANCEL "+Thread.currentThread().hashCode());
                callback.semaphore.release();
                return true;
            }
            else {
                System.out.println("Canceling submited request ["+this+"]");
                // For a submitted transfer, this only asks libusb to cancel. The waiter is
                // released later, when the callback reports TRANSFER_CANCELLED through dequeue().
                return LibUsb.cancelTransfer(callback.transfer) == LibUsb.SUCCESS;
            }
        }
    }

    private UsbRequestTransferCallback callback;

    private class UsbRequestTransferCallback implements TransferCallback {

        ByteBuffer altBuffer = null;
        ByteBuffer buffer = null;
        Transfer transfer;

        /**
         * The semaphore starts with zero permits, so a wait blocks until a completion or cancel
         * releases it. It is fair, so waiters are served in arrival order.
         */
        Semaphore semaphore = new Semaphore(0, true);
        String tag;
        Throwable exception = null;
        boolean completed = false;

        /**
         * libusb is given the direct copy when one exists, and otherwise the caller's own direct
         * buffer.
         */
        ByteBuffer getBulkBuffer() {
            if (this.altBuffer == null) return this.buffer;
            return this.altBuffer;
        }

        @Override
        public void processTransfer(Transfer transfer) {



            // Errors from dequeue() are reported to listeners instead of being propagated, so they
            // do not escape the libusb event handling thread and the queue still advances below.
            try {
                if (UsbRequest.trace) System.out.println("----- processTransfer "+Thread.currentThread().hashCode());
                dequeue(transfer);
                if (UsbRequest.trace) System.out.println("----- processTransfer DONE "+Thread.currentThread().hashCode());
                }
            catch (Throwable t) {
                System.err.flush();
                System.out.println("*************************************************************");
                System.out.println("*                                                           *");
                System.out.println("*           USB TRANSFER CALLBACK EXCEPTION                 *");
                System.out.println("*                                                           *");
                System.out.println("*************************************************************");
                System.out.flush();
                t.printStackTrace();
                System.err.flush();

                for (UsbDeviceManagerListener l : UsbDeviceManager.getInstance().getListeners())
                    l.onTransferCallbackError(mConnection.getDevice(), t);
                }

            // The next pending request is started only after this one's result is recorded, which
            // keeps the transfers on one connection strictly sequential.
            UsbRequestQueue q = _getUsbRequestQueueOfConnection(mConnection, false);

            if (q == null) {
                System.err.flush();
                System.out.println("*************************************************************");
                System.out.println("*                                                           *");
                System.out.println("*                USB QUEUE NOT FOUND                        *");
                System.out.println("*                                                           *");
                System.out.println("*************************************************************");

                for (UsbDeviceManagerListener l : UsbDeviceManager.getInstance().getListeners())
                    l.onTransferCallbackError(mConnection.getDevice(), new Exception("Queue not found"));

                return;
            }

            q.processNext(true);
        }
    }




    /**
     * This returns the head of the connection's pending queue without removing it, or null when
     * the connection has no queue.
     */
    static UsbRequest _getFirstRequestOfConnection(UsbDeviceConnection con) {
        UsbRequestQueue q = _getUsbRequestQueueOfConnection(con, false);
        if (q != null) return q.queue.peek();
        return null;
    }


    /**
     * With create false, this only looks up the queue and may return null.
     */
    static UsbRequestQueue _getUsbRequestQueueOfConnection(UsbDeviceConnection con, boolean create) {
        UsbRequestQueue q = usbRequestQueueMap.get(con);

        if (create && q == null) {
            q = new UsbRequestQueue();
            usbRequestQueueMap.put(con, q);
            }

        return q;
    }

    static void _removeUsbRequestQueueOfConnection(UsbDeviceConnection con) {
        usbRequestQueueMap.remove(con);
    }

    private static Map<UsbDeviceConnection, UsbRequestQueue> usbRequestQueueMap = new HashMap<UsbDeviceConnection, UsbRequestQueue>();

    static class UsbRequestQueue {
        private Queue<UsbRequest> queue = new ConcurrentLinkedQueue<UsbRequest>();
        private UsbRequest currentRequest = null;

        void queue(UsbRequest usbRequest) {
            queue.add(usbRequest);
            processNext(false);
            }


        /**
         * This is synchronized so that only one request per connection is submitted at a time. A
         * completion passes true to clear the slot first, and a new queue() passes false so it
         * never starts a second transfer while one is in flight.
         */
        synchronized void processNext(boolean currentCompleted) {
            if (UsbRequest.trace) System.out.println("----- PROCESS NEXT ("+currentCompleted+") " + Thread.currentThread().hashCode());

            if (currentCompleted)
                currentRequest = null;

            if (currentRequest != null) {
                if (UsbRequest.trace) System.out.println("----- PROCESS NEXT (REQUEST IN PROGRESS) " + Thread.currentThread().hashCode());
                return;
                }

            currentRequest = queue.poll();

            if (currentRequest == null) {
                if (UsbRequest.trace) System.out.println("----- PROCESS NEXT (NO PENDING REQUEST) "+Thread.currentThread().hashCode());
                return;
                }

            if (UsbRequest.trace) System.out.println("----- PROCESS NEXT (PROCESS) " + Thread.currentThread().hashCode());
            // _process() runs while this queue's monitor is held. If it throws, currentRequest
            // stays set, and no later request on this connection is submitted until a completion
            // passes true.
            currentRequest._process();
            }
        }


    /** Exception thrown when cancelling a request */
    public static class CancelException extends Exception {
        public CancelException() {
            super("Canceled");
        }
    }
}
