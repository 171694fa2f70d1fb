package com.fenmevia.response.offer;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SearchRS")
public class SearchOfferRS extends ResponseBase implements Serializable {
}
