package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Document_Type")
public class DocumentType implements Serializable {
}
