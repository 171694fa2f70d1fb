package com.fenmevia.response.employee;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "LoginRS")
public class EmployeeLoginRS extends EmployeeResponseBase implements Serializable {
}
