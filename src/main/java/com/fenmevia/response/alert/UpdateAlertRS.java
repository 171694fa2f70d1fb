package com.fenmevia.response.alert;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Status_Data only, under the UpdateRS root element.
 */
@Order(elements={"Status_Data"})
@Root(name="UpdateRS")
public class UpdateAlertRS extends ResponseBase{

	
}
