package com.fenmevia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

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

/** A2..A14: one typed call a reply group, through RealtimeAPIInterface against the ID-server stand-in. */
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
		assertEquals(Status.SUCESS, status.getStatusCode());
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
		CreateOfferRS created = api.createOffer(o, Collections.singletonList(3));
		assertSuccess(created.getStatus());
		assertEquals("OFF-1", created.getOffer().getOfferCode());

		Offer unknown = new Offer();
		unknown.setOfferCode("OFF-2");
		UpdateOfferRS updated = api.updateOffer(unknown, Collections.singletonList(3));
		assertNotEquals(Status.SUCESS, updated.getStatus().getStatusCode());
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
}
