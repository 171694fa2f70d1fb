/*
 * Groups billing data under an InvoiceData root, on top of the BaseEntityData members. It holds
 * one optional BillingOn and one optional BillingPlan element. These are followed by repeated
 * BillingPlanDetails, CompanyBilling and CompanyInvoice elements.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "InvoiceData")
@Order(elements = {"BillingOn", "BillingPlan", "BillingPlanDetails", "CompanyBilling", "CompanyInvoice"})
public class InvoiceData extends BaseEntityData implements Serializable {

    @Element(name = "BillingOn", required = false)
    private BillingOn billingOn;

    @Element(name = "BillingPlan", required = false)
    private BillingPlan billingPlan;

    // Each list is inline, so its entries appear as repeated sibling elements directly under
    // InvoiceData, in the Order annotation's sequence, with no wrapper. An absent run leaves its
    // list null, not empty, so callers check for null before iterating.
    @ElementList(entry = "BillingPlanDetails", required = false, inline = true)
    private List<BillingPlanDetails> billingPlanDetails;

    @ElementList(entry = "CompanyBilling", required = false, inline = true)
    private List<CompanyBilling> companyBillings;

    @ElementList(entry = "CompanyInvoice", required = false, inline = true)
    private List<CompanyInvoice> companyInvoices;

    public BillingOn getBillingOn() {
        return billingOn;
    }

    public void setBillingOn(BillingOn billingOn) {
        this.billingOn = billingOn;
    }

    public BillingPlan getBillingPlan() {
        return billingPlan;
    }

    public void setBillingPlan(BillingPlan billingPlan) {
        this.billingPlan = billingPlan;
    }

    // The list getters return the stored lists themselves, so edits made through them change this
    // object.
    public List<BillingPlanDetails> getBillingPlanDetails() {
        return billingPlanDetails;
    }

    public void setBillingPlanDetails(List<BillingPlanDetails> billingPlanDetails) {
        this.billingPlanDetails = billingPlanDetails;
    }

    public List<CompanyBilling> getCompanyBillings() {
        return companyBillings;
    }

    public void setCompanyBillings(List<CompanyBilling> companyBillings) {
        this.companyBillings = companyBillings;
    }

    public List<CompanyInvoice> getCompanyInvoices() {
        return companyInvoices;
    }

    public void setCompanyInvoices(List<CompanyInvoice> companyInvoices) {
        this.companyInvoices = companyInvoices;
    }
}
