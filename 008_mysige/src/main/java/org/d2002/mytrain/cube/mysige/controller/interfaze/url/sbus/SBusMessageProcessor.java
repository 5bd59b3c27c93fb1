/*
 * Carries SBUS traffic over a connector. encode wraps an outgoing payload as SOF, escaped bytes,
 * an XOR checksum and EOF. decode scans the receive stack for one complete frame, unescapes it,
 * checks the checksum and returns the payload without it. preSendMessage stamps each SBusCommand
 * with a rolling sequence ID that answers echo back, while packets of the classes in
 * unrequestedMessageClasses go to the controller through processUnrequestedMessage. The trace
 * hooks report every command and answer to the command station controller.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus;

import org.d2002.messagemanager.messages.AbstractConnector;
import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.AbstractMessageProcessor;
import org.d2002.messagemanager.messages.EMessageTransmissionMode;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.messagemanager.messages.NutShellRequest;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.MySIGEInterfaceController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.CBUSMessageEvent;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.DebugEvent;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.PowerSupplyMeasure;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.ResetEvent;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.TraceEvent;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.Stack;

/**
 * SBUS messages processor.
 * <p>
 * Implements the SBUS protocol (packet encoding, decoding ...)
 */
public class SBusMessageProcessor extends AbstractMessageProcessor {

	/**
	 * The controller receives traffic statistics, traces and unrequested messages.
	 */
	private MySIGEInterfaceController<?> controller;

	private AbstractConnector connector;
	private Class<AbstractMessageIncoming>[] unrequestedMessageClasses;

	/**
	 * Protocole SBUS over any connector
	 *
	 * @param controller
	 */
	public SBusMessageProcessor(final MySIGEInterfaceController<?> controller) {
		// The cast assumes the controller's model is a CommandStationMYSIGE.
		super("MySIG." + ((CommandStationMYSIGE) controller.getCommandStationController().getModel()).getName());
		this.controller = controller;

		// These classes are tried for packets that answer no pending command, which are the
		// sequence ID 0 events that SBusEvent checks for.
		unrequestedMessageClasses = new Class[] { CBUSMessageEvent.class, ResetEvent.class, TraceEvent.class, DebugEvent.class, PowerSupplyMeasure.class };
	}

	/**
	 * This must be called before opening, because openImpl starts the messenger on this connector.
	 */
	public void setConnector(final AbstractConnector connector) {
		this.connector = connector;
	}

	protected void openImpl() throws MessageException {
		Activator.logger.info("Open SBUS using connector " + connector, new Object[0]);
		startMessenger(connector, EMessageTransmissionMode.binary, 2048, 256, true);
		getUnrequestedMessageClasses();
	}

	protected void closeImpl() {
		Activator.logger.info("Close SBUS connection", new Object[0]);
	}

	/**
	 * Each call returns at most one frame; it returns null when no complete frame is buffered yet
	 * or when the frame is rejected.
	 */
	protected int[] decode(final Stack stack) throws Exception {

		if (stack.getContentSize() > 0) {
			final int[] bytes = stack.getContent();
			// Holds the latest SOF position; a second SOF before an EOF restarts the frame and
			// logs the dropped bytes.
			int SOFposition = -1;
			for (int i = 0; i < bytes.length; i++) {
				switch (bytes[i]) {
				case SBusCode.SOF:
					if (SOFposition != -1) {
						Activator.logger.warn("SOF without EOF detected : " + Misc.byteArrayToString(Misc.resizeIntArray(bytes, SOFposition, i - SOFposition)),
								new Object[0]);
					}
					SOFposition = i;
					break;
				case SBusCode.EOF:
					// The bytes up to and including EOF are popped before validation, so a bad
					// frame is discarded as well and the next call starts after it.
					stack.pop(i + 1);

					if (SOFposition == -1) {
						Activator.logger.warn("EOF without SOF detected : " + Misc.byteArrayToString(Misc.resizeIntArray(bytes, 0, i)), new Object[0]);
						return null;
					}
					if (SOFposition > 0) {
						Activator.logger.warn("Discard garbage bytes : " + Misc.byteArrayToString(Misc.resizeIntArray(bytes, 0, SOFposition)), new Object[0]);
					}
					int count = 0;
					final int[] data = new int[bytes.length];
					int crc8 = 0;
					// An ESC byte is skipped and the byte after it is XORed with 0x20. The running
					// XOR includes the trailing CRC byte, so a valid frame gives 0, for example
					// payload 3, 5 with CRC 6 gives 3^5^6 = 0.
					for (int j = SOFposition + 1; j < i; j++) {
						if (bytes[j] == SBusCode.ESC) {
							j++;
							data[count] = (bytes[j] ^ SBusCode.ESC_MASK);
						} else {
							data[count] = bytes[j];
						}

						crc8 ^= data[count++];
					}
					// A checksum mismatch is only logged; the payload is still returned.
					if (crc8 != 0) {
						Activator.logger.error("Invalid AbstractCRC value " + crc8, new Object[0]);
					}
					// the last decoded byte is the CRC, not part of the payload
					final int[] data2 = new int[count - 1];
					System.arraycopy(data, 0, data2, 0, count - 1);

					// Receive statistics count the decoded payload length, whereas encode counts
					// the full encoded length.
					controller.updateStats(false, 1, data2.length);

					return data2;
				}
			}
		}
		return null;
	}

