package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for AnalyticsOfferEstimationRQ.
 */
@Root(name = "")
public class AnalyticsOfferEstimationRQ extends OfferDemographic implements
    Serializable
{

}
