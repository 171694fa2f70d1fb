package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Coupon_Option")
public class CouponOption implements Serializable {
}
