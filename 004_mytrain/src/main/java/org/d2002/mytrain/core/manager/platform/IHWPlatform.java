/*
 * Contract for a hardware platform plug-in: halting or rebooting, switching outputs, reporting a
 * serial number and scanning for Wi-Fi networks.
 */
package org.d2002.mytrain.core.manager.platform;

import java.util.List;

import org.d2002.mytrain.core.manager.factory.IFactory;

/**
 * Hardware the program runs on, contributed through the "org.d2002.mytrain.core.factory"
 * extension point and driven by HWPlatformManager.
 */
public interface IHWPlatform extends IFactory {

	/**
	 * Wi-Fi network seen by a scan.
	 */
	public static class WiFiNetwork {
		public String	BSSID;
		public String	SSID;
		public String	Encryption;
		public int		channel;
		public int		qualityDB;
		public int		qualityPercent;
	}

	public void halt(boolean reboot);

	public void turnOutput(EHWPlatformOutput output, boolean on);

	/**
	 * HWPlatformManager writes this value to the log and to platform.properties.
	 */
	public String getSerial();

	public List<WiFiNetwork> scanNetworks();
}
