/*
 * Decodes a track status message whose data packs power mode, vacancy, alarms, flags and magic
 * wire state into fixed byte positions, followed by three optional counters. The getters extract
 * bit fields and wrap them in small bit-set classes whose getCode rebuilds the integer value.
 * process compares each decoded value with the controller's track model and writes only those that
 * differ. After a lock change it notifies the topology controller.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.track.cbus;

import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.CBusMessageOpCode;
import org.d2002.mytrain.cube.mysige.controller.modules.can.cbus.ICBusMessageProcessor;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;

// Track status message; its contents are copied into the track model when processed.
public class TrackStatusCbusMessage extends CBusMessage implements ICBusMessageProcessor<EModTrackController<EModTrack>> {
	/**
	 * Indexes into getData(). Entries 0-3 are read without a length check, so a shorter array
	 * makes those getters throw. Entries 4-6 are optional and are checked against the array length
	 * first.
	 */
	private static final int STATUSBYTE = 0;
	private static final int ALARMSBYTE = 1;
	private static final int FLAGSBYTE =  2;
	private static final int MWBYTE =     3;
	private static final int COUNTDCC =   4;
	private static final int COUNTROSTER =5;
	private static final int SENDREASON = 6;
	
	/**
	 * buildMessageRTR wraps this op code with a module address and the bootloader's request
	 * timeout into a command that has no data array.
	 */
	public static final CBusMessageOpCode opCode = new CBusMessageOpCode(0x1001, "Track Status");
	public static CBUSMessageCommand buildMessageRTR(int address) {
		return new CBUSMessageCommand(EModPicMcuBootloader.OP_REQUEST_TIMEOUT, address, opCode);
	}

	// Status byte: bits 0-2 track power mode, bits 4-7 track vacancy.
	// Magic wire byte: bits 0-3 control, bits 4-7 lock.
	public TrackPowerMode getMode() { return TrackPowerMode.get(getData()[STATUSBYTE]& 0x07);}
	/**
	 * The upper nibble is shifted down, so 0x53 yields vacancy code 5, which sets upBerthFree and
	 * upOverlapFree.
	 */
	public TrackVacancyCode getTrackVacancyCode() { return new TrackVacancyCode(getData()[STATUSBYTE] >>4);}
	public AlarmsCode getAlarmsCode() { return new AlarmsCode(getData()[ALARMSBYTE]);}
	public FlagsCode getFlagsCode() { return new FlagsCode(getData()[FLAGSBYTE]);}
	/**
	 * Control and lock share one byte. For 0x2A this getter gives control 0x0A (mw1Up and mw3),
	 * and the next gives lock 0x02 (mw1Up).
	 */
	public MagicWireCode getMagicWireControlCode() { return new MagicWireCode(getData()[MWBYTE]& 0x0F);}
	public MagicWireCode getMagicWireLockCode() { return new MagicWireCode((getData()[MWBYTE]>>4) & 0x0F);}
	/**
	 * Returns -1 when the message is too short to carry the counter; process copies that -1 into
	 * the model like any other value.
	 */
	public int getSentDCCPacket() { 
		return
				(getData().length>COUNTDCC ? getData()[COUNTDCC]:-1);
	}
	public int getSentDCCPacketRoster() { 
		return (getData().length>COUNTROSTER ? getData()[COUNTROSTER]:-1);
	}
	/**
	 * toString prints this with %02X on a full int, so the -1 fallback appears as FFFFFFFF.
	 */
	public int getSentReason() { 
		return (getData().length>SENDREASON ? getData()[SENDREASON]:-1);
	}
	
	
	/**
	 * Appends every decoded field to the base message text; each code class prints its own hex
	 * value followed by the names of its set bits.
	 */
	@Override
	public String toString() {
		 StringBuffer out=new StringBuffer();
		 int flags=getFlagsCode().getCode();
		 
		 return String.format(
				 "%s, mode=%s, TVD=%s, alarms=%s flags=%s MWCmd=%s, MWLock=%s, dcc=%d, roster=%d  reason=0x%02X", 
				 super.toString(), getMode(), getTrackVacancyCode(), getAlarmsCode(), getFlagsCode(), 
				 getMagicWireControlCode(), getMagicWireLockCode(),
				 getSentDCCPacket(), getSentDCCPacketRoster(), getSentReason());
	
	}
	/**
	 * Each model field is written only when it differs from the decoded value, so model setters
	 * run only on actual changes.
	 */
	@Override
	public void process(EModTrackController<EModTrack> controller) {
		try {
			if (!controller.getModel().getMode().equals(this.getMode()))
				controller.getModel().setMode(this.getMode());
			if (controller.getModel().getTrackVacancy()!=this.getTrackVacancyCode().getCode())
				controller.getModel().setTrackVacancy(this.getTrackVacancyCode().getCode());
			if (controller.getModel().getAlarmsCode()!=this.getAlarmsCode().getCode())
				controller.getModel().setAlarmsCode(this.getAlarmsCode().getCode());
			if (controller.getModel().getFlagsCode()!=this.getFlagsCode().getCode())
				controller.getModel().setFlagsCode(this.getFlagsCode().getCode());
			
			if (controller.getModel().getMagicWireControl()!=this.getMagicWireControlCode().getCode())
				controller.getModel().setMagicWireControl(this.getMagicWireControlCode().getCode());
			// The new lock is stored before onMagicWireLockChanged is called, so the model already
			// holds it when the topology controller is notified.
			if (controller.getModel().getMagicWireLock()!=this.getMagicWireLockCode().getCode()) {
				controller.getModel().setMagicWireLock(this.getMagicWireLockCode().getCode());
				controller.getCommandStationController().getTopologyController().onMagicWireLockChanged(controller);
			}
			if (controller.getModel().getSentDccPacket()!=this.getSentDCCPacket())
				controller.getModel().setSentDccPacket(this.getSentDCCPacket());
			if (controller.getModel().getSentDccPacketRoster()!=this.getSentDCCPacketRoster())
				controller.getModel().setSentDccPacketRoster(this.getSentDCCPacketRoster());
		} catch (Throwable e) {
			// Any Throwable, Errors included, is printed and shown in an error box instead of
			// propagating; setters after the failing step are skipped.
			e.printStackTrace();
			Activator.logger.openErrorBox(e);
		}
		
	}
	
	
	/**
	 * Unpacks bits 0-7 of a code into booleans, and getCode ORs them back. Only those eight bits
	 * survive, so new TrackVacancyCode(0x105).getCode() is 0x05.
	 */
	public static class TrackVacancyCode {
		public boolean upBerthFree; 
		public boolean dnBerthFree; 
		public boolean upOverlapFree; 
		public boolean dnOverlapFree;
		/**
		 * Bits 4-7 have no names but are kept so that getCode returns the same low eight bits it
		 * was given.
		 */
		@SuppressWarnings("unused") private boolean bit4;
		@SuppressWarnings("unused") private boolean bit5;
		@SuppressWarnings("unused") private boolean bit6;
		@SuppressWarnings("unused") private boolean bit7;
		public TrackVacancyCode(int code) {
			upBerthFree=	(code&0x01)>0;
			dnBerthFree=	(code&0x02)>0;
			upOverlapFree=	(code&0x04)>0;
			dnOverlapFree=	(code&0x08)>0;
			bit4=			(code&0x10)>0;
			bit5=			(code&0x20)>0;
			bit6=			(code&0x40)>0;
			bit7=			(code&0x80)>0;
		}
		public int getCode() {
			return (upBerthFree?0x01:0) | (dnBerthFree?0x02:0) | (upOverlapFree?0x04:0) | (dnOverlapFree?0x08:0) | 
			(bit4?0x10:0) | (bit5?0x20:0) | (bit6?0x40:0) | (bit7?0x80:0);
		}
		
		/**
		 * Lists only the four named bits, each followed by ", ", so code 5 prints as
		 * 05(upBerthFree, upOverlapFree, ).
		 */
		@Override
		public String toString() {
			 StringBuffer out=new StringBuffer();
			 out.append(String.format("%02X(", getCode()));
			 if(upBerthFree) out.append("upBerthFree, ");
			 if(dnBerthFree) out.append("dnBerthFree, ");
			 if(upOverlapFree) out.append("upOverlapFree, ");
			 if(dnOverlapFree) out.append("dnOverlapFree, ");
			 
			 out.append(")");
			 return out.toString();
		}
	};
	
	/**
	 * Same bit layout and round trip as TrackVacancyCode; the MASK constants hold the same bit
	 * values the constructor tests.
	 */
	public static class MagicWireCode {
		public static final int MW0DN_MASK=0x01;
		public static final int MW1UP_MASK=0x02;
		public static final int MW2RIGHT_MASK=0x04;
		public static final int MW3LEFT_MASK=0x08;
		public static final int BIT4_MASK=0x10;
		public static final int BIT5_MASK=0x20;
		public static final int BIT6_MASK=0x40;
		public static final int BIT7_MASK=0x80;
	
		
		public boolean mw0Dn; 
		public boolean mw1Up; 
		public boolean mw2; 
		public boolean mw3;
		@SuppressWarnings("unused") private boolean bit4;
		@SuppressWarnings("unused") private boolean bit5;
		@SuppressWarnings("unused") private boolean bit6;
		@SuppressWarnings("unused") private boolean bit7;
		public MagicWireCode(int code) {
			mw0Dn=	(code&0x01)>0;
			mw1Up=	(code&0x02)>0;
			mw2=	(code&0x04)>0;
			mw3=	(code&0x08)>0;
			bit4=	(code&0x10)>0;
			bit5=	(code&0x20)>0;
			bit6=	(code&0x40)>0;
			bit7=	(code&0x80)>0;
		}
		
		public int getCode() {
			return (mw0Dn?0x01:0) | (mw1Up?0x02:0) | (mw2?0x04:0) | (mw3?0x08:0) | 
				(bit4?0x10:0) | (bit5?0x20:0) | (bit6?0x40:0) | (bit7?0x80:0);
		}
		
		/**
		 * Unnamed bits 4-7 count in the hex prefix but are not listed, so 0x1A prints as 1A(#1-Up,
		 * #3, ).
		 */
		@Override
		public String toString() {
			 StringBuffer out=new StringBuffer();
			 out.append(String.format("%02X(", getCode()));
			 if(mw0Dn) out.append("#0-dn, ");
			 if(mw1Up) out.append("#1-Up, ");
			 if(mw2) out.append("#2, ");
			 if(mw3) out.append("#3, ");
			 
			 out.append(")");
			 return out.toString();
		}
		
	};
	
	
	/**
	 * Six named bits plus two unnamed ones, round-tripped like the other code classes, so process
	 * can compare getCode with the model's stored flags.
	 */
	public static class FlagsCode {
		public boolean trackPowered; 
		public boolean powerToggled; 
		public boolean dccMode; 
		public boolean dcMode;
		public boolean trackingMode;
		public boolean dccServiceMode;
		@SuppressWarnings("unused") private boolean bit6;
		@SuppressWarnings("unused") private boolean bit7;
		public FlagsCode(int code) {
			trackPowered=	(code&0x01)>0;
			powerToggled=	(code&0x02)>0;
			dccMode=	(code&0x04)>0;
			dcMode=	(code&0x08)>0;
			trackingMode=			(code&0x10)>0;
			dccServiceMode=			(code&0x20)>0;
			bit6=			(code&0x40)>0;
			bit7=			(code&0x80)>0;
		}
		public int getCode() {
			return (trackPowered?0x01:0) | (powerToggled?0x02:0) | (dccMode?0x04:0) | (dcMode?0x08:0) | 
			(trackingMode?0x10:0) | (dccServiceMode?0x20:0) | (bit6?0x40:0) | (bit7?0x80:0);
		}
		
		/**
		 * Code 0x25 (bits 0, 2 and 5) prints as 25(TrackPowered, DCC, Service, ).
		 */
		@Override
		public String toString() {
			 StringBuffer out=new StringBuffer();
			 out.append(String.format("%02X(", getCode()));
			 if(trackPowered) out.append("TrackPowered, ");
			 if(powerToggled) out.append("Power Toggled, ");
			 if(dccMode) out.append("DCC, ");
			 if(dcMode) out.append("Dc, ");
			 if(trackingMode) out.append("Tracking, ");
			 if(dccServiceMode) out.append("Service, ");
			 
			 out.append(")");
			 return out.toString();
		}
		
	};
	

	/**
	 * Bits 0-3 are named alarms and bits 4-7 are kept only for getCode; for example, 0x06 sets
	 * currentFailure and lowPowerSupply.
	 */
	public static class AlarmsCode {
		public boolean voltageFailute; 
		public boolean currentFailure; 
		public boolean lowPowerSupply; 
		public boolean trackingNoLock;
		@SuppressWarnings("unused") private boolean bit4;
		@SuppressWarnings("unused") private boolean bit5;
		@SuppressWarnings("unused") private boolean bit6;
		@SuppressWarnings("unused") private boolean bit7;
		public AlarmsCode(int code) {
			voltageFailute=	(code&0x01)>0;
			currentFailure=	(code&0x02)>0;
			lowPowerSupply=	(code&0x04)>0;
			trackingNoLock=	(code&0x08)>0;
			bit4=			(code&0x10)>0;
			bit5=			(code&0x20)>0;
			bit6=			(code&0x40)>0;
			bit7=			(code&0x80)>0;
		}
		public int getCode() {
			return (voltageFailute?0x01:0) | (currentFailure?0x02:0) | (lowPowerSupply?0x04:0) | (trackingNoLock?0x08:0) | 
			(bit4?0x10:0) | (bit5?0x20:0) | (bit6?0x40:0) | (bit7?0x80:0);
		}
		
		@Override
		public String toString() {
			 StringBuffer out=new StringBuffer();
			 out.append(String.format("%02X(", getCode()));
			 if(voltageFailute) out.append("VoltageFailure, ");
			 if(currentFailure) out.append("CurrentFailure, ");
			 if(lowPowerSupply) out.append("LowPowerSupply, ");
			 if(trackingNoLock) out.append("TrackingNoLock, ");
			 
			 out.append(")");
			 return out.toString();
		}
		
	};
	
}
