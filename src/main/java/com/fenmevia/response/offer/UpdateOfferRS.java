package com.fenmevia.response.offer;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "UpdateRS")
public class UpdateOfferRS extends ResponseBase implements Serializable {
}
