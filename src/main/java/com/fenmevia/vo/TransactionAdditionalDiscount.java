package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Transaction_Additional_Discount")
public class TransactionAdditionalDiscount implements Serializable {
}
