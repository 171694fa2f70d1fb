package com.fenmevia.peripheral.impl.DLP25.lib;

/**
 * State shared between the P25 card service and the device: the last decoded card.
 */
public class Global {
	public static String cardinfo = "";
}
