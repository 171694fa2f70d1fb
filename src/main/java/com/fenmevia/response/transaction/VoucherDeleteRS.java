package com.fenmevia.response.transaction;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "DeleteVoucherRS")
public class VoucherDeleteRS extends TransactionResponseBase implements Serializable {
}
