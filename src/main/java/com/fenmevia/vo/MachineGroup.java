package com.fenmevia.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Device_Group_Data")
public class MachineGroup implements Serializable {
}
