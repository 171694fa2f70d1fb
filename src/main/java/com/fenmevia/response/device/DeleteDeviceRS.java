/*
 * Status-only device response rooted at DeleteRS; the order names just Status_Data.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;

import java.io.Serializable;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DeleteRS")
@Order(elements={"Status_Data" })
public class DeleteDeviceRS extends ResponseBase implements Serializable {

}
