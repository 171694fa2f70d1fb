/*
 * Names one target of a memo as a Message_To XML element. It may give an alias, a group id and a
 * list of email or phone entries, all optional when read. The fields are plain get/set pairs with
 * no checks or defaults.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name ="Message_To")
public class MemoTo extends VOBase{


	private static final long serialVersionUID = -7498622449938131245L;
	
	/**
	 * Inline: each entry becomes its own Message_To_Email_Phone element inside Message_To.
	 */
	@ElementList(required=false, name="Message_To_Email_Phone", type=MemoToPhoneEmail.class, entry="Message_To_Email_Phone",inline=true)
	private List<MemoToPhoneEmail> memoToPhoneEmail;

	@Element(required=false,name="Alias")
	private String aliases;
	/**
	 * Holds one Integer, written as a single Group_ID element.
	 */
	@Element(required=false,name="Group_ID")
	private Integer groupIds;
	public MemoTo() {}
	
	public MemoTo(String aliases, Integer groupIds) {
	this.aliases=aliases;
	this.groupIds=groupIds;
	}
	

	public String getAliases() {
		return aliases;
	}

	public void setAliases(String aliases) {
			this.aliases = aliases;
	}

	public Integer getGroupIds() {
		return groupIds;
	}

	public void setGroupIds(Integer groupIds) {
			this.groupIds = groupIds;
	}

	/**
	 * @return the memoToPhoneEmail
	 */
	public List<MemoToPhoneEmail> getMemoToPhoneEmail() {
		return memoToPhoneEmail;
	}

	/**
	 * @param memoToPhoneEmail the memoToPhoneEmail to set
	 */
	public void setMemoToPhoneEmail(List<MemoToPhoneEmail> memoToPhoneEmail) {
		
		this.memoToPhoneEmail = memoToPhoneEmail;
	}
}
