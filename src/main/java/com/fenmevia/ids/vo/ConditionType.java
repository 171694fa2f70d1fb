/*
 * Maps each condition keyword to its text form. fromValue looks for an exact, case-sensitive
 * match, so "EQUAL" or null throws IllegalArgumentException.
 */
package com.fenmevia.ids.vo;

public enum ConditionType {
	EQUAL("equal"),
	NOTEQUAL("notequal"),
	LESSTHAN("lessthan"),
	GREATERTHAN("greaterthan"),
	AND("AND"),
	IN("IN"),
	NOTIN("NOTIN"),
	ONCLICK("ONCLICK"),
	ONCLOSE("ONCLOSE");
	
	
	private final String value;
	
	private ConditionType(String v) {
        value = v;
     }

     public String value() {
        return value;
     }
     
     public static ConditionType fromValue(String v) {
        for (ConditionType c: ConditionType.values()) {
           // For example, "equal" matches EQUAL, while "AND" needs uppercase.
           if (c.value.equals(v)) {
              return c;
           }
        }
        throw new IllegalArgumentException(v);
     }

}
