package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for AnalyticsOfferEstimationRS.
 */
@Root(name = "")
public class AnalyticsOfferEstimationRS extends OfferDistribution
    implements Serializable
{

}
