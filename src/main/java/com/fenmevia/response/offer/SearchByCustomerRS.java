package com.fenmevia.response.offer;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SearchByCustomerRS")
public class SearchByCustomerRS extends ResponseBase implements Serializable {
}
