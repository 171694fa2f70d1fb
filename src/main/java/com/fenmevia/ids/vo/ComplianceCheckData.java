package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ComplianceCheckData")
public class ComplianceCheckData extends BaseEntityData implements Serializable {
}
