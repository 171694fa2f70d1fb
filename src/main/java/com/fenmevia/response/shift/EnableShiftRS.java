/*
 * Enable response with no fields of its own; it carries only inherited data.
 */
package com.fenmevia.response.shift;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name ="EnableRS")
@Order(elements = { "Status_Data"})
public class EnableShiftRS extends ResponseBase{

}
