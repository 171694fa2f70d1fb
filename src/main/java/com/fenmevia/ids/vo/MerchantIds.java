package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "MerchantIds")
public class MerchantIds implements Serializable {
}
