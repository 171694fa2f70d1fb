package com.fenmevia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenmevia.api.RequestBuilder;
import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.Item;
import com.fenmevia.request.Interface;
import com.fenmevia.request.customer.UpdateCustomerRQ;
import com.fenmevia.request.shift.CreateShiftRQ;
import com.fenmevia.request.shift.SearchShiftRQ;
import com.fenmevia.response.employee.SearchRoleRS;
import com.fenmevia.response.merchant.SearchMerchantBillerCategoryRS;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.SecurityData;
import com.fenmevia.vo.Status;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The two XML families written and read back through ObjectXMLMapper give the same document. */
@RunWith(RobolectricTestRunner.class)
public class ObjectXMLMapperTest {

	private final RequestBuilder builder = new RequestBuilder(7, "client-key", "DEV-1", 11, "user", "pwd");

	@Test
	public void interfaceRequestSurvivesRoundTrip() {
		Interface request = builder.getSearchByEmployeeCodeForEmployee("EMP-9");
		String xml = ObjectXMLMapper.toXML(request);
		assertNotNull(xml);
		assertTrue(xml.startsWith("<Interface>"));
		assertTrue(xml.contains("EMP-9"));

		Interface back = (Interface) ObjectXMLMapper.toObject(xml);
		assertEquals(request.getEmployeeInterface().getSearchRequest().getKey(),
				back.getEmployeeInterface().getSearchRequest().getKey());
		assertEquals(xml, ObjectXMLMapper.toXML(back));
	}

	@Test
	public void genericInterfaceRequestSurvivesRoundTrip() {
		Item item = new Item();
		item.setItemCode("IT-9");
		GenericInterface request = builder.createProduct(Collections.singletonList(item));
		String xml = ObjectXMLMapper.toXML(request);
		assertNotNull(xml);
		assertTrue(xml.startsWith("<GenericInterface>"));

		GenericInterface back = ObjectXMLMapper.toObject(xml, GenericInterface.class);
		Item itemBack = (Item) back.getBaseEntityType().getBaseOperationType().getBaseEntityDataLists().get(0);
		assertEquals("IT-9", itemBack.getItemCode());
		assertEquals(xml, ObjectXMLMapper.toXML(back));
	}

	@Test
	public void billerCategoryReplyIsRead() {
		Interface reply = (Interface) ObjectXMLMapper.toObject("<Interface><Merchant_Interface><SearchMerchantBillerCategoryRS>"
				+ "<Status_Data><Status_Code>000</Status_Code></Status_Data></SearchMerchantBillerCategoryRS></Merchant_Interface></Interface>");
		assertEquals("000", reply.getMerchantInterface().getSearchMerchantBillerCategoryRS().getStatus().getCode());
	}

	@Test
	public void billerCategoryReplyKeepsTheStatusItIsBuiltWith() {
		SearchMerchantBillerCategoryRS reply = new SearchMerchantBillerCategoryRS(new Status("000", "OK"));
		assertEquals("000", reply.getStatus().getCode());
	}

	@Test
	public void enquiryReplyKeepsEveryOffer() {
		Interface reply = (Interface) ObjectXMLMapper.toObject("<Interface><Transaction_Interface><EnquiryRS>"
				+ "<Offer_Data><Company_Id>11</Company_Id></Offer_Data><Offer_Data><Company_Id>11</Company_Id></Offer_Data>"
				+ "</EnquiryRS></Transaction_Interface></Interface>");
		assertEquals(2, reply.getTransactionInterface().getEnquiryRS().getOffers().size());
	}

	@Test
	public void enquiryReplyReadsInvalidVoucher() {
		Interface reply = (Interface) ObjectXMLMapper.toObject("<Interface><Transaction_Interface><EnquiryRS><Transaction_Data>"
				+ "<Invalid_Voucher_Data><Voucher_Code>V-1</Voucher_Code></Invalid_Voucher_Data>"
				+ "</Transaction_Data></EnquiryRS></Transaction_Interface></Interface>");
		assertEquals("V-1", reply.getTransactionInterface().getEnquiryRS().getTransaction().getInvalidVoucherDatas().get(0).getVoucherCode());
	}

	@Test
	public void employeeReplyReadsATenDigitPhoneNumber() {
		Interface reply = (Interface) ObjectXMLMapper.toObject("<Interface><Employee_Interface><SearchRS><Employee_Data>"
				+ "<Emp_Phone_No>9876543210</Emp_Phone_No></Employee_Data></SearchRS></Employee_Interface></Interface>");
		assertEquals("9876543210", reply.getEmployeeInterface().getSearchResponse().getEmployee().getEmpPhoneNo());
	}

	@Test
	public void updateCustomerRequestKeepsItsSecurityData() {
		String xml = ObjectXMLMapper.toXML(new UpdateCustomerRQ(new SecurityData(), new Customer()));
		assertTrue(xml, xml.contains("<Security_Data"));
	}

	@Test
	public void shiftSearchRequestIsWrittenAsSearch() {
		SearchShiftRQ search = new SearchShiftRQ();
		search.setSearchData(new SearchData());
		String xml = ObjectXMLMapper.toXML(search);
		assertTrue(xml, xml.startsWith("<SearchRQ"));
	}

	@Test
	public void shiftCreateRequestIsWrittenAsCreate() {
		String xml = ObjectXMLMapper.toXML(new CreateShiftRQ());
		assertTrue(xml, xml.startsWith("<CreateRQ"));
	}

	@Test
	public void roleSearchReplyIsWrittenAsRoleSearch() {
		String xml = ObjectXMLMapper.toXML(new SearchRoleRS());
		assertTrue(xml, xml.startsWith("<SearchRoleRS"));
	}
}
