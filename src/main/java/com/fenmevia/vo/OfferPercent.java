/*
 * Maps an Offer_Percent element: a required percent, optional points and an optional description,
 * written in that order.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Percent", "Points", "Description"})
@Root(name = "Offer_Percent")
public class OfferPercent implements Serializable {

	private static final long serialVersionUID = 6823802782362972944L;
	
	// @Element defaults to required, so a document without Percent fails to read. Because the
	// field is a primitive double, it is 0 on an instance made with the no-arg constructor.
	@Element(name = "Percent")
    protected double percent;
    
    // Nests an OfferPoints value, meaning the points as text plus program attributes, under the
    // Points tag.
    @Element(name="Points", required=false)
    protected OfferPoints points;
    
    @Element(name = "Description", required=false)
    protected String description;

    public OfferPercent() {}
    
    public OfferPercent(double percent, OfferPoints points, String description) {
        this.percent = percent;
        this.points = points;
        this.description = description;
    }

    public double getPercent() {
		return percent;
	}

	public void setPercent(double percent) {
		this.percent = percent;
	}

	public OfferPoints getPoints() {
        return points;
    }

    public void setPoints(OfferPoints points) {
        this.points = points;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
