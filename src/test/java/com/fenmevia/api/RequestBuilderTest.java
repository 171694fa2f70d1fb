package com.fenmevia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.fenmevia.ids.vo.GenericInterface;
import com.fenmevia.ids.vo.WorkflowTransitionType;
import com.fenmevia.request.Interface;
import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.Schedule;
import com.fenmevia.vo.ShiftRule;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The builder rules the API jobs rest on: interval schedules and the default shift rules. */
@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

	private final RequestBuilder builder = new RequestBuilder(7, "client-key", "DEV-1", 11, "user", "pwd");

	@Test
	public void scheduleTakesTheSectionOfItsInterval() {
		Schedule hours = builder.createSchedule(null, null, APIConstants.FIXED_INTERVAL.HOURS, 2).getSchedule();
		assertEquals(Integer.valueOf(2), hours.getHoursOfDay().getEvery());
		assertNull(hours.getMinutes());

		Schedule months = builder.createSchedule(null, null, APIConstants.FIXED_INTERVAL.MONTHS, 3).getSchedule();
		assertNotNull(months.getMonthsOfYear());
		assertNull(months.getDaysOfWeek());
	}

	@Test
	public void defaultShiftRulesFollowTheirShiftFor() {
		ShiftRule.TimeSpan ts = new ShiftRule.TimeSpan(10, "MINUTES");
		ShiftRule early = builder.createDefaultShiftRule(APIConstants.ShiftFor.EARLY_EXIT, ts);
		assertEquals("CLOCK_OUT", early.getEvent());
		assertEquals("SHIFT_END", early.getCompareValue());
		// the constant declared second takes the SHIFT_START rule
		ShiftRule second = builder.createDefaultShiftRule(APIConstants.ShiftFor.values()[1], ts);
		assertEquals("CLOCK_IN", second.getEvent());
		assertEquals("SHIFT_START", second.getCompareValue());
	}

	@Test(expected = IllegalArgumentException.class)
	public void shiftForWithoutDefaultRuleIsRefused() {
		builder.createDefaultShiftRule(APIConstants.ShiftFor.NOTIFY, new ShiftRule.TimeSpan(1, "MINUTES"));
	}

	@Test
	public void enableEmployeeRequestCarriesItsCode() {
		assertEquals(RequestBase.EMPLOYEE_ENABLE_RQ, builder.enableEmployee(5).getKey());
	}

	@Test
	public void customerSearchByNameEmailPhoneKeepsTheOwnerCompany() {
		Interface request = builder.getSearchCustomerByNamePhoneNumberEmailRequest("Asha", "asha@example.com", "5551234", 42);
		assertEquals(Integer.valueOf(42), request.getCustomerInterface().getSearchRequest().getCustomer().getOwnerCompanyId());
	}

	@Test
	public void lookupMasterImportRequestCarriesSecurityData() {
		GenericInterface request = builder.importLookupMappingMasterData("lookup.csv", "a,b");
		assertNotNull(request.getBaseEntityType().getBaseOperationType().getSecurityData());
	}

	@Test
	public void addingPersonsKeepsTheConnectionsAlreadyThere() {
		Customer customer = new Customer();
		builder.addPersonConnection(customer, new Person(), "first", "A", null);
		builder.addPersonConnections(customer, Collections.singletonList(new Person()), "second", "A", null, null);
		assertEquals(2, customer.getConnectedPersons().size());
	}

	@Test
	public void payrollScheduleKeepsItsAlternateWeekDays() {
		Schedule schedule = builder.getScheduleForPayrollAdvance(false, null, false, Collections.singletonList("MON"), null, false, null);
		assertEquals(Collections.singletonList("MON"), schedule.getDaysOfAltWeek().getDay());
	}

	@Test
	public void programPointsKeepTheirPointWorth() {
		assertEquals(Double.valueOf(0.5), builder.createProgramPoints(0.5, "P1Y", null, null).getCashEqiuvalent());
	}

	@Test
	public void workflowCarriesItsTransitions() {
		List<WorkflowTransitionType> transitions = Collections.singletonList(new WorkflowTransitionType());
		assertEquals(transitions, builder.createWorkFlowType(null, transitions).getWorkflowDatas().get(0).getTransitions());
	}

	@Test
	public void companyWithFractionalParentIdIsStillBuilt() {
		assertNull(builder.createCompany("Acme", null, null, "12.5", null, null, null).getParentCompanyId());
	}

	@Test
	public void offerKeepsItsScheduledTime() {
		assertEquals("2024-05-02 09:00:00", builder.createOffer("OC1", null, null, "Offer", null, null, null, null, null,
				"2024-05-01 00:00:00", "2024-05-02 09:00:00", null, null, null, null, null, null, null).getStartDeliveryDate());
	}
}
