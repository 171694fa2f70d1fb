package com.fenmevia.response.offer;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "DeclineRS")
public class DeclineOfferRS extends ResponseBase implements Serializable {
}
