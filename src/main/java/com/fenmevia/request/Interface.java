/*
 * Forms the root XML element of a message, with optional slots for each domain sub-interface plus
 * a Status_Data status block. Attaching a sub-interface through its setter sets the inherited
 * interfaceType to that domain's code and copies the child's key, so a handler can learn both the
 * domain and the operation from the root alone. interfaceNameMap turns a type code back into a
 * readable name. Several children can be set at once, but interfaceType and key describe only the
 * one set last.
 */
package com.fenmevia.request;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.request.customer.CustomerInterface;
import com.fenmevia.request.data.DataInterface;
import com.fenmevia.request.merchant.DeviceInterface;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.transaction.TransactionInterface;
import com.fenmevia.vo.Status;

import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="Interface")
public class Interface extends RequestBase {
	
	/**
	 * Each child element is optional; on parsing, Simple XML fills these fields directly, so
	 * interfaceType and key are not derived from whichever child arrived.
	 */
	@Element(name="Customer_Interface",required=false)
	private CustomerInterface customerInterface;
	@Element(name="Status_Data",required=false)
	private Status status;
	@Element(name="Merchant_Interface",required=false)
	private MerchantInterface merchantInterface;
	@Element(name="Transaction_Interface",required=false)
	private TransactionInterface transactionInterface;
	@Element(name="Device_Interface",required=false)
	private DeviceInterface deviceInterface;
	@Element(name="Person_Interface",required=false)
	private com.fenmevia.request.person.PersonInterface personInterface;
	@Element(name="Employee_Interface",required=false)
	private com.fenmevia.request.employee.EmployeeInterface employeeInterface;
	@Element(name="Offer_Interface",required=false)
	private OfferInterface offerInterface;
	@Element(name="Program_Interface",required=false)
	private ProgramInterface programInterface;
	@Element(name="Data_Interface",required=false)
	private DataInterface dataInterface;
	@Element(name="Alert_Interface",required=false)
	private AlertInterface alertInterface;
	@Element(name="Task_Interface",required=false)
	private TaskInterface taskInterface;
	@Element(name="Leave_Interface",required=false)
	private LeaveInterface leaveInterface;
	@Element(name="Shift_Interface",required=false)
	private ShiftInterface shiftInterface;
	@Element(name="Event_Interface",required=false)
	private EventInterface eventInterface;
	
	/**
	 * These are the type codes stored in interfaceType by the setters below; they step by ten but
	 * are not contiguous, since 230, 250 and 260 are not assigned here, so treat them as
	 * identifiers rather than a range.
	 */
	public static final int TRANSACTION_INTERFACE = 110;
	public static final int MERCHANT_INTERFACE = 120;
	public static final int DEVICE_INTERFACE = 130;
	public static final int CUSTOMER_INTERFACE = 140;
	public static final int PERSON_INTERFACE = 150;
	public static final int OFFER_INTERFACE = 160;
	public static final int PROGRAM_INTERFACE = 170;
	public static final int EMPLOYEE_INTERFACE = 180;
	public static final int ALERT_INTERFACE = 190;
	public static final int DATA_INTERFACE = 200;
	public static final int TASK_INTERFACE = 210;
	public static final int LEAVE_INTERFACE = 220;
	public static final int SHIFT_INTERFACE = 240;
	public static final int EVENT_INTERFACE = 270;

	/**
	 * Maps each of the fourteen codes above to its constant name, for example 190 to
	 * ALERT_INTERFACE; a code with no entry, such as 0, yields null from get. It is built as an
	 * anonymous HashMap subclass and is public, static and mutable, so every caller shares one
	 * instance.
	 */
	public static Map<Integer, String> interfaceNameMap = new HashMap<Integer, String>() {
		{
			put(TRANSACTION_INTERFACE,"TRANSACTION_INTERFACE");
			put(MERCHANT_INTERFACE,"MERCHANT_INTERFACE");
			put(DEVICE_INTERFACE,"DEVICE_INTERFACE");
			put(CUSTOMER_INTERFACE,"CUSTOMER_INTERFACE");
			put(PERSON_INTERFACE,"PERSON_INTERFACE");
			put(OFFER_INTERFACE,"OFFER_INTERFACE");
			put(PROGRAM_INTERFACE,"PROGRAM_INTERFACE");
			put(EMPLOYEE_INTERFACE,"EMPLOYEE_INTERFACE");
			put(ALERT_INTERFACE,"ALERT_INTERFACE");
			put(DATA_INTERFACE,"DATA_INTERFACE");
			put(TASK_INTERFACE,"TASK_INTERFACE");
			put(LEAVE_INTERFACE,"LEAVE_INTERFACE");
			put(SHIFT_INTERFACE,"SHIFT_INTERFACE");
			put(EVENT_INTERFACE,"EVENT_INTERFACE");
		}
	};

