package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ActualPaymentType")
public class ActualPaymentType implements Serializable {
}
