package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "CustomFormEmailDetails")
public class CustomFormEmailDetails implements Serializable {
}
