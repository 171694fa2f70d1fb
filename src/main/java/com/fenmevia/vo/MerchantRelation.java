/*
 * Links an entity to its owning company and merchant as a Simple XML element named
 * Merchant_Relation_Type, together with a relation type, an update flag and the owner company
 * name. All elements are optional. The short constructor sets the three relationship fields, while
 * the name and flag are set only through setters.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * @description Holds owner entity relation
 */


@Order(elements = { "Owner_Company_Id", "Owner_Merchant_Id", "Relation_Type", "Update_Flag", "Owner_Company_Name" })
@Root(name = "Merchant_Relation_Type")
public class MerchantRelation extends VOBase {	
	
	private static final long serialVersionUID = -6458402750858312437L;

	@Element(name="Owner_Company_Id", required = false)
	private Integer ownerCompanyId;
	
	@Element(name="Owner_Merchant_Id", required = false)
	private Integer ownerMerchantId;
	
	@Element(name="Relation_Type", required = false)
	private String relationType;
	
	@Element(name="Update_Flag", required = false)
	private String updateFlag;
	
	// This element comes last in the order, after Update_Flag.
	@Element(name="Owner_Company_Name", required = false)
	private String ownerCompanyName;
	
	
	// The empty constructor lets the XML reader create the object before setting its fields.
	public MerchantRelation() {
			
	}
	
	
	// Leaves updateFlag and ownerCompanyName null, so those optional elements are left out of
	// written XML until they are set.
	public MerchantRelation(Integer ownerCompId, Integer ownerMerId, String relationType) {
		this.ownerCompanyId = ownerCompId;
		this.ownerMerchantId = ownerMerId;
		this.relationType = relationType;
	}

	
	public Integer getOwnerCompanyId() {
		return ownerCompanyId;
	}
	
	
	public void setOwnerCompanyId(Integer ownerCompanyId) {
		this.ownerCompanyId = ownerCompanyId;
	}

	
	public Integer getOwnerMerchantId() {
		return ownerMerchantId;
	}
	
	
	public void setOwnerMerchantId(Integer ownerMerchantId) {
		this.ownerMerchantId = ownerMerchantId;
	}
	
	
	public String getRelationType() {
		return relationType;
	}
	
	
	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}


	public String getUpdateFlag() {
		return updateFlag;
	}


	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}


	public void setOwnerCompanyName(String ownerCompanyName) {
		this.ownerCompanyName = ownerCompanyName;
	}


	public String getOwnerCompanyName() {
		return ownerCompanyName;
	}
	
	


}
