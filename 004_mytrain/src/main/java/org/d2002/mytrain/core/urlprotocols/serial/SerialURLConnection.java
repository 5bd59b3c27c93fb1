/*
 * Exposes a serial port, named by the URL host, as a URLConnection with byte streams. connect
 * opens the port at 115200 baud with 8 data bits, 1 stop bit and no parity. It also adds a
 * listener that releases a fair semaphore when characters arrive, and the bulk read of the input
 * stream waits on that semaphore for up to the timeout. connect must be called before the streams
 * or close are used, because serialPort stays null until then.
 */
package org.d2002.mytrain.core.urlprotocols.serial;

import org.d2002.util.misc.Misc;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;

import org.d2002.mytrain.core.Activator;

public class SerialURLConnection extends URLConnection implements Closeable {

    private SerialPort serialPort;
    /**
     * Signals that data has been received. The listener keeps at most one permit here, and
     * available() drains it, so a wakeup reflects data that arrived after the last check.
     */
    private Semaphore sema = new Semaphore(0, true);
    /**
     * Milliseconds a bulk read waits for data before reporting end of stream. The default of 60000
     * is one minute unless setConnectTimeout changes it.
     */
    private int timeout = 60000;

    private OutputStream os = new OutputStream() {
        @Override
        public void write(int b) throws IOException {
            try {
                // Each byte is sent with its own port write, and any port error surfaces as an
                // IOException.
                serialPort.writeByte(Misc.int2Byte(b));
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
    };

    private InputStream in = new InputStream() {
        @Override
        public int read() throws IOException {
            try {
                // The single-byte read goes straight to readBytes and uses neither the semaphore
                // nor the timeout.
                int b = Misc.byte2Int(serialPort.readBytes(1)[0]);
                return b;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            try {
                // When nothing is buffered, this waits for a data signal. A timeout returns -1,
                // which callers read as end of stream even though the port stays open.
                if (this.available() == 0) {
                    if (!sema.tryAcquire(timeout, TimeUnit.MILLISECONDS)) return -1;
                }
                // Reads only what is already buffered, capped at len, through repeated single-byte
                // reads, so the call does not wait once data is present. For example, 5 buffered
                // bytes with len 32 reads 5.
                return super.read(b, off, Math.min(available(), len));
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        @Override
        public int available() throws IOException {
            try {
                // Draining first means a permit for data already counted here cannot wake a later
                // read when no new data has arrived.
                sema.drainPermits();
                int count = serialPort.getInputBufferBytesCount();
                return count;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
    };

    public SerialURLConnection(URL url) {
        super(url);
    }

    @Override
    public void connect() throws IOException {
        System.out.println(url.getHost());
        serialPort = new SerialPort(url.getHost());
        try {
            // Clears any permits left from an earlier connection before the listener starts
            // signalling.
            sema.drainPermits();
            serialPort.openPort();
            serialPort.setParams(115200, 8, 1, 0);
            serialPort.addEventListener(new SerialPortEventListener() {
                @Override
                public void serialEvent(SerialPortEvent serialPortEvent) {
                    switch (serialPortEvent.getEventType()) {
                    case SerialPortEvent.RXCHAR:
                        // Releases only when no permit is held, so a burst of RXCHAR events yields
                        // one wakeup.
                        if (sema.availablePermits()==0) sema.release();
                        break;
                    default:
                        break;
                    }
                }
            });
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Besides the inherited setting, this also sets how long the input stream waits on reads, so
     * it affects reading and not only opening.
     */
    @Override
    public void setConnectTimeout(int timeout) {
        super.setConnectTimeout(timeout);
        try {
            this.timeout = timeout;
        } catch (Exception e) {
            Activator.logger.error(e);
        }
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return in;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return os;
    }

    /**
     * Returns null until connect has run.
     */
    public SerialPort getSerialPort() {
        return serialPort;
    }

    @Override
    public void close() throws IOException {
        try {
            serialPort.closePort();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }
}
