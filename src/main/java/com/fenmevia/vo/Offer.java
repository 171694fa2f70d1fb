/*
 * Maps an offer to and from XML through the Simple XML framework. The annotations sit on the
 * fields, so Simple XML reads and writes the fields directly and never calls the getters or
 * setters. Each field becomes one child element of Offer_Data, and the @Order list fixes the
 * sequence in which those children are written. Nested static classes hold the structured parts:
 * the applications an offer may be redeemed from, and the customer criteria with their address,
 * personal-data and proximity entries. Every element except Company_Id is optional. Some list
 * getters create an empty list on first call, while others return the field as stored, which may
 * be null.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The position of a name in this list, not the order in which fields are declared below, decides
 * where its element appears in the written XML. The fields in this class are declared in a quite
 * different sequence, so a new element's place in the output is set here.
 */
@Root(name = "Offer_Data")
@Order(elements = {
		"Offer_Id",
		"Offer_Code",
		"Company_Id",
		"Transaction_Type_Id",
		"Transaction_Type_Name",
		"Offer_On",
		"Offer_Type",
		"Offer_Category",
		"Name",
		"Description",
		"Allow_Multiple",
		"Offer_Status",
		"Offer_Notification",
		"Auto_Launch",
		"Offer_Start_TS",
		"Offer_End_TS",
		"Min_Count",
		"Max_Count",
		"Transaction",
		"Item_Data",
		"Schedule",
		"Billing_Data",
		"Target_Customers",
		"Max_Count_Per_Customer",
		"Offer_Image",
		"Tag_Data",
		"Sharable",
		"Max_Distribution_Count",
		"Redeem_From_Application",
		"Include_Address",
		"Offer_Additional_Data",
		"Merchant_Image",
		"Schedule_Comment",
		"Is_Offer_Code_Required",
		"Creation_Date",
		"Updation_Date",
		"Is_Customer_Code_Required",
		"Special_Offer",
		"Special_Offer_Duration",
		"Last_Search_Date",
		"Item_Store_Point",
		"Apply_Special_Offer_On_App",
		"Offer_SearchData",
		"Customer_Acceptance_Required",
		"Is_Offer_Accepted_By_Customer",
		"Offer_Start_Delivery_TS",
		"StorePoint_Daily_Limit",
		"StorePoint_Amount_Per_Point",
		"StorePoint_Point_Per_Amount",
		"CustomerPoint_Daily_Limit",
		"CustomerPoint_Amount_Per_Point",
		"CustomerPoint_Point_Per_Amount",
		"Merchant_Offer",
		"Store_Point_Multiplier",
		"Customer_Point_Multiplier",
		"Payment_Type",
		"Company_Ids_For_Offer",
		"Target_Merchant"
		})
public class Offer extends VOBase {
	// An explicit version id, so Java serialization does not compute one from the class structure,
	// which changes whenever a field or method is added.
	private static final long serialVersionUID = 8778394548021960576L;

