/*
 * Describes a monthly selection as the MonthsOfYear element, with an optional Every count, an All
 * flag and a list of Months entries. Every child is optional.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="MonthsOfYear")
@Order(elements={"Every","All","Months"})
public class MonthsOfYear implements Serializable{
	
	@Element(name="Every",required=false)
	private Integer every;
	@Element(name="All",required=false)
	private BooleanType all;
	// Inline, so each Months entry sits directly under MonthsOfYear with no wrapper element; if no
	// entry is present, the list stays null rather than empty.
	@ElementList(inline=true,entry="Months",required=false)
	private List<Months> months;

	
	public Integer getEvery() {
		return every;
	}
	public void setEvery(Integer every) {
		this.every = every;
	}
	public BooleanType getAll() {
		return all;
	}
	public void setAll(BooleanType all) {
		this.all = all;
	}
	public List<Months> getMonths() {
		return months;
	}
	public void setMonths(List<Months> months) {
		this.months = months;
	}
	
	

}
