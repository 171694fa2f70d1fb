package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Transaction")
public class TransactionCount implements Serializable {
}
