package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Complex_Type")
public class ComplexType implements Serializable {
}