	// Holds an All element followed by any number of Application_Code elements, written in that
	// order inside Redeem_From_Application. There is no setter for the list, so code can fill it
	// only through getApplicationCodes.
	@Root(name = "Redeem_From_Application")
	@Order(elements = {"All", "Application_Code" })
	public static class RedeemFromApplication {
		// Kept as unparsed text. Whatever value the XML carries is read and written back
		// unchanged.
		@Element(name = "All", required = false)
		protected String all;
		// An inline list: each code is its own Application_Code element directly under the parent,
		// with no wrapping element. When no code was read, the field stays null until the getter
		// below creates the list.
		@ElementList(entry = "Application_Code", inline = true, name = "Application_Code", required = false, type = String.class)
		protected List<String> applicationCodes;
		/**
		 * Gets the value of the all property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getAll() {
			return all;
		}

		/**
		 * Sets the value of the all property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setAll(String value) {
			this.all = value;
		}

		/**
		 * Gets the value of the applicationCodes property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside this object. This is why there is not a
		 * <CODE>set</CODE> method for the applicationCodes property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getApplicationCodes().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link String }
		 * 
		 * 
		 */
		public List<String> getApplicationCodes() {
			// Creating the list here lets callers add codes without a null check. The returned
			// list is the stored one, so additions made through it are written out with this
			// object.
			if (applicationCodes == null) {
				applicationCodes = new ArrayList<String>();
			}
			return this.applicationCodes;
		}

	}
	/**
	 * Gets the value of the customerPointAmountPerPoint property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getCustomerPointAmountPerPoint() {
		return customerPointAmountPerPoint;
	}

	/**
	 * Sets the value of the customerPointAmountPerPoint property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setCustomerPointAmountPerPoint(Double value) {
		this.customerPointAmountPerPoint = value;
	}

	/**
	 * Gets the value of the customerPointDailyLimit property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getCustomerPointDailyLimit() {
		return customerPointDailyLimit;
	}

	/**
	 * Sets the value of the customerPointDailyLimit property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setCustomerPointDailyLimit(Integer value) {
		this.customerPointDailyLimit = value;
	}

	/**
	 * Gets the value of the customerPointPointPerAmount property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getCustomerPointPointPerAmount() {
		return customerPointPointPerAmount;
	}

	/**
	 * Sets the value of the customerPointPointPerAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setCustomerPointPointPerAmount(Integer value) {
		this.customerPointPointPerAmount = value;
	}

	// Each tag is an inline Tag_Data element. Unlike the lazily created lists, getTags returns
	// null when no tag was read or set, so callers must check before iterating.
	@ElementList(entry = "Tag_Data", inline = true, name = "Tag_Data", required = false, type = Tag.class)
	private List<Tag> tags;

	// getOfferImages returns this field as stored, so it is null when no Offer_Image element was
	// read and nothing was set.
	@ElementList(entry = "Offer_Image", inline = true, name = "Offer_Image", required = false, type = Image.class)
	private List<Image> offerImages;
	// Created on demand by getOfferAdditionalData. If setOfferAdditionalData stores null, the next
	// call to that getter stores and returns a fresh empty list.
	@ElementList(entry = "Offer_Additional_Data", inline = true, name = "Offer_Additional_Data", required = false, type = ParameterType.class)
	protected List<ParameterType> offerAdditionalData;
	
	// Company ids held as strings, unlike the Integer companyId. Each entry is written as its own
	// Company_Ids_For_Offer element.
	@ElementList(entry = "Company_Ids_For_Offer", inline = true, name = "Company_Ids_For_Offer", required = false, type = String.class)
	private List<String> companyIdsForOffer;

	public List<Image> getOfferImages() {
		return offerImages;
	}

	// Bound to Merchant_Image elements even though the entries are OfferMerchant objects. The
	// element name in the XML must match the entry value given here, whatever the Java type is
	// called.
	@ElementList(entry = "Merchant_Image", inline = true, name = "Merchant_Image", required = false, type = OfferMerchant.class)
	private List<OfferMerchant> offerMerchants;
	public void setOfferImages(List<Image> offerImages) {
		this.offerImages = offerImages;
	}

	// The field is named transactionCount, but it is read and written as the Transaction element.
	@Element(name = "Transaction", required = false)
	private TransactionCount transactionCount;

	public TransactionCount getTransactionCount() {
		return transactionCount;
	}

	public void setTransactionCount(TransactionCount transactionCount) {
		this.transactionCount = transactionCount;
	}

	@Element(name = "Transaction_Type_Id", required = false)
	private Integer transactionTypeId;

	@Element(name = "Transaction_Type_Name", required = false)
	private String transactionTypeName;

	@Element(name = "Offer_Id", required = false)
	private Integer offerId;

	@Element(name = "Offer_Code", required = false)
	private String offerCode;

	// The only required element of Offer. Reading an Offer_Data without Company_Id fails, and
	// writing an Offer whose companyId is null fails as well.
	@Element(name = "Company_Id", required = true)
	private Integer companyId;

	@Element(name = "Offer_Type", required = false)
	private OfferType offerType;

	@Element(name = "Offer_Category", required = false)
	private String offerCategory;

	@Element(name = "Name", required = false)
	private String name;

	@Element(name = "Description", required = false)
	private String description;

	// Stored as raw text rather than as BooleanType, so reading does not check the value.
	@Element(name = "Allow_Multiple", required = false)
	private String allowMultiple;

	// Listed last in @Order, so it is written after every other element, even though it is
	// declared here among the early fields.
	@Element(name = "Target_Merchant", required = false)
	private String targetMerchant;
	
	public String getTargetMerchant() {
		return targetMerchant;
	}

	public void setTargetMerchant(String targetMerchant) {
		this.targetMerchant = targetMerchant;
	}

	@Element(name = "Offer_Status", required = false)
	private String offerStatus;

	@Element(name = "Offer_Notification", required = false)
	private OfferNotificationOption notificationOption;

	@Element(name = "Offer_On", required = false)
	private OfferOn offerOn;

	@Element(name = "Auto_Launch", required = false)
	private String autoLaunch;

	// Both timestamps are strings and are never parsed in this class. Their format is whatever the
	// XML carries, and nothing here checks that the start comes before the end.
	@Element(name = "Offer_Start_TS", required = false)
	private String offerStartTS;

	@Element(name = "Offer_End_TS", required = false)
	private String offerEndTS;

	// Min_Count and Max_Count are strings, so any text reads successfully. Max_Count_Per_Customer
	// and Max_Distribution_Count are Integers, so a non-numeric value makes reading those two
	// fail.
	@Element(name = "Min_Count", required = false)
	private String minCount;

	@Element(name = "Max_Count", required = false)
	private String maxCount;

	@Element(name = "Item_Data", required = false)
	private Item itemData;

	@Element(name = "Schedule", required = false)
	private com.fenmevia.vo.Schedule schedule;

	@Element(name = "Billing_Data", required = false)
	private BillingData billingData;

	@Element(name = "Target_Customers", required = false)
	private TargetCustomers targetCustomers;

	// Sets the core offer fields in one call. Every field not passed in stays unset: the
	// transaction type, tags, images, redemption apps, flags and point settings remain null, and
	// merchantOffer remains false.
	public Offer(Integer offerId, String offerCode, Integer companyId, OfferType offerType, String offerCategory,
			String name, String description, String allowMultiple, String offerStatus,
			OfferNotificationOption notificationOption, String autoLaunch, String offerStartTS, String offerEndTS,
			String minCount, String maxCount, Item itemData, com.fenmevia.vo.Schedule schedule, BillingData billingData,
			TargetCustomers targetCustomers) {
		this.offerId = offerId;
		this.offerCode = offerCode;
		this.companyId = companyId;
		this.offerType = offerType;
		this.offerCategory = offerCategory;
		this.name = name;
		this.description = description;
		this.allowMultiple = allowMultiple;
		this.offerStatus = offerStatus;
		this.notificationOption = notificationOption;
		this.autoLaunch = autoLaunch;
		this.offerStartTS = offerStartTS;
		this.offerEndTS = offerEndTS;
		this.minCount = minCount;
		this.maxCount = maxCount;
		this.itemData = itemData;
		this.schedule = schedule;
		this.billingData = billingData;
		this.targetCustomers = targetCustomers;
	}

	// Simple XML creates an Offer through this no-arg constructor when reading. All fields start
	// null except merchantOffer, which starts false.
	public Offer() {
	}

	public String getOfferCode() {
		return offerCode;
	}

	public void setOfferCode(String offerCode) {
		this.offerCode = offerCode;
	}

	public OfferType getOfferType() {
		return offerType;
	}

	public void setOfferType(OfferType offerType) {
		this.offerType = offerType;
	}

	public String getOfferCategory() {
		return offerCategory;
	}

	public void setOfferCategory(String offerCategory) {
		this.offerCategory = offerCategory;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAllowMultiple() {
		return allowMultiple;
	}

	public void setAllowMultiple(String allowMultiple) {
		this.allowMultiple = allowMultiple;
	}

	public String getOfferStatus() {
		return offerStatus;
	}

	public void setOfferStatus(String offerStatus) {
		this.offerStatus = offerStatus;
	}

	public OfferNotificationOption getNotificationOption() {
		return notificationOption;
	}

	public void setNotificationOption(OfferNotificationOption notificationOption) {
		this.notificationOption = notificationOption;
	}

	public String getAutoLaunch() {
		return autoLaunch;
	}
	
	
	public void setAutoLaunch(String autoLaunch) {
		this.autoLaunch = autoLaunch;
	}

	public String getOfferStartTS() {
		return offerStartTS;
	}

	public void setOfferStartTS(String offerStartTS) {
		this.offerStartTS = offerStartTS;
	}

	public String getOfferEndTS() {
		return offerEndTS;
	}

	public void setOfferEndTS(String offerEndTS) {
		this.offerEndTS = offerEndTS;
	}

	public String getMinCount() {
		return minCount;
	}

	public void setMinCount(String minCount) {
		this.minCount = minCount;
	}

	public String getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(String maxCount) {
		this.maxCount = maxCount;
	}

	public Item getItemData() {
		return itemData;
	}

	public void setItemData(Item itemData) {
		this.itemData = itemData;
	}

	public com.fenmevia.vo.Schedule getSchedule() {
		return schedule;
	}

	public void setSchedule(com.fenmevia.vo.Schedule schedule) {
		this.schedule = schedule;
	}

	public BillingData getBillingData() {
		return billingData;
	}

	public void setBillingData(BillingData billingData) {
		this.billingData = billingData;
	}

	public TargetCustomers getTargetCustomers() {
		return targetCustomers;
	}

	public void setTargetCustomers(TargetCustomers targetCustomers) {
		this.targetCustomers = targetCustomers;
	}
	
	public Integer getMaxCountPerCustomer() {
		return maxCountPerCustomer;
	}

	public void setMaxCountPerCustomer(Integer maxCountPerCustomer) {
		this.maxCountPerCustomer = maxCountPerCustomer;
	}
	
	// Declared after its accessors; where a field is declared does not affect its place in the
	// output, which @Order decides.
	@Element(name = "Max_Count_Per_Customer", required = false)
	private Integer maxCountPerCustomer;

	public OfferOn getOfferOn() {
		return offerOn;
	}

	public void setOfferOn(OfferOn offerOn) {
		this.offerOn = offerOn;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public BooleanType getSharable() {
		return sharable;
	}

	public void setSharable(BooleanType sharable) {
		this.sharable = sharable;
	}
	
	@Element(name = "Max_Distribution_Count", required = false)
	private Integer maxDistributionCount;

	public Integer getMaxDistributionCount() {
		return maxDistributionCount;
	}

	public void setMaxDistributionCount(Integer maxDistributionCount) {
		this.maxDistributionCount = maxDistributionCount;
	}

	// Null when the element is absent. Its application-code list is created only once
	// getApplicationCodes is called.
	@Element(name = "Redeem_From_Application", required = false)
	private RedeemFromApplication redeemFromApplication;

	public RedeemFromApplication getRedeemFromApplication() {
		return redeemFromApplication;
	}

	public void setRedeemFromApplication(RedeemFromApplication redeemFromApplication) {
		this.redeemFromApplication = redeemFromApplication;
	}
	
	// The field name differs from its element, Offer_Start_Delivery_TS. The getter and setter
	// follow the field name, startDeliveryDate.
	@Element(name = "Offer_Start_Delivery_TS", required = false)
	private String startDeliveryDate;

	public BooleanType getIncludeAddress() {
		return includeAddress;
	}

	public void setIncludeAddress(BooleanType includeAddress) {
		this.includeAddress = includeAddress;
	}

	// BooleanType is used here and for the other yes/no elements below, while Allow_Multiple,
	// Auto_Launch and Special_Offer stay plain strings.
	@Element(name = "Include_Address", required = false)
	private BooleanType includeAddress;

	@Element(name = "Sharable", required = false)
	private BooleanType sharable;

	// Never returns null. When no data was read or set, it creates and stores an empty list, so
	// the returned list is the same one that will be written.
	public List<ParameterType> getOfferAdditionalData() {
		if (offerAdditionalData == null) {
			offerAdditionalData = new ArrayList<ParameterType>();
		}
		return this.offerAdditionalData;
	}

	public List<OfferMerchant> getOfferMerchants() {
		return offerMerchants;
	}

	public void setOfferMerchants(List<OfferMerchant> offerMerchants) {
		this.offerMerchants = offerMerchants;
	}

	public Integer getOfferId() {
		return offerId;
	}

	public void setOfferId(Integer offerId) {
		this.offerId = offerId;
	}

	// Groups the customer criteria of an offer. Address, Personal_Data, Profile_Data, Customer_Id
	// and Client_Customer_Numbers are inline lists, so each entry appears directly inside
	// Target_Customers. The single-valued criteria are plain strings.
	@Root(name = "Target_Customers")
	@Order(elements = {
			"Address",
			"Personal_Data",
			"Profile_Data",
			"In_Connections",
			"All_Khata_Holders",
			"Customer_Id",
			"Customer_Level",
			"Client_Customer_Numbers"
			})
	public static class TargetCustomers {

		// Filled through getAddress, which creates the list when it is null. These getters are
		// final, so a subclass cannot change that lazy creation.
		@ElementList(entry = "Address", inline = true, name = "Address", required = false, type = Address.class)
		private List<Address> address;
		@ElementList(entry = "Personal_Data", inline = true, name = "Personal_Data", required = false, type = PersonalData.class)
		private List<PersonalData> personalData;
		@ElementList(entry = "Profile_Data", inline = true, name = "Profile_Data", required = false, type = ParameterType.class)
		private List<ParameterType> profileData;
		@Element(name = "In_Connections", required = false)
		private String inConnections;
		
		// Returns the stored list, creating an empty one when it is null. Additions made through
		// the result therefore go straight into what will be written.
		public final List<Address> getAddress() {
			if (address == null) {
				address = new ArrayList<Address>();
			}
			return address;
		}

		public final List<PersonalData> getPersonalData() {
			if (personalData == null) {
				personalData = new ArrayList<PersonalData>();
			}
			return personalData;
		}

		public final List<ParameterType> getProfileData() {
			if (profileData == null) {
				profileData = new ArrayList<ParameterType>();
			}
			return profileData;
		}

		public final String getInConnections() {
			return this.inConnections;
		}

		public final void setInConnections(String value) {
			this.inConnections = value;
		}

		// Passing null is accepted. The next getAddress call then replaces it with a new empty
		// list; setPersonalData and setProfileData behave the same way with their getters.
		public void setAddress(List<Address> address) {
			this.address = address;
		}

		public void setPersonalData(List<PersonalData> personalData) {
			this.personalData = personalData;
		}

		public void setProfileData(List<ParameterType> profileData) {
			this.profileData = profileData;
		}
		
		@Element(name = "All_Khata_Holders", required = false)
		private String allKhataHolders;
		
		public String getAllKhataHolders() {
			return allKhataHolders;
		}

		public void setAllKhataHolders(String allKhataHolders) {
			this.allKhataHolders = allKhataHolders;
		}

		// Each id is one Customer_Id element, read as an Integer. A non-numeric entry makes
		// reading fail, and getCustomerIds never returns null.
		@ElementList(entry = "Customer_Id", inline = true, name = "Customer_Id", required = false, type = Integer.class)
		private List<Integer> customerIds;

		public List<Integer> getCustomerIds() {
			if (customerIds == null) {
				customerIds = new ArrayList<Integer>();
			}
			return customerIds;
		}

		// Holds a gender and a start and end date of birth, all as unparsed strings. Nothing
		// checks that Start_DOB precedes End_DOB or that either one is a valid date.
		public static class PersonalData {

			@Element(name = "Gender", required = false)
			private String gender;
			@Element(name = "Start_DOB", required = false)
			private String startDOB;
			@Element(name = "End_DOB", required = false)
			private String endDOB;

			/**
			 * Simple XML needs this no-arg constructor to create instances when reading
			 * Personal_Data elements, because a class that declares another constructor gets no
			 * implicit default one.
			 */
			public PersonalData() {
			}

