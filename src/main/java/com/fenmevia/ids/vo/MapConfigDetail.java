package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "MapConfigDetail")
public class MapConfigDetail implements Serializable {
}
