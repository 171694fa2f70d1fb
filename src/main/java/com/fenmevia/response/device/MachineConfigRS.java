package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;

import java.io.Serializable;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Status-only reply that adds nothing beyond the inherited fields.
 */
@Root(name="MachineConfigRS")
@Order(elements={"Status_Data" })
public class MachineConfigRS extends ResponseBase implements Serializable {

}
