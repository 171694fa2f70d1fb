/*
 * Declares a camera peripheral that connects, is enabled or disabled, reports an int status, and
 * returns captured data as a String chosen by camera name.
 */
package com.fenmevia.peripheral;

public interface Camera extends Peripheral
{
	public boolean connect();
	public int getStatus();
	public boolean enable();
	public boolean disable();
	public boolean disconnect();
	public String getData(String camereName) ;  
}
