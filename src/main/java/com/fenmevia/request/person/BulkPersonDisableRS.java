/*
 * Response for the bulk disable request. The one-argument constructor presets the status field
 * inherited from PersonResponseBase; the no-argument one leaves it for the deserializer to fill.
 */
package com.fenmevia.request.person;

import com.fenmevia.response.person.PersonResponseBase;
import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "BulkPersonDisableRS")
public class BulkPersonDisableRS extends PersonResponseBase implements Serializable {
	
	 public BulkPersonDisableRS() {
	    }
	    
	    public BulkPersonDisableRS(Status status){
	    	this.status = status;
	    }

}
