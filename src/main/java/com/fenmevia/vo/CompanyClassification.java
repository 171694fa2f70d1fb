package com.fenmevia.vo;

import com.fenmevia.idcs.commons.HandyLogger;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Company_Classification_Type")
@Order(elements = {"Classification_Type", "Update_Flag"})
public class CompanyClassification extends VOBase {

	private static final long serialVersionUID = -3980041767323575756L;

	private static final HandyLogger LOG = HandyLogger.getLogger(CompanyClassification.class);

	@Element(name = "Classification_Type", required = false)
	private String classificationType;
	
	@Element(name = "Update_Flag", required = false)
	private String updateFlag;

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}
	
	/**
	 * @return The Classification Type of the company.
	 */
	public String getClassificationType() {
		return classificationType;
	}

	/** Setter method which sets the classification type of the company
	 * @param classificationType The Classification Type of the company
	 */
	public void setClassificationType(String classificationType) {
		this.classificationType = classificationType;
	}
	
	
}
