package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "WorkflowDataReason")
public class WorkflowDataReason implements Serializable {
}
