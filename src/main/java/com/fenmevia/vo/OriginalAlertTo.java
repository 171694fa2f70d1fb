package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Original_Alert_To")
public class OriginalAlertTo implements Serializable {
}
