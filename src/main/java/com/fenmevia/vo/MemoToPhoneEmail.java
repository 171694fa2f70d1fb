package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Message_To_Email_Phone")
public class MemoToPhoneEmail implements Serializable {
}
