/*
 * Request message for updating a payment confirmation, serialized with Simple XML under the root
 * UpdateConfirmPaymentRQ. The no-arg constructor tags it with its key constant, and callers fill
 * the three optional elements through setters. @Order writes Security_Data first, then the
 * confirmation id, status and comments.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements ={"Security_Data",
        "Payment_Confirmation_Id",
        "status",
        "comments"
})

@Root(name="UpdateConfirmPaymentRQ")
public class UpdateConfirmPaymentRQ extends RequestBase{

    private static final long serialVersionUID = 1L;

    public UpdateConfirmPaymentRQ() {
        this.key = UPDATE_CONFIRM_PAYMENT_RQ;
    }

    // Optional: if the element is absent on read the field stays null, and a null value is left
    // out when writing.
    @Element(name = "Payment_Confirmation_Id", required = false)
    private Integer paymentConfirmationId;

    @Element(name = "status", required = false)
    private String status;

    @Element(name = "comments", required = false)
    private String comments;

    public Integer getPaymentConfirmationId() {
        return paymentConfirmationId;
    }

    public void setPaymentConfirmationId(Integer paymentConfirmationId) {
        this.paymentConfirmationId = paymentConfirmationId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
