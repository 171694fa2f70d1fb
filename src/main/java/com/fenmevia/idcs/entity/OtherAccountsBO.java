package com.fenmevia.idcs.entity;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "OtherAccountsBO")
public class OtherAccountsBO implements Serializable {
}
