package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Filedatawrapper")
public class Filedatawrapper implements Serializable {
}
