/*
 * Maps the ShareRS XML reply, which lists share results per offer in two inline lists, one for
 * successes and one for failures. Each Shares entry holds one offer code and the participants it
 * went to, and each ParticipantData adds an optional error message to the participant type. The
 * list getters at both levels create their lists on first use, so a reply is built by adding to
 * whatever the getters return.
 */
package com.fenmevia.response.offer;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.ParticipantType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements= {"Status_Data", "Success_Shares", "Failed_Shares"})
@Root(name="ShareRS")
public class ShareOfferRS extends ResponseBase{

	// Each Shares entry becomes its own Success_Shares element directly under the root, with no
	// wrapping element.
	@ElementList(entry="Success_Shares", inline = true, name="Success_Shares", type = Shares.class, required=false)
	private List<Shares> successShares;
	
	@ElementList(entry="Failed_Shares", inline = true, name="Failed_Shares", type = Shares.class, required=false)
	private List<Shares> failedShares;

	
	
	public List<Shares> getSuccessShares() {
		if(successShares == null){		
			successShares = new ArrayList<Shares>();
		}
		return successShares;
	}


	public List<Shares> getFailedShares() {
		if(failedShares == null){	
			failedShares = new ArrayList<Shares>();		
		}
		return failedShares;
	}


	// Offer_Code is required, so its code must be set before the entry is written.
	@Order(elements= {"Offer_Code", "Participant_Data"})
	public static class Shares {
		@Element(name="Offer_Code")
		protected String offerCode;

		@ElementList(entry="Participant_Data", inline = true, name="Participant_Data", type = ParticipantData.class, required=false)
		protected List<ParticipantData> participantData;

		
		// No-argument constructor that Simple can use while reading; the participant list stays
		// null until the getter runs.
		public Shares(){
			
		}
		public Shares(String offerCode){
			participantData = new ArrayList<ShareOfferRS.Shares.ParticipantData>();
			this.offerCode	= offerCode;
		}
		
		
		public String getOfferCode() {
			return offerCode;
		}


		public void setOfferCode(String offerCode) {
			this.offerCode = offerCode;
		}


		public List<ParticipantData> getParticipantData() {
			if(participantData == null){
				participantData = new ArrayList<ParticipantData>();	
			}
			return participantData;
		}


		public static class ParticipantData extends ParticipantType{
			@Element(name="Error_Message", required=false)
			protected String errorMessage;
			
			public ParticipantData(){
				
			}
			
		
			public ParticipantData(Integer customerCode, String alias, String emailAddress, Double mobileNo, String phoneNo, String errorMessage){
				super(customerCode, alias, emailAddress, mobileNo, phoneNo );
				this.errorMessage		= errorMessage;
				
			}
			
			/**
			 * Copies only the customer code, alias and email from pt and passes null for the
			 * mobile and phone numbers, so those are dropped; pt must not be null.
			 */
			public ParticipantData(ParticipantType pt, String errorMessage){
				super(pt.getCustomerCode(), pt.getAlias(), pt.getEmail(), null, null);
				this.errorMessage		= errorMessage;
			}


			public String getErrorMessage() {
				return errorMessage;
			}

			public void setErrorMessage(String errorMessage) {
				this.errorMessage = errorMessage;
			}
			
		}

	}

}
