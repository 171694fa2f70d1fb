package com.fenmevia.request.employee;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "DeleteRoleRQ")
public class DeleteRoleRQ extends EmployeeRequestBase implements Serializable {
}
