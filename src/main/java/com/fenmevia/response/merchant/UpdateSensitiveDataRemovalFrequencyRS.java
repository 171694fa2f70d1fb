/*
 * Status-only reply to updating the sensitive-data removal frequency, serialized by Simple XML as
 * Status_Data under the UpdateSensitiveDataRemovalFrequencyRS root.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"Status_Data"})	
@Root(name = "UpdateSensitiveDataRemovalFrequencyRS")
public class UpdateSensitiveDataRemovalFrequencyRS extends ResponseBase {
    
	public UpdateSensitiveDataRemovalFrequencyRS()
	{
		
	}
    
    public UpdateSensitiveDataRemovalFrequencyRS(Status status) {
		this.status = status;
	}

}
