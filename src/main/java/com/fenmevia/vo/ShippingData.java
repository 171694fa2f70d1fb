package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Shipping_Data")
public class ShippingData implements Serializable {
}
