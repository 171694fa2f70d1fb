package com.fenmevia.request.person;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ChangePwdRQ")
public class ChangePwdRQ extends PersonRequestBase implements Serializable {
}
