package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "GeoLocation")
public class FieldGeoLocation implements Serializable {
}
