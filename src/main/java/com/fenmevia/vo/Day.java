package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * 
 * A day value with an optional week attribute
 *
 */

@Root(name = "Day")
public class Day implements Serializable {
	
	private static final long serialVersionUID = 6851860121579948901L;
	
	/**
	 * The day is the element's own text, not a child element. A null value is written as "0", and
	 * data=false means it is not wrapped in CDATA.
	 */
	@Text(empty="0", required=true, data=false)
	protected String value;
	
    /**
     * The Week attribute is optional, so a Day without it reads with week null.
     */
    @Attribute(name="Week", required=false)
    protected String week;

    /**
     * Returns a value
     * @return
     * 
     * Possible object is
     * String
     */
    public String getValue() {
        return value;
    }
    
    /**
     * Sets a value
     * @param value
     * 
     * allowed object is
     * String
     */
    public void setValue(String value) {
        this.value = value;
    }
    
    /**
     * Returns a week
     * 
     * @return
     * 
     * Possible object is
     * String
     */
    public String getWeek() {
        return week;
    }
    
    /**
     * Sets a week
     * 
     * @param week
     * 
     * Allowed object is 
     * String
     */
    public void setWeek(String week) {
        this.week = week;
    }

}
