package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "offerRecommendation")
public class OfferRecommendationType implements Serializable {
}
