package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "BfdRes")
public class BfdRes implements Serializable {
}