	/**
	 * Simple XML needs this no-argument constructor to create the object before filling its
	 * fields.
	 */
	public Interface() {
	}
	/**
	 * This constructor stores the customer child only; unlike setCustomerInterface, it leaves
	 * interfaceType and key unset.
	 */
	public Interface(CustomerInterface customerInterface) {
		this.customerInterface = customerInterface;
	}
	public CustomerInterface getCustomerInterface() {
		return customerInterface;
	}
	/**
	 * Sets the type first, then reads the child's key, then stores the child; a null argument
	 * throws NullPointerException at getKey after interfaceType has already changed. The key is
	 * copied once, so later changes to the child's key are not seen here.
	 */
	public void setCustomerInterface(CustomerInterface customerInterface) {
		HandyLogger.debug("Interface : setCustomerInterface  Interface type set ");
		this.interfaceType = CUSTOMER_INTERFACE;
		this.key = customerInterface.getKey();
		this.customerInterface = customerInterface;
	}
	public Status getStatus() {
		return status;
	}
	/**
	 * Status is stored alone and changes neither interfaceType nor key.
	 */
	public void setStatus(Status status) {
		this.status = status;
	}
	public TransactionInterface getTransactionInterface() {
		return transactionInterface;
	}
	public void setTransactionInterface(TransactionInterface transactionInterface) {
		HandyLogger.debug("Interface : setTransactionInterface  Interface type set ");
		this.interfaceType = TRANSACTION_INTERFACE;
		this.key = transactionInterface.getKey();
		this.transactionInterface = transactionInterface;
	}
	public MerchantInterface getMerchantInterface() {
		return merchantInterface;
	}
	public void setMerchantInterface(MerchantInterface merchantInterface) {
		HandyLogger.debug("Interface : setMerchantInterface  Interface type set ");
		this.interfaceType = MERCHANT_INTERFACE;
		this.key = merchantInterface.getKey();
		this.merchantInterface = merchantInterface;
	}
	public com.fenmevia.request.person.PersonInterface getPersonInterface() {
		return personInterface;
	}

	public void setPersonInterface(com.fenmevia.request.person.PersonInterface personInterface) {
		this.interfaceType = PERSON_INTERFACE;
		this.key = personInterface.getKey();
		this.personInterface = personInterface;
	}
	
	public com.fenmevia.request.employee.EmployeeInterface getEmployeeInterface() {
		return employeeInterface;
	}

	public void setEmployeeInterface(com.fenmevia.request.employee.EmployeeInterface employeeInterface) {
		this.interfaceType = EMPLOYEE_INTERFACE;
		this.key = employeeInterface.getKey();
		this.employeeInterface = employeeInterface;
	}

	public DeviceInterface getDeviceInterface() {
		return deviceInterface;
	}

	public void setDeviceInterface(DeviceInterface deviceInterface) {
		this.interfaceType = DEVICE_INTERFACE;
		this.key = deviceInterface.getKey();
		this.deviceInterface = deviceInterface;
	}

	public OfferInterface getOfferInterface() {
		return offerInterface;
	}

	public void setOfferInterface(OfferInterface offerInterface) {
		this.interfaceType = OFFER_INTERFACE;
		this.key = offerInterface.getKey();
		this.offerInterface = offerInterface;
	}

	public void setDataInterface(DataInterface dataInterface) {
		this.interfaceType = DATA_INTERFACE;
		this.key = dataInterface.getKey();
		this.dataInterface = dataInterface;
	}

	public DataInterface getDataInterface() {
		return dataInterface;
	}

	public AlertInterface getAlertInterface() {
		return alertInterface;
	}

	/**
	 * An AlertInterface must have its operation setter called before it is passed here, because
	 * key is copied now; after alert.setCreateRQ(rq), this sets interfaceType to 190 and key to
	 * ALERT_CREATE_RQ.
	 */
	public void setAlertInterface(AlertInterface alertInterface) {
		this.interfaceType = ALERT_INTERFACE;
		this.key = alertInterface.getKey();
		this.alertInterface = alertInterface;
	}
	
	public ProgramInterface getProgramInterface() {
		return programInterface;
	}

	public void setProgramInterface(ProgramInterface programInterface) {
		this.interfaceType = PROGRAM_INTERFACE;
		this.key = programInterface.getKey();
		this.programInterface = programInterface;
	}

	public TaskInterface getTaskInterface() {
		return taskInterface;
	}

	public void setTaskInterface(TaskInterface taskInterface) {
		this.interfaceType = TASK_INTERFACE;
		this.key = taskInterface.getKey();
		this.taskInterface = taskInterface;
	}
	public LeaveInterface getLeaveInterface() {
		return leaveInterface;
	}
	public void setLeaveInterface(LeaveInterface leaveInterface) {
		this.interfaceType = LEAVE_INTERFACE;
		this.key = leaveInterface.getKey();
		this.leaveInterface = leaveInterface;
	}
	public ShiftInterface getShiftInterface() {
		return shiftInterface;
	}
	/**
	 * The shift and event setters store the child before reading its key, so with null the field
	 * becomes null and interfaceType changes before getKey throws.
	 */
	public void setShiftInterface(ShiftInterface shiftInterface) {
		this.shiftInterface = shiftInterface;
		this.interfaceType = SHIFT_INTERFACE;
		this.key = shiftInterface.getKey();
   	}
	public EventInterface getEventInterface() {
		return eventInterface;
	}
	/**
	 * An EventInterface updates its key only from request setters, so attaching one that holds
	 * only a response copies whatever key it had before.
	 */
	public void setEventInterface(EventInterface eventInterface) {
		this.eventInterface = eventInterface;
		this.interfaceType = EVENT_INTERFACE;
		this.key = eventInterface.getKey();
   	}
	

}
