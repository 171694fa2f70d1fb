package com.fenmevia.request.device;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SearchRQ")
public class SearchDeviceRQ extends DeviceRequestBase implements Serializable {
	public SearchDeviceRQ() {
		this.key = DEVICE_SEARCH_RQ;
	}

}
