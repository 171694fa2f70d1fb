/*
 * Status-only device response rooted at EnableRS, with Status_Data as its only ordered element.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;

import java.io.Serializable;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EnableRS")
@Order(elements = { "Status_Data" })
public class EnableDeviceRS extends ResponseBase implements Serializable {
}
