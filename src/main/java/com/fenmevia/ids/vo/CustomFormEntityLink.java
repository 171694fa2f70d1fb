package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Customer")
public class CustomFormEntityLink implements Serializable {
}
