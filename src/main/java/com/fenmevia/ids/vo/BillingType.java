package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Billing_Type")
public class BillingType implements Serializable {
}
