package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Account_Data")
public class BillerAccountData implements Serializable {
}
