package com.fenmevia.client;

public class ColorCode {

	private String hexColorCode = "";
	private int transparency =1;

	/**
	 * Constructs a <code>ColorCode</code> object of the given parameters
	 *
	 * @param hexColorCode
	 *            Hexadecinal Code for the color
	 * @param transparency
	 *            Used to set the transparency value of the color. Specify the
	 *            values from 0 to 100, with 100 being most transparent and 0
	 *            being most opaque. 1 is supplied as a default
	 */
	public ColorCode(String hexColorCode, int transparency) {
		super();
		this.hexColorCode = hexColorCode;
		this.transparency = transparency;
	}

	public String getHexColorCode() {
		return hexColorCode;
	}

	public void setHexColorCode(String hexColorCode) {
		this.hexColorCode = hexColorCode;
	}

	public int getTransparency() {
		return transparency;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}

	/**
	 * Only transparency above 100 is clamped, to alpha 0. Otherwise alpha is 1 minus
	 * transparency/100, so 25 gives 0.75 and the default of 1 gives 0.99.
	 */
	public float getAlpha() {
		if (this.transparency > 100) {
			return 0;
		}
		return (float) (1 - (this.transparency / 100.0));
	}
}
