package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Additional_Code")
public class AdditionalCode implements Serializable {
}
