/*
 * Customer enable reply mapped to root EnableRS; it adds only constructors to the inherited
 * customer fields.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="EnableRS")
public class EnableCustomerRS extends CustomerResponseBase implements Serializable {

    public EnableCustomerRS(){
    }

    public EnableCustomerRS(Status status){
        this.status = status;
    }

}
