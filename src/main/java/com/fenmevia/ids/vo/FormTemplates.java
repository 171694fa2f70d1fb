package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "FormTemplates")
public class FormTemplates implements Serializable {
}
