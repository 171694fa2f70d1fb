/*
 * Alert disable reply mapped to root DisableRS; it carries only the inherited Status_Data element.
 */
package com.fenmevia.response.alert;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data"})
@Root(name="DisableRS")
public class DisableAlertRS extends ResponseBase{

	
}
