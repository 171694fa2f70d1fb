/*
 * Maps the constants Y and N to the lower-case values "y" and "n".
 */
package com.fenmevia.ids.vo;

public enum UsesFlag {

	Y("y"),N("n");
	
	private final String value;
	
	UsesFlag(String value){
		this.value = value;
	}
	
	
	 public String value() {
        return value;
    }
	 
	/**
	 * This matches on the lower-case value, so fromValue("y") returns Y, while "Y" or null finds
	 * no match and throws IllegalArgumentException.
	 */
	public static UsesFlag fromValue(String v) {
        for (UsesFlag c: UsesFlag.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
