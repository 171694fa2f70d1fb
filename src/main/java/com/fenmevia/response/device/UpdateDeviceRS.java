/*
 * Status-only device response rooted at UpdateRS, the same root name the customer update response
 * uses.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;

import java.io.Serializable;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="UpdateRS")
@Order(elements={"Status_Data" })
public class UpdateDeviceRS extends ResponseBase  implements Serializable{
	
}
