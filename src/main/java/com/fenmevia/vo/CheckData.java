package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Check_Data")
public class CheckData implements Serializable {
}
