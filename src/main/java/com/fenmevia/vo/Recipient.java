/*
 * Models one Recipient_Type XML element as five parallel inline lists: customer codes, aliases,
 * emails, group IDs and group names. Each getter creates an empty ArrayList when its field is
 * null, so callers can add entries directly through the getters without null checks. There are no
 * setters, so the lists are changed only through constructors or by mutating the lists the getters
 * return.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CustomerCode", "Alias", "Email", "Group_Id", "Group_Name" })
@Root(name = "Recipient_Type")
public class Recipient implements Serializable {

	private static final long serialVersionUID = 1L;

	@ElementList(inline = true, entry = "CustomerCode", name = "CustomerCode", type = Integer.class, required = false)
	private List<Integer> customerCode;

	@ElementList(inline = true, entry = "Alias", name = "Alias", type = String.class, required = false)
	private List<String> alias;

	@ElementList(inline = true, entry = "Email", name = "Email", type = String.class, required = false)
	private List<String> email;

	@ElementList(inline = true, entry = "Group_Id", name = "Group_Id", type = Integer.class, required = false)
	protected List<Integer> groupId;

	@ElementList(inline = true, entry = "Group_Name", name = "Group_Name", type = String.class, required = false)
	protected List<String> groupName;

	public Recipient() {

	}

	// Copies only non-null, non-empty arguments into fresh lists obtained through the lazy
	// getters, so later changes to the caller's lists do not reach this object; group IDs and
	// names stay null until their getters are called.
	public Recipient(List<Integer> customerCodes, List<String> aliases, List<String> emails) {
		if (customerCodes != null && !customerCodes.isEmpty()) {
			getCustomerCode().addAll(customerCodes);
		}
		if (aliases != null && !aliases.isEmpty()) {
			getAlias().addAll(aliases);
		}
		if (emails != null && !emails.isEmpty()) {
			getEmail().addAll(emails);
		}

	}

	// Unlike the three-list constructor, this one stores the given references directly, null or
	// not, so the caller and this object share the same list instances.
	public Recipient(List<Integer> customerCode, List<String> alias, List<String> email, List<Integer> groupId, List<String> groupName) {
		this.customerCode = customerCode;
		this.alias = alias;
		this.email = email;
		this.groupId = groupId;
		this.groupName = groupName;
	}

	/**
	 * @return the customerCode
	 */
	public List<Integer> getCustomerCode() {
		// Lazy creation means the first call on an unset field replaces its null with an empty
		// list; later calls return that same list.
		if (customerCode == null) {
			customerCode = new ArrayList<>();
		}
		return customerCode;
	}

	/**
	 * @return the alias
	 */
	public List<String> getAlias() {
		if (alias == null) {
			alias = new ArrayList<>();
		}
		return alias;
	}

	/**
	 * @return the email
	 */
	public List<String> getEmail() {
		if (email == null) {
			email = new ArrayList<>();
		}
		return email;
	}

	/**
	 * @return the groupId
	 */
	public List<Integer> getGroupId() {
		if (groupId == null) {
			groupId = new ArrayList<>();
		}
		return groupId;
	}

	/**
	 * @return the groupName
	 */
	public List<String> getGroupName() {
		if (groupName == null) {
			groupName = new ArrayList<>();
		}
		return groupName;
	}
}
