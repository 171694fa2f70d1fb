package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Order_Data")
public class Order implements Serializable {
}
