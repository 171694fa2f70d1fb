package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "EmailNotification")
public class EmailNotification implements Serializable {
}
