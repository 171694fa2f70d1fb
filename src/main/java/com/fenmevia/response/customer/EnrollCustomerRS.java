/*
 * Customer enroll reply mapped to root EnrollRS; it adds only constructors to the inherited
 * customer fields.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="EnrollRS")
public class EnrollCustomerRS extends CustomerResponseBase implements Serializable {

    public EnrollCustomerRS(){
    }

    public EnrollCustomerRS(Status status){
        this.status = status;
    }
    
}
