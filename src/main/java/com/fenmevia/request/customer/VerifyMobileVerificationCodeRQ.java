package com.fenmevia.request.customer;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "VerifyMobileVerificationCodeRQ")
public class VerifyMobileVerificationCodeRQ extends CustomerRequestBase implements Serializable {
}
