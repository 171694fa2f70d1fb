package com.fenmevia.request.customer;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "GenerateMobileVerificationCodeRQ")
public class GenerateMobileVerificationCodeRQ extends CustomerRequestBase implements Serializable {
}
