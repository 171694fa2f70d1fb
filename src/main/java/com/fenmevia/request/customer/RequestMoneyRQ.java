/*
 * Asks one or more people for money on behalf of a customer, written as Security_Data, a mandatory
 * Customer_Data, repeated Requested_Person entries and an optional memo. It uses the CustomerData
 * type instead of Customer and does not extend CustomerRequestBase. The constructor stamps the
 * inherited key, and Java inserts the super call implicitly.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.ParticipantType;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "RequestMoneyRQ")
@Order(elements = { "Security_Data", "Customer_Data", "Requested_Person", "memo" })
public class RequestMoneyRQ extends RequestBase
{

	@Element(name = "Customer_Data", required = true)
	protected CustomerData customerData;
	// Inline list: each participant becomes its own Requested_Person element directly under the
	// root; it is optional, so zero entries are allowed.
	@ElementList(name = "Requested_Person", type = ParticipantType.class, inline = true, required = false, entry = "Requested_Person")
	protected List<ParticipantType> requestedPersons;
	// Lower-case element name; the @Order entry has to match it exactly.
	@Element(name = "memo", required = false)
	protected String memo;

	public RequestMoneyRQ()
	{
		this.key = CUSTOMER_REQUEST_MONEY;
	}

	public CustomerData getCustomerData()
	{
		return customerData;
	}

	public void setCustomerData(final CustomerData customerData)
	{
		this.customerData = customerData;
	}

	public List<ParticipantType> getRequestedPersons()
	{
		return requestedPersons;
	}

	public void setRequestedPersons(final List<ParticipantType> requestedPersons)
	{
		this.requestedPersons = requestedPersons;
	}

	public String getMemo()
	{
		return memo;
	}

	public void setMemo(final String memo)
	{
		this.memo = memo;
	}

}
