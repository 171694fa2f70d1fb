package com.fenmevia.response.offer;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "DisableRS")
public class DisableOfferRS extends ResponseBase implements Serializable {
}
