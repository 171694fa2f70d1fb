package com.fenmevia.request.employee;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "AttendanceRQ")
public class AttendanceRQ extends EmployeeRequestBase implements Serializable {
}
