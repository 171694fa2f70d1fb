package com.fenmevia.ids.vo;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Assigned_To_Company_Type")
public class AssignedToCompanyType implements Serializable {
}
