/*
 * Groups the ways points can be earned under a Point_Earned element: per transaction, per customer
 * enrollment and per amount, each as an optional nested element. ProgramPoints keeps a list of
 * these. A missing child leaves the matching field null, so callers must check each one before
 * use.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Point_Earned")
public class ProgramPointEarned extends VOBase {

	private static final long serialVersionUID = 1L;

	@Element(name = "Per_Transaction", required = false)
	private ProgramPointsTransaction programPointsTransaction;

	/**
	 * Written as Per_Customer although the type name refers to customer enrollment; the XML
	 * element name, not the field name, is what documents must match.
	 */
	@Element(name = "Per_Customer", required = false)
	private ProgramPointsCustomerEnrollment programPointsCustomerEnrollment;

	@Element(name = "Per_Amount", required = false)
	private ProgramPointsAmount programPointsAmount;

	public ProgramPointsTransaction getProgramPointsTransaction() {
		return programPointsTransaction;
	}

	public void setProgramPointsTransaction(
			ProgramPointsTransaction programPointsTransaction) {
		this.programPointsTransaction = programPointsTransaction;
	}

	public ProgramPointsAmount getProgramPointsAmount() {
		return programPointsAmount;
	}

	public void setProgramPointsAmount(
			ProgramPointsAmount programPointsAmount) {
		this.programPointsAmount = programPointsAmount;
	}

	public ProgramPointsCustomerEnrollment getProgramPointsCustomerEnrollment() {
		return programPointsCustomerEnrollment;
	}

	public void setProgramPointsCustomerEnrollment(
			ProgramPointsCustomerEnrollment programPointsCustomerEnrollment) {
		this.programPointsCustomerEnrollment = programPointsCustomerEnrollment;
	}
	
}
