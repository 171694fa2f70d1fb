/*
 * Declares an iris scanner peripheral with connect, enable and disable calls, an int status, and
 * String data looked up by key.
 */
package com.fenmevia.peripheral;

public interface IrisScanner extends Peripheral 
{
	public boolean connect();
	public boolean disconnect();
	public String getData(String key);
	
	public boolean enable();
	public boolean disable();
	public int getStatus();
}
