package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ChildFormInvokeSettings")
public class ChildFormInvokeSettings implements Serializable {
}
