/*
 * Bridges a USB serial device to TCP clients. connectImpl opens a SocketControllerServer on the
 * relay's port, then opens the driver's first serial port with the configured line settings. Bytes
 * from any client are written to the serial port, and bytes read from the serial port are sent to
 * every client in socketList, which the binding and close callbacks keep current. Closing either
 * end tears down the other, and failures raise alarms through AlarmManager3 instead of
 * propagating.
 */
package org.d2002.mytrain.core.device.iprelay.usbserial;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialPortListener;

import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.d2002.mytrain.core.device.iprelay.IPRelayDefinition;
import org.d2002.mytrain.core.device.iprelay.IPRelayHandler;
import org.d2002.util.misc.ECloseRaison;
import org.d2002.util.misc.ISocketControllerListener;
import org.d2002.util.misc.ISocketControllerServerListener;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.SocketController;
import org.d2002.util.misc.SocketControllerServer;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class IPRelayUsbSerialHandler extends IPRelayHandler {
	/**
	 * Constant true, so every transfer, close and error is printed to the console.
	 */
	private static final boolean trace = true;
	private UsbSerialDriver serialDriver = null;
	private UsbSerialPort serialPort = null;
	private SocketControllerServer socketServer = null;
	/**
	 * Clients currently bound to the server: added on binding, removed on close or exception, and
	 * iterated by the serial listener for each broadcast.
	 */
	private List<SocketController> socketList = new ArrayList<SocketController>();
	
	public IPRelayUsbSerialHandler(IPRelayDefinition deviceDefinition, UsbSerialDriver serialDriver) {
		super(deviceDefinition);
		this.serialDriver = serialDriver;
	}

	public int getBaudrate() {
		return baudrate;
	}
	public void setBaudrate(int baudrate) {
		this.baudrate = baudrate;
	}
	public int getDatabits() {
		return databits;
	}
	public void setDatabits(int databits) {
		this.databits = databits;
	}
	public int getStopbits() {
		return stopbits;
	}
	public void setStopbits(int stopbits) {
		this.stopbits = stopbits;
	}
	public int getParity() {
		return parity;
	}
	public void setParity(int parity) {
		this.parity = parity;
	}
	public boolean isBinary() {
		return binary;
	}
	public void setBinary(boolean binary) {
		this.binary = binary;
	}
	/**
	 * Line settings are read only inside connectImpl, so setter changes take effect at the next
	 * connection.
	 */
	private int baudrate = 9600;
	private int databits = 8;
	private int stopbits = 1;
	private int parity = 0;
	/**
	 * Affects only how trace output formats bytes; the relayed data is never changed.
	 */
	private boolean binary = true;
	
	@Override
	protected IStatus connectImpl() {
		try {
			// A second connect while a server exists throws into the catch below, which returns an
			// ERROR status.
			if(socketServer!=null) throw new RuntimeException("socket server already initialized");
			// Drops clients left from an earlier session so the serial listener never writes to
			// them.
			socketList.clear();
			socketServer = new SocketControllerServer(getPort(), 0);
				socketServer.addListener(new ISocketControllerServerListener() {
					public void onOpen(SocketControllerServer socketControllerServer) {
					}

					// Server shutdown also closes the serial port, tying the two lifetimes
					// together.
					public void onClose(SocketControllerServer socketControllerServer, ECloseRaison socketControllerRaison) {
						closeSerialPort();
					}

					public void onException(SocketControllerServer socketControllerServer, Exception e) {
						AlarmManager3.getInstance().raiseAlarmException("Exception serveur IPRelay "+serialDriver.getDevice().getProductName()+" ("+serialDriver.getDevice().getManufacturerName()+")", e);
					}

					public void onSocketBinding(SocketControllerServer socketControllerServer, final SocketController socketController) {
						try {
							socketList.add(socketController);
							socketController.addListener(new ISocketControllerListener() {
								public void onOpen(SocketController socketController, boolean reopening) {
								}

								public void onClose(SocketController socketController, ECloseRaison closeRaison) {
									socketList.remove(socketController);
								}

								public void onException(SocketController socketController, Exception e) {
									AlarmManager3.getInstance().raiseAlarmException("Exception client IPRelay "+serialDriver.getDevice().getProductName()+" ("+serialDriver.getDevice().getManufacturerName()+")", e);
									// The client may be removed again by its onClose; List.remove
									// then simply returns false.
									socketList.remove(socketController);
									socketController.close();
								}

								// Client bytes go to the serial port unchanged; a write failure
								// raises an alarm but leaves the client connected.
								public void onDataAvailable(SocketController socketController, byte[] rcvData) {
									if(trace)System.out.println("IP->USB " + getName() + " ["+data2String(rcvData)+"]");
									try {
										serialPort.write(rcvData, 0);
									} catch(Throwable t) {
										AlarmManager3.getInstance().raiseAlarmException("Exception writing serial port IPRelay "+serialDriver.getDevice().getProductName()+" ("+serialDriver.getDevice().getManufacturerName()+")", t);
									}
								}});
						}
						catch(Throwable t) {
							AlarmManager3.getInstance().raiseAlarmException("Exception binding IPRelay "+serialDriver.getDevice().getProductName()+" ("+serialDriver.getDevice().getManufacturerName()+")", t);
						}
					}});
			// The server opens first; if the driver reports no ports, it keeps running with no
			// serial port attached, and only the first port is ever used.
			socketServer.open();
			if(serialDriver.getPorts().size()>0) {
					serialPort = serialDriver.getPorts().get(0);
					serialPort.addListener(new UsbSerialPortListener() {
						public void onOpen() {
						}

						public void onDataAvailable(byte[] data) {
							if(trace)System.out.println("USB->IP " + getName() + " to "+socketList.size()+" clients [" +data2String(data)+"]");
							try {
								// The try wraps the whole loop, so an exception from one client's
								// write stops delivery of that chunk to the clients after it.
								for(SocketController socket : socketList) {
									socket.write(data);
								}
							} catch(Throwable t) {
								AlarmManager3.getInstance().raiseAlarmException("Exception writing sockets IPRelay "+serialDriver.getDevice().getProductName()+" ("+serialDriver.getDevice().getManufacturerName()+")", t);
							}
						}

						public void onClose() {
							if(trace)System.err.println("USB->IP " + getName() + " closed");
							// Closing the serial side also closes the server.
							closeServer();
						}

						public void onError(Throwable exception, boolean disruptive) {
							if(trace)System.err.println("USB->IP " + getName() + " error");
							if(trace)exception.printStackTrace();
							AlarmManager3.getInstance().raiseAlarmException("Exception serial "+(disruptive?"disruptive":"non-disruptive")+" IPRelay "+serialDriver.getDevice().getProductName()+" ("+serialDriver.getDevice().getManufacturerName()+")", exception);
							// Non-disruptive errors only raise an alarm; disruptive ones tear down
							// both the serial port and the server.
							if(disruptive) {
								closeSerialPort();
								closeServer();
							}
						}});		
					serialPort.open();
					// Parameters are applied after open, using the field values as they are at
					// this moment.
					serialPort.setParameters(baudrate, databits, stopbits, parity);
					if(trace)System.out.println("OPEN "+baudrate);						
			}
		}
		catch(Throwable t) {
			// Any setup failure closes whatever was opened, raises an alarm and reports an ERROR
			// status instead of throwing.
			closeSerialPort();
			closeServer();
			AlarmManager3.getInstance().raiseAlarmException("Exception connection IPRelay "+serialDriver.getDevice().getProductName()+" ("+serialDriver.getDevice().getManufacturerName()+")", t);
			return Activator.logger.createERRORStatus("Erreur connection IPRelay "+serialDriver.getDevice().getProductName()+" ("+serialDriver.getDevice().getManufacturerName()+")", t);
		}
		return Status.OK_STATUS;
	}

	
	@Override
	public String toString() {
		// A null connection status is shown as not connected, e.g. "IPRelay relay1 on 5000 for USB
		// serial @9600 ... (not connected)".
		if(this.getConnectionStatus()==null) 
			return String.format("IPRelay %s on %d for USB serial @%d %s of %s (not connected)", getName(), getPort(), baudrate, serialDriver.getDevice().getProductName(), serialDriver.getDevice().getManufacturerName());
		else
			return String.format("IPRelay %s on %d for USB serial @%d %s of %s (%s)", getName(), getPort(), baudrate, serialDriver.getDevice().getProductName(), serialDriver.getDevice().getManufacturerName(), getConnectionStatus());
	}
	
	/**
	 * Binary mode delegates to Misc.byteArrayToString; text mode decodes with the platform charset
	 * and makes line ends visible, so "OK\r\n" becomes "OK<cr><nl>".
	 */
	private String data2String(byte[] data) {
		if(binary) {
			return Misc.byteArrayToString(data);
		}
		else {
			return new String(data).replace("\r", "<cr>").replace("\n", "<nl>");
		}
	}
	
	private void closeSerialPort() {
		if(serialPort!=null) {
			try {
				serialPort.close();
			} catch (Throwable e1) {
				AlarmManager3.getInstance().raiseAlarmException("Exception closing serial IPRelay "+serialDriver.getDevice().getProductName()+" ("+serialDriver.getDevice().getManufacturerName()+")", e1);
			}
		}
		// Cleared even when close throws, so a later connect never reuses a failed port.
		serialPort = null;
	}

	private void closeServer() {
		if(socketServer!=null) {
			try {
				socketServer.close();
			} catch (Throwable e1) {
				AlarmManager3.getInstance().raiseAlarmException("Exception closing server IPRelay "+serialDriver.getDevice().getProductName()+" ("+serialDriver.getDevice().getManufacturerName()+")", e1);
			}
			// Nulling it lets the already-initialized guard in connectImpl pass on the next
			// connect.
			socketServer = null;
		}
	}
	
	
}
