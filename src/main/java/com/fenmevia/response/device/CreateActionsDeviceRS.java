package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Root;

/**
 * Class CreateActionsDeviceRS
 *
 * This response object contains response for Create Actions.
 */
@Root(name="CreateActionsRS")
public class CreateActionsDeviceRS extends ResponseBase {

}
