/*
 * Status-only device response rooted at DisableRS, with Status_Data as its only ordered element.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;

import java.io.Serializable;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DisableRS")
@Order(elements={"Status_Data" })
public class DisableDeviceRS extends ResponseBase  implements Serializable{
	
}
