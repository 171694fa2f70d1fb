package com.fenmevia.peripheral.impl.DLP200.global;

/**
 * State shared between the P200 device and its card service: whether the swipe prompt is on the
 * device display and whether a card has been read.
 */
public class Global {
	public static boolean msrDisplay = false;
	public static boolean swipedCard = false;
}
