package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Groups")
public class Groups implements Serializable {
}
