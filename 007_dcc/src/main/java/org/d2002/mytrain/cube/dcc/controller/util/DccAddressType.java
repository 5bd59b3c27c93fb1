/*
 * Address kinds a DccAddress can carry, including Broadcast and Idle markers.
 */
package org.d2002.mytrain.cube.dcc.controller.util;

public enum DccAddressType {
	undefined,MF7,MF14,BA9,EA11,Broadcast,Idle
}
