package com.fenmevia.request;

/**
 * This class adds nothing to RequestBase. Interface uses
 * com.fenmevia.request.employee.EmployeeInterface instead.
 */
public class EmployeeInterface extends RequestBase {

}
