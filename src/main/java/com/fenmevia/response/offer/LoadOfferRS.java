/*
 * Maps the LoadRS XML reply, which sorts offer codes into three inline lists, one each for loaded,
 * failed and already loaded offers, written after the status. Each getter creates its list on
 * first use, so callers can add codes without checking for null.
 */
package com.fenmevia.response.offer;

import com.fenmevia.response.ResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements= {"Status_Data", "Success_Offer_Code","Failed_Offer_Code","Already_Loaded_Offer_Code"})
@Root(name="LoadRS")
public class LoadOfferRS extends ResponseBase{

	// Inline with entry name Success_Offer_Code, so each code is written as its own sibling
	// element with no wrapper; a list that is still null is omitted.
	@ElementList(entry="Success_Offer_Code", inline = true, name="Success_Offer_Code", type = String.class, required=false)
	private List<String> successOfferCodes;

    @ElementList(entry="Failed_Offer_Code", inline = true, name="Failed_Offer_Code", type = String.class, required=false)
	private List<String> failedOfferCodes ;
    
    @ElementList(entry="Already_Loaded_Offer_Code", inline = true, name="Already_Loaded_Offer_Code", type = String.class, required=false)
	private List<String> alreadyLoadedOfferCodes ;
    
    
	public List<String> getSuccessOfferCodes() {
		if(successOfferCodes == null){		
			successOfferCodes = new ArrayList<String>();
		}
		return successOfferCodes;
	}


	public List<String> getFailedOfferCodes() {
		if(failedOfferCodes == null){
			failedOfferCodes = new ArrayList<String>();
			}
		return failedOfferCodes;
	}


	// Returns the live list, so codes added to it go into the written reply.
	public List<String> getalreadyLoadedOfferCodes() {
		if(alreadyLoadedOfferCodes == null){
			alreadyLoadedOfferCodes = new ArrayList<String>();
		}	
		return alreadyLoadedOfferCodes;
	} 
	
}
