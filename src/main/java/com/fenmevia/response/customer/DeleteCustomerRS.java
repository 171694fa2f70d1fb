/*
 * Customer delete reply mapped to root DeleteRS; it adds only constructors to the inherited
 * customer fields.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="DeleteRS")
public class DeleteCustomerRS  extends CustomerResponseBase implements Serializable {

    public DeleteCustomerRS(){
    }

    public DeleteCustomerRS(Status status){
        this.status = status;
    }

}
