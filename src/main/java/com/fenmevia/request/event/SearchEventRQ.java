package com.fenmevia.request.event;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SearchRQ")
public class SearchEventRQ extends EventRequestBase implements Serializable {
}
