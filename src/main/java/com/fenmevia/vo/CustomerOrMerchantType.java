package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Type")
public class CustomerOrMerchantType implements Serializable {
}
