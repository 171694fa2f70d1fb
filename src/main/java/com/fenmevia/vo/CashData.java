package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Cash_Data")
public class CashData implements Serializable {
}
