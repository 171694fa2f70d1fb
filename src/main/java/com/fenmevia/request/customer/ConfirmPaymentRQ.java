package com.fenmevia.request.customer;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ConfirmPaymentRQ")
public class ConfirmPaymentRQ extends CustomerRequestBase implements Serializable {
}
