/*
 * Alert delete reply mapped to root DeleteRS; it carries only the inherited Status_Data element.
 */
package com.fenmevia.response.alert;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data"})
@Root(name="DeleteRS")
public class DeleteAlertRS  extends ResponseBase{

}
