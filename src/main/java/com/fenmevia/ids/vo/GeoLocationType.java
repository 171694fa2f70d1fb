package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "GeoLocationDetail")
public class GeoLocationType implements Serializable {
}
