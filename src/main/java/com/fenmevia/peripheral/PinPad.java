/*
 * Declares a PIN pad peripheral with connect, enable and disable calls, an int status, and String
 * data chosen by pad type.
 */
package com.fenmevia.peripheral;

public interface PinPad extends Peripheral
{
	public boolean connect();
	public boolean disconnect();
	public int getStatus();
	public String getData(String pinPadType);
	
	public boolean enable();
	public boolean disable();
}
