/*
 * Ties a program to a merchant, company or device by numeric id, written as a
 * Program_Location_Data element and held in Program's inline location list. All three ids are
 * optional, and @Order writes Merchant_Id first even though that field is declared last.
 */
package com.fenmevia.vo;

import com.fenmevia.idcs.commons.HandyLogger;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Merchant_Id", "Company_Id", "Device_Id" })
@Root(name = "Program_Location_Data")
public class ProgramLocationData extends VOBase {

	private static final long serialVersionUID = 5547675594022423428L;

	private static final HandyLogger LOG = HandyLogger
			.getLogger(ApplicationsData.class);
	
	// Any combination of the three ids may be null when its element is missing, so callers must
	// check each one.
	@Element(name = "Company_Id", required = false)
	private Integer companyId;
	
	@Element(name = "Device_Id", required = false)
	private Integer deviceId;
	
	@Element(name = "Merchant_Id", required = false)
	private Integer merchantId;

	public Integer getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	
}
