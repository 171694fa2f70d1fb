package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "FieldPairMappingDef")
public class FieldPairMappingDef implements Serializable {
}
