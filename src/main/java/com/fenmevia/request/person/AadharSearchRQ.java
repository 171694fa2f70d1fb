package com.fenmevia.request.person;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "AadharSearchRQ")
public class AadharSearchRQ extends PersonRequestBase implements Serializable {
}
