package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "WorkflowRole")
public class WorkflowRole implements Serializable {
}
