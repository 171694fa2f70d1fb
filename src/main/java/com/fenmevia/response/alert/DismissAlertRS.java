/*
 * Alert dismiss reply mapped to root DismissRS; it carries only the inherited Status_Data element.
 */
package com.fenmevia.response.alert;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data"})
@Root(name="DismissRS")
public class DismissAlertRS extends ResponseBase{

	
}
