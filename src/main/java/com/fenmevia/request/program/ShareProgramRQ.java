/*
 * Program-share request with root element ShareRQ, keyed PROGRAM_SHARE_RQ by its only constructor.
 * It adds a program id, the sharing customer, a list of receivers and a memo to the inherited
 * program fields, and all of them are optional.
 */
package com.fenmevia.request.program;

import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.ReceiverData;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="ShareRQ")
public class ShareProgramRQ extends ProgramRequestBase{
	@Element(name="Program_Id",required = false)
	private String programId;
	@Element(name="Customer_Data", required=false)
	private CustomerData customer;
	/**
	 * With inline=true, each ReceiverData is written as its own Receiver_Data element directly
	 * under ShareRQ, with no wrapping list element; a null list is omitted.
	 */
	@ElementList(entry="Receiver_Data",inline=true , name="Receiver_Data", required=false, type=ReceiverData.class)
	private List<ReceiverData> receiverDatas;
	@Element(name="Memo",required = false)
	private String memo;

	public ShareProgramRQ(){
		this.key = PROGRAM_SHARE_RQ;
	}

	/**
	 * Reads and writes the inherited programCode field directly.
	 */
	@Override
	public String getProgramCode() {
		return programCode;
	}

	@Override
	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public CustomerData getCustomer() {
		return customer;
	}

	public void setCustomer(CustomerData customer) {
		this.customer = customer;
	}

	public List<ReceiverData> getReceiverDatas() {
		return receiverDatas;
	}

	public void setReceiverDatas(
			List<ReceiverData> receiverDatas) {
		this.receiverDatas = receiverDatas;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