			public PersonalData(String gender, String startDOB, String endDOB) {
				this.gender = gender;
				this.startDOB = startDOB;
				this.endDOB = endDOB;
			}

			public final String getGender() {
				return gender;
			}

			public final void setGender(String value) {
				this.gender = value;
			}

			public final String getStartDOB() {
				return startDOB;
			}

			public final void setStartDOB(String value) {
				this.startDOB = value;
			}

			public final String getEndDOB() {
				return endDOB;
			}

			public final void setEndDOB(String value) {
				this.endDOB = value;
			}
		}

		// One address criterion. Besides the postal fields, it carries address proofs and
		// proximity ranges. It has no @Order, so the order of its child elements is left to Simple
		// XML.
		public static class Address {

			@Element(name = "Address", required = false)
			private String address;
			@Element(name = "City", required = false)
			private String city;
			@Element(name = "District", required = false)
			private String district;
			@Element(name = "Pincode", required = false)
			private String pincode;
			@Element(name = "State", required = false)
			private String state;
			@Element(name = "Country", required = false)
			private String country;
			@Element(name = "Country_Code", required = false)
			private String countryCode;
			@Element(name = "Address1", required = false)
			private String address1;
			@Element(name = "Address2", required = false)
			private String address2;
			@Element(name = "Address_Type", required = false)
			private String addressType;
			@Element(name = "Careof", required = false)
			private String careof;
			@Element(name = "Force_Pincode_To_Save", required = false)
			private String forcePincodeToSave;
			/**
			 * No type attribute is given, so the entry type comes from the generic
			 * List<AddressProof>. getAddressProofs returns null when there are none, unlike
			 * getProximityRange.
			 */
			@ElementList(name = "Address_Proof", entry = "Address_Proof", inline = true, required = false)
			private List<AddressProof> addressProofs;

			public String getCountryCode() {
				return countryCode;
			}

			public void setCountryCode(String countryCode) {
				this.countryCode = countryCode;
			}

			public String getAddress1() {
				return address1;
			}

			public void setAddress1(String address1) {
				this.address1 = address1;
			}

			public String getAddress2() {
				return address2;
			}

			public void setAddress2(String address2) {
				this.address2 = address2;
			}

			public String getAddressType() {
				return addressType;
			}

			public void setAddressType(String addressType) {
				this.addressType = addressType;
			}

			public String getCareof() {
				return careof;
			}

			public void setCareof(String careof) {
				this.careof = careof;
			}

			public String getForcePincodeToSave() {
				return forcePincodeToSave;
			}

			public void setForcePincodeToSave(String forcePincodeToSave) {
				this.forcePincodeToSave = forcePincodeToSave;
			}

			public List<AddressProof> getAddressProofs() {
				return addressProofs;
			}

			public void setAddressProofs(List<AddressProof> addressProofs) {
				this.addressProofs = addressProofs;
			}

			/**
			 * Sets only the six basic postal fields. The country code, address lines, type,
			 * care-of, the force flag, the proofs and the proximity ranges stay null.
			 */
			public Address(String address, String city, String district, String pincode, String state, String country) {
				this.address = address;
				this.city = city;
				this.district = district;
				this.pincode = pincode;
				this.state = state;
				this.country = country;
			}

			/**
			 * Needed when reading, because declaring the six-argument constructor removes the
			 * implicit no-arg one.
			 */
			public Address() {
			}

			public String getAddress() {
				return address;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public String getCity() {
				return city;
			}

			public void setCity(String city) {
				this.city = city;
			}

			public String getDistrict() {
				return district;
			}

			public void setDistrict(String district) {
				this.district = district;
			}

			public String getPincode() {
				return pincode;
			}

			public void setPincode(String pincode) {
				this.pincode = pincode;
			}

			public String getState() {
				return state;
			}

			public void setState(String state) {
				this.state = state;
			}

			public String getCountry() {
				return country;
			}

			public void setCountry(String country) {
				this.country = country;
			}

			/**
			 * Each range is one ProximityRange element directly inside the Address element.
			 * getProximityRange creates the list when it is null, so callers can add ranges
			 * without a null check.
			 */
			@ElementList(entry = "ProximityRange", inline = true, required = false)
			private List<ProximityRange> proximityRange;
			
			public final List<ProximityRange> getProximityRange() {
				if (proximityRange == null) {
					proximityRange = new ArrayList<ProximityRange>();
				}
				return this.proximityRange;
			}

		}

		// Holds a distance with its unit and a GPS location given as text. The class neither
		// parses the location nor checks the unit.
		public static class ProximityRange {

			public double getDistance() {
				return distance;
			}
			public void setDistance(double distance) {
				this.distance = distance;
			}

			public String getUnit() {
				return unit;
			}
			public void setUnit(String unit) {
				this.unit = unit;
			}
			
			public void setGpsLocation(String gpsLocation) {
				this.gpsLocation = gpsLocation;
			}
			public String getGpsLocation() {
				return gpsLocation;
			}

			/**
			 * A primitive, so an absent Distance reads as 0.0, and a Distance element is written
			 * even when the value was never set.
			 */
			@Element(name = "Distance", required = false)
			private double distance;
			@Element(name = "Gps_Location", required = false)
			private String gpsLocation;
			@Element(name = "Unit", required = false)
			private String unit;

		}

		@Element(name = "Customer_Level", required = false)
		private String customerLevel;

		
		@Element(name = "Enrolled_At", required = false)
		private String enrolledAt;

		public String getCustomerLevel() {
			return customerLevel;
		}

		public void setCustomerLevel(String customerLevel) {
			this.customerLevel = customerLevel;
		}

		public String getEnrolledAt() {
			return this.enrolledAt;
		}

		public void setEnrolledAt(String value) {
			this.enrolledAt = value;
		}

		// Kept as strings, so leading zeros or letters in a number are preserved.
		// getClientCustomerNumbers creates the list on first call.
		@ElementList(entry = "Client_Customer_Numbers", inline = true, name = "Client_Customer_Numbers", required = false, type = String.class)
		private List<String> clientCustomerNumbers;

		public List<String> getClientCustomerNumbers() {
			if (clientCustomerNumbers == null) {
				clientCustomerNumbers = new ArrayList<String>();
			}
			return clientCustomerNumbers;
		}

	}

	public void setScheduleComment(String value) {
		this.scheduleComment = value;
	}

	// A plain text element, written at the Schedule_Comment position in @Order, well after the
	// Schedule element.
	@Element(name = "Schedule_Comment", required = false)
	private String scheduleComment;

	public String getScheduleComment() {
		return this.scheduleComment;
	}

	/**
	 * @return the companyId
	 */
	public Integer getCompanyId() {
		return companyId;
	}

	/**
	 * @param companyId the companyId to set
	 */
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	
	public void setOfferAdditionalData(List<ParameterType> offerAdditionalData) {
		this.offerAdditionalData = offerAdditionalData;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public String getUpdationDate() {
		return updationDate;
	}

	public void setUpdationDate(String updationDate) {
		this.updationDate = updationDate;
	}
	
	@Element(name = "Creation_Date", required = false)
	private String creationDate;

	@Element(name = "Updation_Date", required = false)
	private String updationDate;
	
	// Like the other BooleanType fields, it is null when absent, so callers must handle three
	// states: null and the two values of BooleanType.
	@Element(name = "Is_Offer_Code_Required", required = false)
	private BooleanType isOfferCodeRequired;


	public BooleanType getisOfferCodeRequired() {
		return isOfferCodeRequired;
	}

	public void setIsOfferCodeRequired(BooleanType isOfferCodeRequired) {
		this.isOfferCodeRequired = isOfferCodeRequired;
	}

	public BooleanType getIsCustomerCodeRequired() {
		return isCustomerCodeRequired;
	}

	public void setIsCustomerCodeRequired(BooleanType isCustomerCodeRequired) {
		this.isCustomerCodeRequired = isCustomerCodeRequired;
	}

	@Element(name = "Is_Customer_Code_Required", required = false)
	private BooleanType isCustomerCodeRequired;
	
	@Element(name = "Special_Offer", required = false)
	private String specialOffer;
	
	// An Integer, so a non-numeric Special_Offer_Duration makes reading fail. Special_Offer itself
	// stays free text.
	@Element(name = "Special_Offer_Duration", required = false)
	private Integer specialOfferDuration;

	public String getSpecialOffer() {
		return specialOffer;
	}

	public void setSpecialOffer(String specialOffer) {
		this.specialOffer = specialOffer;
	}

	public Integer getSpecialOfferDuration() {
		return specialOfferDuration;
	}

	public void setSpecialOfferDuration(Integer specialOfferDuration) {
		this.specialOfferDuration = specialOfferDuration;
	}
	
	@Element(name = "Last_Search_Date", required = false)
	private String lastSearchDate;

	public String getLastSearchDate() {
		return lastSearchDate;
	}

	public void setLastSearchDate(String lastSearchDate) {
		this.lastSearchDate = lastSearchDate;
	}
	
	@Element(name = "Item_Store_Point", required = false)
	private Integer itemStorePoint;

	public Integer getItemStorePoint() {
		return itemStorePoint;
	}

	public void setItemStorePoint(Integer itemStorePoint) {
		this.itemStorePoint = itemStorePoint;
	}

	@Element(name = "Apply_Special_Offer_On_App", required = false)
	private String applySpecialOfferOnApp;
	public String getApplySpecialOfferOnApp() {
		return applySpecialOfferOnApp;
	}

	public void setApplySpecialOfferOnApp(String applySpecialOfferOnApp) {
		this.applySpecialOfferOnApp = applySpecialOfferOnApp;
	}
	
	// Holds one Offer_SearchData element, not a list, even though the field name is plural.
	@Element(name = "Offer_SearchData", required = false)
	private OfferSearchData offerSearchDatas;

	public OfferSearchData getOfferSearchDatas() {
		return offerSearchDatas;
	}

	public void setOfferSearchDatas(OfferSearchData offerSearchDatas) {
		this.offerSearchDatas = offerSearchDatas;
	}
	
	public BooleanType getCustomerAcceptanceRequired() {
		return customerAcceptanceRequired;
	}

	
	public void setCustomerAcceptanceRequired(BooleanType customerAcceptanceRequired) {
		this.customerAcceptanceRequired = customerAcceptanceRequired;
	}
	
	@Element(name = "Customer_Acceptance_Required", required = false)
	private BooleanType customerAcceptanceRequired;
	
	public BooleanType getIsOfferAcceptedByCustomer() {
		return isOfferAcceptedByCustomer;
	}

	public void setIsOfferAcceptedByCustomer(BooleanType isOfferAcceptedByCustomer) {
		this.isOfferAcceptedByCustomer = isOfferAcceptedByCustomer;
	}

	@Element(name = "Is_Offer_Accepted_By_Customer", required = false)
	private BooleanType isOfferAcceptedByCustomer;

	public String getStartDeliveryDate() {
		return startDeliveryDate;
	}

	public void setStartDeliveryDate(String startDeliveryDate) {
		this.startDeliveryDate = startDeliveryDate;
	}
	
	public Integer getStorePointDailyLimit() {
		return storePointDailyLimit;
	}

	public void setStorePointDailyLimit(Integer storePointDailyLimit) {
		this.storePointDailyLimit = storePointDailyLimit;
	}
	
	public Double getStorePointAmountPerPoint() {
		return storePointAmountPerPoint;
	}

	public void setStorePointAmountPerPoint(Double storePointAmountPerPoint) {
		this.storePointAmountPerPoint = storePointAmountPerPoint;
	}
	
	public Integer getStorePointPointPerAmount() {
		return storePointPointPerAmount;
	}

	public void setStorePointPointPerAmount(Integer storePointPointPerAmount) {
		this.storePointPointPerAmount = storePointPointPerAmount;
	}
	
	// Returns false both when Merchant_Offer was false and when it was absent on reading, because
	// the field is primitive.
	public boolean getMerchantOffer() {
		return merchantOffer;
	}

	public void setMerchantOffer(boolean merchantOffer) {
		this.merchantOffer = merchantOffer;
	}
	
	public Double getStorePointMultiplier() {
		return storePointMultiplier;
	}

	public void setStorePointMultiplier(Double storePointMultiplier) {
		this.storePointMultiplier = storePointMultiplier;
	}
	
	public Double getCustomerPointMultiplier() {
		return customerPointMultiplier;
	}

	public void setCustomerPointMultiplier(Double customerPointMultiplier) {
		this.customerPointMultiplier = customerPointMultiplier;
	}
	
	// Multipliers are nullable Doubles, so an absent element stays null rather than defaulting to
	// 0 or 1.
	@Element(name = "Store_Point_Multiplier", required = false)
	private Double storePointMultiplier;
	
	@Element(name = "Customer_Point_Multiplier", required = false)
	private Double customerPointMultiplier;
	
	// Primitive boolean, never null. Merchant_Offer is therefore always written, as false when it
	// was never set.
	@Element(name = "Merchant_Offer", required = false)
	private boolean merchantOffer;
	
	// Customer points and store points each have three settings: a daily limit, an amount per
	// point and points per amount. Only the amount per point is a Double; the other two are
	// Integers, so a fractional value in them fails to read.
	@Element(name = "CustomerPoint_Daily_Limit", required = false)
	private Integer customerPointDailyLimit;
	
	@Element(name = "CustomerPoint_Amount_Per_Point", required = false)
	private Double customerPointAmountPerPoint;
	
	@Element(name = "CustomerPoint_Point_Per_Amount", required = false)
	private Integer customerPointPointPerAmount;
	
	@Element(name = "StorePoint_Daily_Limit", required = false)
	private Integer storePointDailyLimit;
	
	@Element(name = "StorePoint_Amount_Per_Point", required = false)
	private Double storePointAmountPerPoint;
	
	@Element(name = "StorePoint_Point_Per_Amount", required = false)
	private Integer storePointPointPerAmount;
	
	public Integer getTransactionTypeId() {
		return transactionTypeId;
	}

	public void setTransactionTypeId(Integer transactionTypeId) {
		this.transactionTypeId = transactionTypeId;
	}
	
	public String getTransactionTypeName() {
		return transactionTypeName;
	}

	public void setTransactionTypeName(String transactionTypeName) {
		this.transactionTypeName = transactionTypeName;
	}
	
	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	
	// Returns the field as stored. It is null when no Company_Ids_For_Offer element was read or
	// set.
	public List<String> getCompanyIdsForOffer() {
		return companyIdsForOffer;
	}

	public void setCompanyIdsForOffer(List<String> companyIdsForOffer) {
		this.companyIdsForOffer = companyIdsForOffer;
	}
	
	// The last element in @Order apart from Company_Ids_For_Offer and Target_Merchant, so it is
	// written near the end.
	@Element(name = "Payment_Type", required = false)
	private String paymentType;
	
}
