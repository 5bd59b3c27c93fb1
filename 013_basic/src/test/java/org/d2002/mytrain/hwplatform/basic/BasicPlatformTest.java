/*
 * Checks that BasicPlatform.scanNetworks returns three networks in a fixed order, parsing BSSID,
 * SSID, channel, signal in dB and percent, and encryption.
 */
package org.d2002.mytrain.hwplatform.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.d2002.mytrain.core.manager.platform.IHWPlatform.WiFiNetwork;
import org.junit.jupiter.api.Test;

class BasicPlatformTest {

	@Test
	void scanNetworksReadsTheScanSample() {
		List<WiFiNetwork> networks = new BasicPlatform().scanNetworks();

		assertEquals(3, networks.size());

		WiFiNetwork first = networks.get(0);
		assertEquals("02:1a:11:f0:3c:41", first.BSSID);
		assertEquals("MyCube", first.SSID);
		assertEquals(6, first.channel);
		// The first entry pairs -45 dB with 83 percent; both values are checked, not derived from
		// each other.
		assertEquals(-45, first.qualityDB);
		assertEquals(83, first.qualityPercent);
		assertEquals("WPA", first.Encryption);

		WiFiNetwork open = networks.get(1);
		assertEquals("Atelier", open.SSID);
		assertEquals(1, open.channel);
		assertEquals(46, open.qualityPercent);
		// An open network gives a null Encryption rather than an empty string.
		assertNull(open.Encryption);

		WiFiNetwork wep = networks.get(2);
		assertEquals(11, wep.channel);
		assertEquals(10, wep.qualityPercent);
		// The third entry carries WEP and the lowest quality of the three, 10 percent.
		assertEquals("WEP", wep.Encryption);
	}
}
