package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "IntegReportConfig")
public class IntegReportConfig implements Serializable {
}
