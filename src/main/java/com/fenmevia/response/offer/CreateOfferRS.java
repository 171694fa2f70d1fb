package com.fenmevia.response.offer;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "CreateRS")
public class CreateOfferRS extends ResponseBase implements Serializable {
}
