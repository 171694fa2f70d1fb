package com.fenmevia.response.alert;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Status_Data only; adds no mapped fields to ResponseBase.
 */
@Order(elements={"Status_Data"})
@Root(name="ViewRS")
public class ViewAlertRS extends ResponseBase{

	
}
