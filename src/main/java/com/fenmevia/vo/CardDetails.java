/*
 * Holds a card's data source as a Card_Data_Source element with two optional children, Manual and
 * Swipe, mapped to ManualCard and SwipeCard. Nothing here requires exactly one of them, so both,
 * one or neither may be set, and only the non-null ones are written.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Card_Data_Source")
public class CardDetails extends VOBase {

	private static final long serialVersionUID = -5605805744839038235L;

	@Element(name = "Manual", required = false)
	private ManualCard manualCard;
	
	@Element(name = "Swipe", required = false)
	private SwipeCard swipeCard;
	
	public CardDetails() {

	}
	
	public CardDetails(ManualCard manualCard, SwipeCard swipeCard) {
		super();
		this.manualCard = manualCard;
		this.swipeCard = swipeCard;
	}
	
	public ManualCard getManualCard() {
		return manualCard;
	}

	public void setManualCard(ManualCard manualCard) {
		this.manualCard = manualCard;
	}

	public SwipeCard getSwipeCard() {
		return swipeCard;
	}

	public void setSwipeCard(SwipeCard swipeCard) {
		this.swipeCard = swipeCard;
	}
}
