/*
 * Reply to saving the sensitive-data removal frequency. It carries only the inherited status,
 * which Simple XML writes as the one Status_Data element under the
 * SaveSensitiveDataRemovalFrequencyRS root.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"Status_Data"})
@Root(name = "SaveSensitiveDataRemovalFrequencyRS")
public class SaveSensitiveDataRemovalFrequencyRS extends ResponseBase {

	public SaveSensitiveDataRemovalFrequencyRS()
	{
		
	}
	
	public SaveSensitiveDataRemovalFrequencyRS(Status status)
	{
		this.status = status;
	}
}
