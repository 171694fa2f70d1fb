/*
 * Merchant request that carries a Biller as Biller_Data, with optional OperationType and
 * company_id. Every constructor sets the same key; the security-data constructor leaves operation
 * type and company id null, while the three-argument constructor sets both but not security data.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Biller;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UpdateBillerRQ")
public class UpdateBillerRQ extends MerchantRequestBase {
			
	@Element(name="Biller_Data", required = false)
	private Biller biller;
	
	@Element(name="OperationType", required = false)
	private String operationType;
	
	@Element(name="company_id", required = false)
	private Integer companyId;
	
	public UpdateBillerRQ() {
		super();
		key = UPDATE_BILLER_RQ;
		
	}
	public UpdateBillerRQ(SecurityData data, Biller biller) {
		key = UPDATE_BILLER_RQ;
		setSecurityData(data);
		this.biller = biller;
	}

	public Biller getBiller() {
		return biller;
	}

	public void setBiller(Biller biller) {
		this.biller = biller;
	}

	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	/**
	 * Although it is declared after the accessors, this constructor works like the others; it
	 * omits an explicit super(), which Java calls anyway.
	 */
	public UpdateBillerRQ(Biller biller, String operationType, Integer companyId) {
		key = UPDATE_BILLER_RQ;
		this.biller = biller;
		this.operationType=operationType;
		this.companyId=companyId;
	}

	
}
