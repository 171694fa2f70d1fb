package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "AuditReaderConfig")
public class AuditReaderConfig implements Serializable {
}