	protected int[] encode(final int[] bytes) throws Exception {

		// SBUS Frame : { SOF, octets echappes, CRC, EOF }
		int[] codedBytes = new int[bytes.length * 2 + 4];
		// The buffer holds the worst case of 2n+4: every payload byte escaped, plus SOF, an
		// escaped CRC (2) and EOF.
		int count = 0;

		int crc = 0;

		// SOF=1
		codedBytes[count++] = SBusCode.SOF;

		// Content, followed by the CRC on the last iteration
		for (int i = 0; i <= bytes.length; i++) {
			// On the extra last iteration val is the accumulated CRC, so the CRC is escaped like
			// any data byte; for example the payload 0x05, 0x12 gives CRC 0x17, which is sent as
			// ESC, 0x37.
			int val = crc;
			if (i < bytes.length) {
				val = bytes[i];
				crc ^= val;
			}
			if (val == SBusCode.SOF || val == SBusCode.EOF || val == SBusCode.ESC) {
				codedBytes[count++] = SBusCode.ESC;
				codedBytes[count++] = val ^ SBusCode.ESC_MASK;
			} else {
				codedBytes[count++] = val;
			}
		}

		// EOF
		codedBytes[count++] = SBusCode.EOF;

		// resize and return data array
		codedBytes = Misc.resizeIntArray(codedBytes, 0, count);

		controller.updateStats(true, 1, codedBytes.length);

		return codedBytes;
	}

	/**
	 * Exceptions from the controller are caught, logged and traced, so they do not propagate back
	 * to the caller.
	 */
	protected void processUnrequestedMessage(final AbstractMessageIncoming msg) {
		try {
			controller.processSBUSMessage(msg);
		} catch (final Throwable e) {
			Activator.logger.error("Exception lors du décodage du message SBUS: " + msg, e);
			controller.getCommandStationController().trace(CommandStationMYSIGEController.TRACE_ERROR, "Exception lors du décodage du message SBUS: " + e.getMessage());
		}
	}

	protected Class<AbstractMessageIncoming>[] getUnrequestedMessageClasses() {
		return unrequestedMessageClasses;
	}

	/**
	 * Dernier sequenceID attribue, de 1 a 255 (0 est reserve aux evenements spontanes).
	 */
	private int sequenceID = 0;

	/**
	 * Called when a executeMessage occurs (before the bytes are transmit).
	 *
	 * @param message
	 */
	protected void preSendMessage(final AbstractMessageOutgoing message) {
		// Outgoing messages that are not SBusCommand get no sequence ID.
		if (message instanceof SBusCommand) {
			SBusCommand cmd = (SBusCommand) message;

			// The ID wraps from 255 to 1 and so never reuses 0, which is reserved for spontaneous
			// events.
			sequenceID = sequenceID + 1;
			if (sequenceID >= 256) {
				sequenceID = 1;
			}
			cmd.setSequenceID(sequenceID);
		}
	}

	/**
	 * Traces the incoming message answering an outgoing one.
	 *
	 * @param resultMsg
	 * @param payload
	 * @param cmdMsg
	 */
	@Override
	protected void preProcessIncommingMessage(final AbstractMessageIncoming resultMsg, final int[] payload, final AbstractMessageOutgoing cmdMsg) {
		super.preProcessIncommingMessage(resultMsg, payload, cmdMsg);
		try {
			if (cmdMsg != null) {
				// A null cmdMsg marks an unrequested message, and such messages are not traced
				// here.
				if ((Object) cmdMsg instanceof NutShellRequest) {
					controller.getCommandStationController().trace(CommandStationMYSIGEController.TRACE_MSG, "NUT " + resultMsg.toDetailedString());
				} else {
					controller.getCommandStationController().trace(CommandStationMYSIGEController.TRACE_MSG, "ANS " + resultMsg.toDetailedString());
				}
			}
		} catch (final Throwable e) {
			controller.getCommandStationController().trace(CommandStationMYSIGEController.TRACE_MSG, "RX EX " + e);
		}
	}

	/**
	 * Invoked after encoding bytes sent to the commandssation.
	 *
	 * @param procMsg
	 * @param payload
	 */
	@Override
	protected void preTxData(final AbstractMessageOutgoing procMsg, final int[] payload) {
		super.preTxData(procMsg, payload);
		try {
			controller.getCommandStationController().trace(CommandStationMYSIGEController.TRACE_MSG, "CMD " + procMsg.toString() + " [" + byteArrayToString(payload) + "]");
		} catch (final Throwable e) {
			controller.getCommandStationController().trace(CommandStationMYSIGEController.TRACE_MSG, "TX EX " + e);
		}
	}

	@Override
	public void notifyOnInternalException(final Exception e) {
		Activator.logger.error("Error during message processing", e);
		controller.getCommandStationController().trace(CommandStationMYSIGEController.TRACE_MONITOR, "Error during message processing : " + e.getMessage());
		super.notifyOnInternalException(e);
	}

	private String byteArrayToString(final int[] payload) {
		// Payloads longer than 32 bytes are cut to their first 32 bytes and followed by "...",
		// which keeps trace lines short.
		if (payload.length <= 32) {
			return Misc.byteArrayToString(payload);
		}
		int[] p2 = new int[32];
		System.arraycopy(payload, 0, p2, 0, 32);
		return Misc.byteArrayToString(p2) + " ...";
	}
}
