/*
 * Wraps one optional Every interval as the Minutes element; if Every is absent, the field reads
 * back as null rather than 0.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Minutes")
@Order(elements={"Every"})
public class Minutes implements Serializable{
	
	@Element(name="Every",required=false)
	private Integer every;

	public Integer getEvery() {
		return every;
	}

	public void setEvery(Integer every) {
		this.every = every;
	}
	
	

}
