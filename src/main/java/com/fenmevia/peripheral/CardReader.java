/*
 * Declares a card reader peripheral that returns a String for a given key, plus a return message
 * of unspecified type.
 */
package com.fenmevia.peripheral;

public interface CardReader extends Peripheral{
	

	public String getData(String key);
    public Object getReturnMsg();
	
	
}
