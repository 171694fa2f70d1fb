/*
 * Disable response with no fields of its own; it carries only what it inherits.
 */
package com.fenmevia.response.shift;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name ="DisableRS")
@Order(elements = { "Status_Data"})
public class DisableShiftRS extends ResponseBase{

}
