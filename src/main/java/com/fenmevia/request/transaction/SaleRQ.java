/*
 * Sale request on the transaction payload, adding optional schedule data and its own host response
 * element.
 */
package com.fenmevia.request.transaction;

import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.ScheduleType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="SaleRQ")
public class SaleRQ extends TransactionRequestBase {
	
	@Element(name="Schedule_Data", required=false)
	ScheduleType scheduleType;
	
	@Element(name="Host_Response_Data", required=false)
	HostResponseData hostResponseData;
	
	public SaleRQ() {
		super();
		key=TRANSACTION_SALE_RQ;
	}

	public ScheduleType getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(ScheduleType scheduleType) {
		this.scheduleType = scheduleType;
	}

	/**
	 * These overrides route host response access to this class's Host_Response_Data field, so the
	 * base class's Org_Host_Resp_Data field is not read or written through them.
	 */
	@Override
	public HostResponseData getHostResponseData() {
		return hostResponseData;
	}

	@Override
	public void setHostResponseData(HostResponseData hostResponseData) {
		this.hostResponseData = hostResponseData;
	}

}
