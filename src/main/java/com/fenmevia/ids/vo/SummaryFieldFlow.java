package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SummaryFieldFlow")
public class SummaryFieldFlow implements Serializable {
}
