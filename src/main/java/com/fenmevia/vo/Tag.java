package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Tag_Data")
public class Tag implements Serializable {
}
