package com.fenmevia.response.person;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "AadharSearchRS")
public class AadharSearchRS extends PersonResponseBase implements Serializable {
}
