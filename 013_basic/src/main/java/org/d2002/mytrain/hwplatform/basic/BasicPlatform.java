/*
 * Emulates the hardware platform on the terminal: output, blink, halt and input requests are only
 * printed, and every input reads as false. The constructor signals readiness to the base class
 * right away. scanNetworks reads a bundled scan.txt resource line by line and builds a list of
 * WiFiNetwork entries, one started at each BSS line. Each later frequency, signal, WPA, WEP or
 * SSID line fills in the most recently started entry.
 */
package org.d2002.mytrain.hwplatform.basic;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.core.alarm.AlarmManager2;
import org.d2002.mytrain.core.manager.platform.AbstractHWPlatform;
import org.d2002.mytrain.core.manager.platform.EHWPlatformInput;
import org.d2002.mytrain.core.manager.platform.EHWPlatformOutput;
import org.d2002.mytrain.core.manager.platform.IHWPlatform;
import org.d2002.swt.action.ActionHelper;
import org.eclipse.jface.action.Action;
import org.hexapixel.swt.widget.notifier.NotificationType;

public class BasicPlatform extends AbstractHWPlatform{

	/**
	 * The platform reports ready right after the base constructor runs, since no device has to
	 * start.
	 */
	public BasicPlatform() {
		super();
		notifyReady();
		System.out.println("BASIC PLATFORM > Initialize");	
	}
	
	/**
	 * SubClasse implementation, emulate shutdown on terminal
	 * @param reboot true if the drivers require to restart the platform
	 */
	@Override
	protected void haltImpl(boolean reboot) {
		System.out.println("BASIC PLATFORM > SHUTING DOWN .......");
	}
	
	/**
	 * SubClasse implementation, emulate on off on terminal
	 * @param led the output to switch
	 * @param ON true to turn the output on
	 */
	@Override
	protected void turnOutputImpl(EHWPlatformOutput led, boolean ON) {
		System.out.println("BASIC PLATFORM > TURN LED "+led+" "+( ON? "on" : "off"));
	}

	/**
	 * SubClasse implementation, emulate blinking on terminal
	 * @param led the output to blink
	 * @param periode the blink period
	 */
	@Override
	protected void blinkOutputImpl(EHWPlatformOutput led, long periode) {
		System.out.println("BASIC PLATFORM > BLINK LED "+led+" at "+periode);
	}

	/**
	 * SubClasse implementation, emulate the input on terminal
	 * @param button the input to read
	 * @return always false
	 */
	@Override
	protected boolean getInputStateImpl(EHWPlatformInput button) {
		System.out.println("BASIC PLATFORM > GET BUTTON STATE "+button+" = false");
		return false;
	}
	
	@Override
	public String getSerial(){
		// A fixed serial, because there is no real board to read it from.
		return "0000000000020020";
	}
	
	
	/**
	 * Indexed by the negated signal in dBm, from 0 to 99, giving a quality percentage; -45 dBm
	 * gives index 45, which is 83.
	 */
	private final static int dbmToPercent[] = { 100, 100, 100, 100, 100, 100,
			100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
			100, 99, 99, 99, 98, 98, 98, 97, 97, 96, 96, 95, 95, 94, 93, 93,
			92, 91, 90, 90, 89, 88, 87, 86, 85, 84, 83, 82, 81, 80, 79, 78, 76,
			75, 74, 73, 71, 70, 69, 67, 66, 64, 63, 61, 60, 58, 56, 55, 53, 51,
			50, 48, 46, 44, 42, 40, 38, 36, 34, 32, 30, 28, 26, 24, 22, 20, 17,
			15, 13, 10, 8, 6, 3, 1, 1, 1, 1, 1, 1, 1, 1 };
	
	@Override
	public List<WiFiNetwork> scanNetworks() {
		List<WiFiNetwork> networks = new ArrayList<IHWPlatform.WiFiNetwork>();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(this.getClass().getResource("scan.txt").openStream()));
			
			// This placeholder is never added to the list, so any fields that appear before the
			// first BSS line are dropped.
			WiFiNetwork network = new WiFiNetwork();
			String s;
			
			DecimalFormat formatDecimal = (DecimalFormat) NumberFormat.getInstance();
			DecimalFormatSymbols symbols = formatDecimal.getDecimalFormatSymbols();
			symbols.getDecimalSeparator();

	
			try {
				while ((s = br.readLine())!=null) {
					System.out.println(s);
					
					// Indented lines split into an empty first token, so their keyword sits in
					// temp[1] and its value in temp[2].
					String temp[] = s.split("\\s+");
					if (temp.length<=1){
						continue;
					}
					
					if (temp[0].startsWith("BSS")) {
						network = new WiFiNetwork();
						networks.add(network);
						// Keeps the first 17 characters after "BSS"; a shorter token throws, and
						// the outer catch shows the error notification.
						network.BSSID = temp[1].substring(0,17);
						continue;
					}
					if (temp[1].startsWith("freq")) {
						network.channel = Integer.valueOf(temp[2]);
						// Converts a 2.4 GHz frequency in MHz to a channel number; 2437 gives
						// (2437-2407)/5 = 6.
						network.channel = (network.channel-2407)/5;
						continue;
					}
					if (temp[1].startsWith("signal")) {
						// The float dBm value is truncated toward zero; a positive value or one
						// below -99 goes out of the table's range and throws.
						network.qualityDB = Float.valueOf(temp[2]).intValue();
						network.qualityPercent = dbmToPercent[-network.qualityDB];
						continue;
					}
					if (temp[1].startsWith("WPA")) {
						network.Encryption = "WPA";
						continue;
					}
					if (temp[1].startsWith("WEP")) {
						network.Encryption = "WEP";
						continue;
					}					
					if (temp[1].startsWith("SSID")) {
						network.SSID = temp[2];
						continue;
					}

				}
			} catch (IOException e) {
				e.printStackTrace();
				networks.remove(0);
			}
		} catch (Exception e) {
			// Any failure while reading or parsing ends the scan and shows an error notification
			// that can open the error status.
			AlarmManager2.getInstance().displayNotification("Analyse Réseau Wifi", "Erreur durant l'analyse", NotificationType.ERROR,
					new Action[]{ActionHelper.createActionOpenActionStatus("Erreur durant l'analyse",Activator.logger.createERRORStatus(e))});
		}
		
		// Entries parsed before a failure stay in the returned list.
		return networks;
	}
}
