package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Transaction_Security_Action_Status")
public class TransactionSecurityActionDetails implements Serializable {
}
