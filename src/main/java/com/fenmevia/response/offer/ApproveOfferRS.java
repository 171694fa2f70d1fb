package com.fenmevia.response.offer;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ApproveRS")
public class ApproveOfferRS extends ResponseBase implements Serializable {
}
