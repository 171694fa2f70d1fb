package com.fenmevia.request.person;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ForgotPasswordRQ")
public class ForgotPasswordRQ extends PersonRequestBase implements Serializable {
}
