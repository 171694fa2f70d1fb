package com.fenmevia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenmevia.response.employee.CreateEmployeeRS;
import com.fenmevia.response.employee.SearchEmployeeRS;
import com.fenmevia.response.offer.CreateOfferRS;
import com.fenmevia.response.offer.UpdateOfferRS;
import com.fenmevia.stubs.idserver.IdServerStandIn;
import com.fenmevia.vo.Employee;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One typed call a reply group, through RealtimeAPIInterface against the ID-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeAPIInterfaceTest {

	private IdServerStandIn server;
	private APIInterface api;

	@Before
	public void setUp() throws Exception {
		server = new IdServerStandIn().start(0);
		api = RealtimeAPIInterface.initialize(server.getUrl(), 7, "client-key", "secret", 11, "user", "pwd",
				new RealTarget(server.getUrl()));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static void assertSuccess(Status status) {
		assertNotNull(status);
		assertEquals(Status.SUCESS, status.getCode());
	}

	@Test
	public void employeeCreatedIsFoundByItsCode() {
		Employee e = new Employee();
		e.setEmployeeCode("EMP-1");
		CreateEmployeeRS created = api.createEmployee(e);
		assertSuccess(created.getStatus());

		SearchEmployeeRS found = api.searchByEmployeeCodeForEmployee("EMP-1");
		assertSuccess(found.getStatus());
		assertEquals("EMP-1", found.getEmployee().getEmployeeCode());
	}

	@Test
	public void offerUpdateOfUnknownCodeReturnsFailingStatus() {
		Offer o = new Offer();
		o.setOfferCode("OFF-1");
		o.setCompanyId(11);
		CreateOfferRS created = api.createOffer(o, Collections.singletonList(3));
		assertSuccess(created.getStatus());
		assertEquals("OFF-1", created.getOffer().getOfferCode());

		Offer unknown = new Offer();
		unknown.setOfferCode("OFF-2");
		unknown.setCompanyId(11);
		unknown.setSchedule(new com.fenmevia.vo.Schedule());
		UpdateOfferRS updated = api.updateOffer(unknown, Collections.singletonList(3));
		assertNotEquals(Status.SUCESS, updated.getStatus().getCode());
	}

	@Test
	public void dataListAnswersWithTheParametersSent() {
		List<ParameterType> params = new ArrayList<ParameterType>();
		ParameterType p = new ParameterType();
		p.setParameterName("COUNTRY");
		p.setParameterValue("IN");
		params.add(p);
		com.fenmevia.request.data.GetDataListRS rs = api.getDataList("STATES", params);
		assertSuccess(rs.getStatus());
		assertEquals("COUNTRY", rs.getListData().getFieldNames());
		assertEquals(Collections.singletonList("IN"), rs.getListData().getFieldValues());
	}

	@Test
	public void shiftEnableIsAcknowledged() {
		assertSuccess(api.enableShift("4").getStatus());
	}

	@Test
	public void taskAndLeaveAreCreated() {
		assertSuccess(api.createTask(new com.fenmevia.vo.TaskType()).getStatus());
		com.fenmevia.vo.LeaveType leave = new com.fenmevia.vo.LeaveType();
		leave.setStartDate("2026-01-02");
		leave.setCompany(new com.fenmevia.vo.Company());
		assertSuccess(api.createLeave(leave).getStatus());
	}

	@Test
	public void alertIsCreated() {
		com.fenmevia.vo.Alert alert = new com.fenmevia.vo.Alert();
		alert.setAlertId("AL-1");
		assertSuccess(api.createAlert(alert).getStatus());
	}

	@Test
	public void programCreatedIsFoundByItsCode() {
		com.fenmevia.vo.Program program = new com.fenmevia.vo.Program();
		program.setCode("PR-1");
		program.setName("Points");
		program.setLevel("1");
		assertSuccess(api.createProgram(program, new ArrayList<com.fenmevia.vo.Location>()).getStatus());
		assertSuccess(api.searchProgramByProgramCode("PR-1").getStatus());
	}

	@Test
	public void eventCreatedIsFoundByItsId() {
		com.fenmevia.vo.Event event = new com.fenmevia.vo.Event();
		event.setEventId(3);
		event.setName("Fair");
		assertSuccess(api.createEvent(event).getStatus());
		com.fenmevia.response.event.SearchEventRS found = api.searchEvent(3, null, null, null, null);
		assertSuccess(found.getStatus());
		assertEquals("Fair", found.getEventData().get(0).getName());
	}

	@Test
	public void deviceIsCreated() {
		com.fenmevia.vo.Machine machine = new com.fenmevia.vo.Machine();
		machine.setDeviceId("DEV-1");
		machine.setMerchantId("5");
		com.fenmevia.response.device.CreateDeviceRS rs = api.createDevice(machine);
		assertSuccess(rs.getStatus());
		assertEquals("DEV-1", rs.getMachine().getDeviceId());
	}

	@Test
	public void merchantCreatedIsFoundByItsId() {
		com.fenmevia.vo.Merchant merchant = new com.fenmevia.vo.Merchant();
		merchant.setMerchantId(5);
		merchant.setDba("Corner Shop");
		com.fenmevia.response.merchant.CreateMerchantRS rs = api.createMerchantAsCompany(merchant);
		assertSuccess(rs.getStatus());
		com.fenmevia.response.merchant.SearchMerchantRS found = api.searchByMerchantIdForMerchantAsCompany(rs.getMerchant().getMerchantId());
		assertSuccess(found.getStatus());
		assertEquals("Corner Shop", found.getLstMerchant().get(0).getDba());
	}

	@Test
	public void customerIsCreated() {
		com.fenmevia.vo.Person person = new com.fenmevia.vo.Person();
		person.setName("Asha");
		assertSuccess(api.createCustomer(person, "Asha", "Rao", "HC-1", 11).getStatus());
	}

	@Test
	public void customerSearchWithImagesSendsThePhoneAsPhone() {
		final String[] phone = new String[1];
		server.on("SearchRQ", call -> {
			phone[0] = ((org.w3c.dom.Element) call.request.getElementsByTagName("Phone_Details").item(0)).getTextContent();
			return IdServerStandIn.SUCCESS;
		});
		api.searchCustomerByNamePhoneNumberEmailRequestWithImages("Asha", "5551234", "asha@example.com", null, null);
		assertTrue(phone[0], phone[0].contains("5551234"));
	}

	@Test
	public void personLoginIsAnswered() {
		assertSuccess(api.personLogin("asha", "pwd", "DC-1", "APP", null, "web", "SN-1", 9).getStatus());
	}

	@Test
	public void transactionSearchWithNothingKeptIsNotFound() {
		com.fenmevia.response.transaction.SearchRS rs = api.searchTransactionByCustomerId(9, "2026-01-01", "2026-01-31");
		assertEquals(IdServerStandIn.NOT_FOUND, rs.getStatus().getCode());
	}

	@Test
	public void genericProductCreateIsAnswered() {
		com.fenmevia.ids.vo.Item item = new com.fenmevia.ids.vo.Item();
		item.setItemCode("IT-1");
		com.fenmevia.ids.vo.BaseOperationType rs = api.createProduct(Collections.singletonList(item));
		assertEquals(Status.SUCESS, rs.getStatus().getStatusCode());
	}
}
