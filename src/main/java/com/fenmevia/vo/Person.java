package com.fenmevia.vo;

import com.fenmevia.vo.Offer.TargetCustomers.Address;

import java.util.ArrayList;
import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Person_Data")
public class Person implements Serializable {

	@Element(name = "Person_Id", required = false)
	private Integer personId;

	@Element(name = "Name", required = false)
	private String name;

	@Element(name = "Date_Of_Birth", required = false)
	private String dateOfBirth;

	@Element(name = "Gender", required = false)
	private String gender;

	@Element(name = "Nationality", required = false)
	private String nationality;

	@Element(name = "Resident", required = false)
	private String resident;

	@ElementList(name = "Address", entry = "Address", inline = true, required = false)
	private List<Address> address;

	@ElementList(name = "Email", entry = "Email", inline = true, required = false)
	private List<EmailDetails> email;

	@ElementList(name = "Phone_Details", entry = "Phone_Details", inline = true, required = false)
	private List<PhoneDetails> phoneDetails;

	@ElementList(name = "Person_Identification", entry = "Person_Identification", inline = true, required = false)
	private List<PersonIdentification> personIdentification;

	@ElementList(name = "Image", entry = "Image", inline = true, required = false)
	private List<Image> images;

	@Element(name = "Login_Data", required = false)
	private LoginData loginData;

	@ElementList(name = "KYC_Data", entry = "KYC_Data", inline = true, required = false)
	private List<KYCData> kycData = new ArrayList<KYCData>();

	public Integer getPersonId() {
		return personId;
	}

	public void setPersonId(Integer personId) {
		this.personId = personId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getResident() {
		return resident;
	}

	public void setResident(String resident) {
		this.resident = resident;
	}

	public List<Address> getAddress() {
		return address;
	}

	public void setAddress(List<Address> address) {
		this.address = address;
	}

	public List<EmailDetails> getEmail() {
		return email;
	}

	public void setEmail(List<EmailDetails> email) {
		this.email = email;
	}

	public List<PhoneDetails> getPhoneDetails() {
		return phoneDetails;
	}

	public void setPhoneDetails(List<PhoneDetails> phoneDetails) {
		this.phoneDetails = phoneDetails;
	}

	public List<PersonIdentification> getPersonIdentification() {
		return personIdentification;
	}

	public void setPersonIdentification(List<PersonIdentification> personIdentification) {
		this.personIdentification = personIdentification;
	}

	public List<Image> getImages() {
		return images;
	}

	public void setImages(List<Image> images) {
		this.images = images;
	}

	public LoginData getLoginData() {
		return loginData;
	}

	public void setLoginData(LoginData loginData) {
		this.loginData = loginData;
	}

	public List<KYCData> getKycData() {
		return kycData;
	}

	public void setKycData(List<KYCData> kycData) {
		this.kycData = kycData;
	}

	@Element(name = "Person_Status", required = false)
	private String personStatus;

	public String getPersonStatus() {
		return personStatus;
	}

	public void setPersonStatus(String personStatus) {
		this.personStatus = personStatus;
	}

	/**
	 * One KYC entry of a person: added (ADD) or updated (UPDATE) through Update_Flag.
	 */
	@Root(name = "KYC_Data")
	public static class KYCData implements Serializable {

		@Element(name = "KYC_ID", required = false)
		private Integer kycID;

		@Element(name = "Service_Id", required = false)
		private Integer serviceId;

		@Element(name = "KYC_Status", required = false)
		private String KYCStatus;

		@Element(name = "KYC_Status_Reason_Code", required = false)
		private String KYCStatusReasonCode;

		@Element(name = "KYC_Status_Reason", required = false)
		private String KYCStatusReason;

		@Element(name = "Update_Flag", required = false)
		private String updateFlag;

		@Element(name = "Use_Existing_Images", required = false)
		private String useExistingImages;

		@Element(name = "Source", required = false)
		private String source;

		public Integer getKycID() {
			return kycID;
		}

		public void setKycID(Integer kycID) {
			this.kycID = kycID;
		}

		public Integer getServiceId() {
			return serviceId;
		}

		public void setServiceId(Integer serviceId) {
			this.serviceId = serviceId;
		}

		public String getKYCStatus() {
			return KYCStatus;
		}

		public void setKYCStatus(String kYCStatus) {
			this.KYCStatus = kYCStatus;
		}

		public String getKYCStatusReasonCode() {
			return KYCStatusReasonCode;
		}

		public void setKYCStatusReasonCode(String kYCStatusReasonCode) {
			this.KYCStatusReasonCode = kYCStatusReasonCode;
		}

		public String getKYCStatusReason() {
			return KYCStatusReason;
		}

		public void setKYCStatusReason(String kYCStatusReason) {
			this.KYCStatusReason = kYCStatusReason;
		}

		public String getUpdateFlag() {
			return updateFlag;
		}

		public void setUpdateFlag(String updateFlag) {
			this.updateFlag = updateFlag;
		}

		public String getUseExistingImages() {
			return useExistingImages;
		}

		public void setUseExistingImages(String useExistingImages) {
			this.useExistingImages = useExistingImages;
		}

		public String getSource() {
			return source;
		}

		public void setSource(String source) {
			this.source = source;
		}
	}
}
