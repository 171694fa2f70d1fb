package com.fenmevia.response.offer;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "DeleteRS")
public class DeleteOfferRS extends ResponseBase implements Serializable {
}
