package com.fenmevia.peripheral;

/**
 * A fingerprint scanner of the new stack, as PeripheralFactory opens it: the preview activities,
 * the pairing screen and the USB-attach receiver drive it through these calls.
 */
public interface Peripheral2 {

	/** True when the scanner is open; may open it. */
	public boolean isConnected();

	/** Opens (or re-opens) the scanner. */
	public boolean connect();

	/** True when the scanner can take a finger now. */
	public boolean isReady();

	/** Takes one fingerprint; the image as Base64 in the current format, or empty/null. */
	public String capture();

	/** Stops a capture in progress. */
	public String cancel();

	public String getModel();

	public String getSerialNumber();

	/** JPEG, WSQ or RAW, as the capture settings ask. */
	public String getImageFormat();
}
