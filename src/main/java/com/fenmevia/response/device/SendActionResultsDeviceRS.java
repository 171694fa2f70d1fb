package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Root;

/**
 * Class SendActionResultsDeviceRS
 *
 *         This response object contains response send for Action Results.
 */
@Root(name="SendActionResultsRS")
public class SendActionResultsDeviceRS extends ResponseBase {
	
	/**
	 * A fixed serial id keeps serialized instances readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -2910642967697862967L;

	
}
