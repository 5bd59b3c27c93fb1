/*
 * Builds a page for opening either a serial port or a USB serial device and logging what it
 * receives. On Open, the device field decides the path. Text starting with "COM" opens a jssc
 * serial port, waits five seconds, and logs up to four reads of the buffered bytes. A number
 * instead selects a USB device, whose first port is opened with a listener that prints incoming
 * data. The port and serialPort fields hold whichever connection is open, and both Open and Close
 * release them. The last lines of createContents point the USB device manager's output and error
 * streams at the log view.
 */
package org.d2002.mytrain.core.usb;

import android.hardware.usb.UsbDeviceManager;
import android.util.Pair;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialPortListener;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.util.Map;

import jssc.SerialPort;

import org.d2002.mytrain.core.rwt.MyTrainEntryPoint;
import org.d2002.swt.widget.logview.LogView;
import org.d2002.util.misc.Misc;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class UsbEntryPoint extends MyTrainEntryPoint {
    private Label lblNewLabel;
    private LogView logView;
    private Button btnDetectUSB;
    private Button btnDetectSerial;
    private Button btnOpenUSB;
    /**
     * Holds either a COM port name or a numeric USB device id, and its content decides which path
     * Open takes.
     */
    private Text txtDevice;
    private Button btnCloseUSB;
    /**
     * The USB port opened from a numeric device id, or null when none is open.
     */
    private UsbSerialPort port;
    /**
     * The serial port opened from a COM name. Open closes both connections before setting one, so
     * after a successful Open at most one of these two fields is set.
     */
    private SerialPort serialPort;
    private Text txtInput;

    @Override
    protected void createContents(Composite parent) {
        startServerPushSession();

        parent.setLayout(new GridLayout(1, false));
        
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        // The seven columns are: label, device field, empty spacer, Open, Close, Detect USB and
        // Detect Serial. The log and the input field each span all seven columns on their own
        // rows.
        composite.setLayout(new GridLayout(7, false));
        
        lblNewLabel = new Label(composite, SWT.NONE);
        lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        lblNewLabel.setText("USB");
        
        txtDevice = new Text(composite, SWT.BORDER);
        txtDevice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        new Label(composite,SWT.NONE);
        txtDevice.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent event) {
                // Open is enabled only while the device field is non-empty. The listener reads
                // btnOpenUSB only when an edit happens, which is after the button below has been
                // created.
                btnOpenUSB.setEnabled(txtDevice.getText().length() > 0);
            }
        });
        
        btnOpenUSB = new Button(composite, SWT.NONE);
        btnOpenUSB.setEnabled(false);
        btnOpenUSB.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                startServerPushSession();
                try {
                    // Closes any connection left from a previous Open before opening the new one,
                    // so reopening does not leave the old port open.
                    if (port != null) {
                        port.close();
                        port = null;
                    }
                    if (serialPort != null) {
                        serialPort.closePort();
                        serialPort = null;
                    }

                    // Names such as COM3 take the serial path; any other text must parse as an
                    // integer USB device id.
                    if (txtDevice.getText().startsWith("COM")) {
                        // serialPort is assigned only after openPort succeeds, so a failed open
                        // leaves both fields null.
                        SerialPort newPort = new SerialPort(txtDevice.getText());
                        newPort.openPort();
                        serialPort = newPort;
                        serialPort.setParams(115200, 8, 1, 0);
                        
                        // Open is disabled here. On the USB path Open stays enabled, and only
                        // Close and the input field are enabled.
                        btnOpenUSB.setEnabled(false);
                        btnCloseUSB.setEnabled(true);
                        txtInput.setEnabled(true);
    
                        // Waits 5 seconds so the device has time to send something before the four
                        // reads of up to 32 bytes.
                        Misc.waitTimeout(5000);
                        
                        // This flag is fixed to false, so the else branch always runs. Setting it
                        // to true would log the bytes as a String in the platform default charset.
                        boolean ascii = false;
                        if (ascii) {
                            byte[] res = serialPort.readBytes(Math.min(32, serialPort.getInputBufferBytesCount()));
                            logView.trace(res.length+"="+new String(res)+"\n");
                            res = serialPort.readBytes(Math.min(32, serialPort.getInputBufferBytesCount()));
                            logView.trace(res.length+"="+new String(res)+"\n");
                            res = serialPort.readBytes(Math.min(32, serialPort.getInputBufferBytesCount()));
                            logView.trace(res.length+"="+new String(res)+"\n");
                            res = serialPort.readBytes(Math.min(32, serialPort.getInputBufferBytesCount()));
                            logView.trace(res.length+"="+new String(res)+"\n");
                        } else {
                            // Each read takes at most 32 of the bytes currently buffered, so no
                            // more than 128 bytes are logged, each line as "length=text". With 70
                            // bytes buffered and none arriving, the four reads log 32, 32, 6 and 0
                            // bytes, and the last one asks for zero bytes.
                            byte[] res = serialPort.readBytes(Math.min(32, serialPort.getInputBufferBytesCount()));
                            logView.trace(res.length+"="+Misc.byteArrayToString(res)+"\n");
                            res = serialPort.readBytes(Math.min(32, serialPort.getInputBufferBytesCount()));
                            logView.trace(res.length+"="+Misc.byteArrayToString(res)+"\n");
                            res = serialPort.readBytes(Math.min(32, serialPort.getInputBufferBytesCount()));
                            logView.trace(res.length+"="+Misc.byteArrayToString(res)+"\n");
                            res = serialPort.readBytes(Math.min(32, serialPort.getInputBufferBytesCount()));
                            logView.trace(res.length+"="+Misc.byteArrayToString(res)+"\n");
                        }
        
                        // Returning here skips the USB code below. The serial port stays open
                        // until Close or the next Open.
                        return;
                    }

                    // Non-numeric text throws NumberFormatException, which the catch below prints
                    // into the log view's error stream.
                    int id = Integer.valueOf(txtDevice.getText());
                    logView.trace("Opening device #%d\n",id);
                    
                    // Looks up the device by its id and asks for its serial driver. A null driver
                    // is reported as an unsupported device.
                    UsbSerialDriver driver = UsbDeviceManager.getInstance().getUsbSerialDriver(UsbDeviceManager.getInstance().getUsbDevice(id));
                    
                    if (driver != null) {
                        logView.trace("%d ports detected\n",driver.getPorts().size());
                        // Only the first port is used. A driver with no ports logs its count and
                        // leaves the buttons unchanged.
                        if (driver.getPorts().size() > 0) {
                            port = driver.getPorts().get(0);
                            // The listener writes to the USB device manager's output and error
                            // streams, which the end of createContents points at the log view.
                            port.addListener(new UsbSerialPortListener() {
                                @Override
                                public void onOpen() {
                                    UsbDeviceManager.getInstance().getOut().println("USB Serial port open");
                                }
                                @Override
                                public void onError(Throwable exception, boolean disruptive) {
                                    UsbDeviceManager.getInstance().getErr().printf("USB Serial port Exception (disruptive=%s)\n", Boolean.toString(disruptive));
                                    exception.printStackTrace(UsbDeviceManager.getInstance().getErr());
                                }
                                @Override
                                public void onDataAvailable(byte[] data) {
                                    // This flag is fixed to false, so each chunk of data is always
                                    // printed on one line through Misc.byteArrayToString.
                                    boolean isAscii = false;
                                    if (isAscii) {
                                        UsbDeviceManager.getInstance().getOut().print(new String(data));
                                    } else {
                                        UsbDeviceManager.getInstance().getOut().println(Misc.byteArrayToString(data));
                                    }
                                }
                                @Override
                                public void onClose() {
                                    UsbDeviceManager.getInstance().getOut().println("USB Serial port closed");
                                }
                            });
                            port.open();
                            logView.trace(driver.getDevice()+"\n");
                            // Uses the same arguments as the serial path: 115200, 8, 1, 0.
                            port.setParameters(115200, 8, 1, 0);
                            
                            // Open stays enabled here, so pressing Open again closes this port and
                            // opens the device from scratch.
                            btnCloseUSB.setEnabled(true);
                            txtInput.setEnabled(true);
                        }
                    } else {
                        logView.trace("<font color='red'>USB device not supported\n");
                    }
                } catch (Exception e2) {
                    // Any failure on either path, such as a bad id, an unsupported port or a read
                    // error, is printed to the log view's error stream. The buttons keep whatever
                    // state they reached before the exception.
                    e2.printStackTrace(logView.getErr());
                }
            }
        });
        btnOpenUSB.setText("Open USB");
        btnOpenUSB.setData("org.eclipse.rap.rwt.customVariant", "mynettoggle");

        btnCloseUSB = new Button(composite, SWT.NONE);
        btnCloseUSB.setEnabled(false);
        btnCloseUSB.setText("Close USB");
        btnCloseUSB.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                try {
                    // Both connections are checked independently. Each one that is found gets
                    // closed, re-enables Open, and disables Close and the input field.
                    if (port != null) {
                        port.close();
                        port.removeListener(null);
                        port = null;
                        btnOpenUSB.setEnabled(true);
                        btnCloseUSB.setEnabled(false);
                        txtInput.setEnabled(false);
                    }
                    if (serialPort != null) {
                        serialPort.closePort();
                        serialPort = null;
                        btnOpenUSB.setEnabled(true);
                        btnCloseUSB.setEnabled(false);
                        txtInput.setEnabled(false);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace(logView.getErr());
                }
            }
        });

        btnDetectUSB = new Button(composite, SWT.NONE);
        btnDetectUSB.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                logView.trace("Registered Serial USB product \n");
                // Lists every VID/PID pair in the default prober's table, with the driver class
                // registered for it. Both ids are printed as four-digit uppercase hex, so vendor
                // id 1027 prints as 0x0403.
                for (Map.Entry<Pair<Integer, Integer>, Class<? extends UsbSerialDriver>> entry : UsbSerialProber.getDefaultProber().getProbeTable().getRegisteredProductSet()) {
                    logView.trace(" -VID=0x%04X PID=0x%04X %s\n", entry.getKey().first, entry.getKey().second, entry.getValue().getCanonicalName());
                }
                // Device detection is then handed to the USB device manager, whose messages reach
                // the log through the streams set at the end of createContents.
                UsbDeviceManager.getInstance().detectDevices(false);
            }
        });
        btnDetectUSB.setText("Detect USB");
        
        btnDetectSerial = new Button(composite, SWT.NONE);
        btnDetectSerial.setText("Detect Serial");
        btnDetectSerial.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                UsbDeviceManager.getInstance().browseSystemSerialPort();
                // FIN goes to the same error stream after browsing returns, so the log shows where
                // the listing ends.
                UsbDeviceManager.getInstance().getErr().println("FIN");
            }
        });

        logView = new LogView(composite, SWT.NONE);
        // Spans all seven columns and takes the extra vertical space, so the log fills the page
        // below the button row.
        logView.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 7, 1));

        txtInput = new Text(composite, SWT.BORDER);
        txtInput.setEnabled(false);
        // Starts disabled and is enabled only after a port opens successfully.
        txtInput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 7, 1));

        logView.trace("USB driver for MyCube\n");
        // Must come after the LogView is created, because it hands over that view's streams. The
        // trace above is the first line the log shows.
        UsbDeviceManager.getInstance().setErr(logView.getErr());
        UsbDeviceManager.getInstance().setOut(logView.getOut());
    }
}
