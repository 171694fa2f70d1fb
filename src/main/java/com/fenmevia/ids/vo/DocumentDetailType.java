package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Document")
public class DocumentDetailType implements Serializable {
}
