/*
 * Location change reply mapped to root ChangeCurrentLocationRS. It inherits the customer, offer
 * and status fields, and the constructor that takes a status sets the inherited status.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="ChangeCurrentLocationRS")
public class ChangeCurrentLocationRS extends CustomerResponseBase implements Serializable
{

    public ChangeCurrentLocationRS(){
    }

    public ChangeCurrentLocationRS(Status status){
        this.status = status;
    }

}
