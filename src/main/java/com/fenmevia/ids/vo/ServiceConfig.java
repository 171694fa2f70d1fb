/*
 * Describes one service configuration as XML: identifiers, a service type and code, four
 * BooleanType flags, a transaction type, and a trailing inline list of parameter settings. Every
 * element is optional, so any field may be null after parsing, and @Order fixes the sequence in
 * which the elements are written.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ServiceConfig")
@Order(elements = { "Msa_Id", "Merchant_Id", "Service_Type", "Service_Code", "On_Us", "Operational", "Enabled",
		"Default", "Transaction_Type", "ServiceParameterConfig" })
public class ServiceConfig implements Serializable {

	// Msa_Id also appears on each ServiceParameterConfig in the list below, and nothing in these
	// classes checks that those ids match this one.
	@Element(required = false, name = "Msa_Id")
	private Integer msaId;
	@Element(required = false, name = "Merchant_Id")
	private Integer merchantId;
	@Element(required = false, name = "Service_Type")
	private String serviceType;
	@Element(required = false, name = "Service_Code")
	private String serviceCode;
	// On_Us, Operational, Enabled and Default use BooleanType, so null means the element was
	// absent.
	@Element(required = false, name = "On_Us")
	private BooleanType onUs;
	@Element(required = false, name = "Operational")
	private BooleanType operational;
	@Element(required = false, name = "Enabled")
	private BooleanType enabled;
	// The field has a leading underscore because default is a Java keyword; the XML element is
	// still named Default.
	@Element(required = false, name = "Default")
	private BooleanType _default;
	@Element(required = false, name = "Transaction_Type")
	private String transactionType;
	// Inline, so entries appear as repeated ServiceParameterConfig elements after Transaction_Type
	// with no wrapper; when there are none the list stays null, not empty.
	@ElementList(required = false, entry = "ServiceParameterConfig", inline = true)
	private List<ServiceParameterConfig> serviceParameterConfigs;

	public Integer getMsaId() {
		return msaId;
	}

	public void setMsaId(Integer msaId) {
		this.msaId = msaId;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public BooleanType getOnUs() {
		return onUs;
	}

	public void setOnUs(BooleanType onUs) {
		this.onUs = onUs;
	}

	public BooleanType getOperational() {
		return operational;
	}

	public void setOperational(BooleanType operational) {
		this.operational = operational;
	}

	public BooleanType getEnabled() {
		return enabled;
	}

	public void setEnabled(BooleanType enabled) {
		this.enabled = enabled;
	}

	// The accessor names keep the underscore, so bean tools see this property as _default.
	public BooleanType get_default() {
		return _default;
	}

	public void set_default(BooleanType _default) {
		this._default = _default;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public List<ServiceParameterConfig> getServiceParameterConfigs() {
		return serviceParameterConfigs;
	}

	public void setServiceParameterConfigs(List<ServiceParameterConfig> serviceParameterConfigs) {
		this.serviceParameterConfigs = serviceParameterConfigs;
	}

}
