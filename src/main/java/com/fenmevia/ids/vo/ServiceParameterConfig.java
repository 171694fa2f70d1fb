/*
 * Holds one named parameter value for a service along with an Is_Encrypted flag; all four XML
 * elements are optional.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ServiceParameterConfig")
@Order(elements = { "Msa_Id", "Param_Name", "Param_Value", "Is_Encrypted" })
public class ServiceParameterConfig implements Serializable {
	@Element(required = false, name = "Msa_Id")
	private Integer msaId;
	@Element(required = false, name = "Param_Name")
	private String paramName;
	// Stored exactly as given; this class neither encrypts nor decrypts it, whatever Is_Encrypted
	// holds.
	@Element(required = false, name = "Param_Value")
	private String paramValue;
	// BooleanType, so an absent element reads as null rather than as a false value.
	@Element(required = false, name = "Is_Encrypted")
	private BooleanType isEncrypted;

	public Integer getMsaId() {
		return msaId;
	}

	public void setMsaId(Integer msaId) {
		this.msaId = msaId;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public BooleanType getIsEncrypted() {
		return isEncrypted;
	}

	public void setIsEncrypted(BooleanType isEncrypted) {
		this.isEncrypted = isEncrypted;
	}

}
