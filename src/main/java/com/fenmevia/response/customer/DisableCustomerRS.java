/*
 * Customer disable reply mapped to root DisableRS; it adds only constructors to the inherited
 * customer fields.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="DisableRS")
public class DisableCustomerRS extends CustomerResponseBase implements Serializable {

    public DisableCustomerRS(){
    }

    public DisableCustomerRS(Status status){
        this.status = status;
    }

}
