package com.fenmevia.response.employee;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SearchRS")
public class SearchEmployeeRS extends EmployeeResponseBase implements Serializable {
}
