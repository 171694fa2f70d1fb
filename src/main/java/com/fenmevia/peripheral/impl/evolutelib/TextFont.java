/*
 * Holds a font byte and the text to be printed in it.
 */
package com.fenmevia.peripheral.impl.evolutelib;

public class TextFont {

	public byte font;
	public String textData;

	public void PrintingTextFont() {

		this.textData = new String();
	}
}
