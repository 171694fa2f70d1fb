package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "NameValueList")
public class NameValue implements Serializable {
}
