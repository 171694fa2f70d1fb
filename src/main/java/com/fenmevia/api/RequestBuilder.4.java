package com.fenmevia.api;
import com.fenmevia.ids.vo.BaseOperationType;
import com.fenmevia.request.Interface;
import com.fenmevia.request.merchant.MerchantInterface;
import com.fenmevia.request.merchant.SearchMerchantRQ;
import com.fenmevia.vo.AccountData;
import com.fenmevia.vo.Address;
import com.fenmevia.vo.AddressProof;
import com.fenmevia.vo.CardData;
import com.fenmevia.vo.CardDetails;
import com.fenmevia.vo.Company;
import com.fenmevia.vo.CompanyClassification;
import com.fenmevia.vo.CompanyPreferences;
import com.fenmevia.vo.Customer;
import com.fenmevia.vo.CustomerOrMerchantType;
import com.fenmevia.vo.EmailDetails;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.Image;
import com.fenmevia.vo.LoginData;
import com.fenmevia.vo.Machine;
import com.fenmevia.vo.ManualCard;
import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.OtherAccountData;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Person;
import com.fenmevia.vo.PersonIdentification;
import com.fenmevia.vo.PhoneDetails;
import com.fenmevia.vo.SearchData;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to build requests for various operations.
 */
public class RequestBuilder implements APIConstants {

    /**
     * These settings are read each time a request is built by setSecurityData. A change made
     * between two builds affects only the later request. A merchantId of -1 or a deviceId of "-1"
     * means the value is left out of the request.
     */
    private Integer appId;
    private String appPwd;
    private String appCode;
    private String apiVersion;
    private String userId;
    private String userPassword;
    private String encryptedAuthToken;
    private Integer merchantId;
    private String deviceId;
    private String applicationVersion;

	/**
	 * Set the security data which consists of authorization information using
	 * either the user ID with the user password or the application ID and
	 * application code with the application password.
	 *
	 * @param request The request object which will have the security data set
	 */
    private void setSecurityData(BaseOperationType request) {
        // The unique data is attached to the security data before it is filled in. The branches
        // below change it through this same reference, so the order of these calls does not
        // matter.
        com.fenmevia.ids.vo.UniqueData uniqueData = new com.fenmevia.ids.vo.UniqueData();
        com.fenmevia.ids.vo.SecurityData securityData = new com.fenmevia.ids.vo.SecurityData();
        securityData.setUniqueData(uniqueData);
        // The auth token, API version, IP address and application version are set on every
        // request, whichever credential path is taken below. Null fields are passed through as
        // they are.
        securityData.setAuthToken(encryptedAuthToken);
        securityData.setApiVersion(apiVersion);

        securityData.setIpAddress(getClientIpAddress());

        // A merchant ID of -1 is treated the same as no value, so the merchant ID is sent only
        // when it is set and is not -1. A caller that wants to leave it out can pass either null
        // or -1.
        if (null != merchantId && -1 != merchantId.intValue()) {
            securityData.setMerchantId(this.merchantId);
        }

        // The device ID follows the same rule as the merchant ID, using the string "-1" as the
        // marker for no value. The check is an exact string match, so " -1" or "-01" would still
        // be sent as a device ID.
        if (null != deviceId && !"-1".equals(deviceId)) {
            securityData.setDeviceId(String.valueOf(deviceId));
        }

        /*
		 * Note: If a user ID is provided, the login data is sent with the user
		 * password. Otherwise the app ID and app code are sent with the app password.
		 */
        if (null == userId || "".equals(userId.trim())) {
            securityData.setPassword(appPwd);
            uniqueData.setApplicationId(appId);
            uniqueData.setApplicationCode(appCode);
        } else {
            // On the login path the application ID and code go inside the login data rather than
            // directly on the unique data. This means both paths still carry the application
            // identity, just in different places.
            com.fenmevia.ids.vo.LoginData loginData = new com.fenmevia.ids.vo.LoginData();
            loginData.setLoginId(userId);
            loginData.setApplicationId(appId);
            loginData.setApplicationCode(appCode);
            uniqueData.setLoginData(loginData);
            // The password field is shared by both paths: it holds the user password here and the
            // app password in the other branch. It is never both, so whoever reads the request
            // cannot tell which kind of password it holds without checking which of the two data
            // shapes is present.
            securityData.setPassword(userPassword);
        }

        securityData.setApplicationVersion(applicationVersion);

        request.setSecurityData(securityData);
    }

	/**
	 * Create a person object. Please see the documentation for the {@link Person}
	 * class to understand the semantics of various attributes.
	 */
    public Person createPerson(String name, String dateOfBirth, String gender, String resident,
            String nationality, List<EmailDetails> email, List<PhoneDetails> phoneDetails) {
        Person person = new Person();
        populatePerson(person, name, dateOfBirth, gender, resident, nationality, email, phoneDetails);
        return person;
    }

	/**
	 * Populate a person object.
	 */
    private void populatePerson(Person person, String name, String dateOfBirth, String gender,
            String resident, String nationality, List<EmailDetails> email,
            List<PhoneDetails> phoneDetails) {
        person.setName(name);
        person.setDateOfBirth(dateOfBirth);
        person.setGender(gender);
        person.setResident(resident);
        person.setNationality(nationality);
        person.setEmail(email);
        person.setPhoneDetails(phoneDetails);
    }

	/**
	 * Create the login data for a person. Please see the documentation for the
	 * {@link LoginData} object to understand the semantics of attributes and
	 * possible values.
	 */
    public void createLoginData(Person person, String loginId, String loginPassword,
            String secretQuestion, String secretAnswer) {
        // Unlike the overload that takes three pairs, this stores one question and answer pair
        // through the constructor. The last constructor argument is always null.
        LoginData loginData = new LoginData(loginId, loginPassword, secretQuestion, secretAnswer, null);
        person.setLoginData(loginData);
    }

	/**
	 * Create the login data for a person with multiple secret questions and answers.
	 * Please see the documentation for the {@link LoginData} object to understand
	 * the semantics of attributes and possible values.
	 */
    public void createLoginData(Person person, String loginId, String loginPassword,
            String secretQuestion1, String secretAnswer1, String secretQuestion2,
            String secretAnswer2, String secretQuestion3, String secretAnswer3) {
        // The three question and answer pairs are added in order 1, 2, 3. Each one is passed on as
        // given, including when it is null.
        LoginData loginData = new LoginData(loginId, loginPassword, null);
        loginData.addSecretQuestionAnswer(secretQuestion1, secretAnswer1);
        loginData.addSecretQuestionAnswer(secretQuestion2, secretAnswer2);
        loginData.addSecretQuestionAnswer(secretQuestion3, secretAnswer3);
        person.setLoginData(loginData);
    }

	/**
	 * Add a phone number of a person. Please see the {@link PhoneDetails} for the
	 * semantics of attributes and their possible values.
	 */
    public void addPhone(Person person, String type, String number, String countryCode,
            String areaCode, String extension) {
        // The phone list is created and stored on the person the first time it is needed, so later
        // calls add to the same list. Entries are always appended, and a duplicate number is added
        // again without any check.
        List<PhoneDetails> phoneList = person.getPhoneDetails();
        if (null == phoneList) {
            phoneList = new ArrayList<>();
            person.setPhoneDetails(phoneList);
        }
        PhoneDetails phone = new PhoneDetails(type, number, countryCode, areaCode, extension);
        phoneList.add(phone);
    }

	/**
	 * Add a phone number of a company. Please see the {@link PhoneDetails} for the
	 * semantics of attributes and their possible values.
	 */
    public void addPhone(Company company, String type, String number, String countryCode,
            String areaCode, String extension) {
        // Same first-use list creation as for a person. Each call appends one more entry to the
        // company's phone list.
        List<PhoneDetails> phoneList = company.getPhoneDetails();
        if (null == phoneList) {
            phoneList = new ArrayList<PhoneDetails>();
            company.setPhoneDetails(phoneList);
        }
        PhoneDetails phone = new PhoneDetails(type, number, countryCode, areaCode, extension);
        phoneList.add(phone);
    }

	/**
	 * Add the email address of a person. Please see the {@link EmailDetails}
	 * object for the semantics of various attributes and their possible values.
	 */
    public void addEmailAddress(Person person, String type, String emailAddress, String category,
            String verificationFlag, String result) {
        // The email list is created on first use and stored back on the person, so repeated calls
        // keep adding to it. Duplicates are not detected.
        List<EmailDetails> emailList = person.getEmail();
        if (null == emailList) {
            emailList = new ArrayList<EmailDetails>();
            person.setEmail(emailList);
        }
        EmailDetails email = new EmailDetails(type, emailAddress, category, verificationFlag, result);
        emailList.add(email);
    }

	/**
	 * Add a home address for a person. If the address proof list is not provided,
	 * pass a null value. Please see the {@link Address} for the semantics of
	 * various attributes and their possible values.
	 */
    public void addHomeAddress(Person person, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        // "H" marks a home address. The work, billing and correspondence helpers use "W", "B" and
        // "C" in the same way.
        addAddress(person, "H", address1, address2, careOf, postcode, city, district, state, country,
                addressProofList);
    }

	/**
	 * Add a work address for a person. If the address proof list is not provided,
	 * pass a null value. Please see the {@link Address} for the semantics of
	 * various attributes and their possible values.
	 */
    public void addWorkAddress(Person person, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        addAddress(person, "W", address1, address2, careOf, postcode, city, district, state, country,
                addressProofList);
    }

	/**
	 * Add a billing address for a person. If the address proof list is not provided,
	 * pass a null value. Please see the {@link Address} for the semantics of
	 * various attributes and their possible values.
	 */
    public void addBillingAddress(Person person, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        addAddress(person, "B", address1, address2, careOf, postcode, city, district, state, country,
                addressProofList);
    }

	/**
	 * Add a correspondence address for a person. If the address proof list is not
	 * provided, pass a null value. Please see the {@link Address} for the semantics
	 * of various attributes and their possible values.
	 */
    public void addCorrespondenceAddress(Person person, String address1, String address2,
            String careOf, String postcode, String city, String district, String state,
            String country, List<AddressProof> addressProofList) {
        addAddress(person, "C", address1, address2, careOf, postcode, city, district, state, country,
                addressProofList);
    }

	/**
	 * Adds an address of a person to the list of addresses. If the address proof
	 * list is not provided, pass a null value. Please see the {@link Address} for
	 * the semantics of various attributes and their possible values.
	 */
    public void addAddress(Person person, String addressType, String address1, String address2,
            String careOf, String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        Address address = createAddress(addressType, address1, address2, careOf, postcode, city, district,
                state, country, addressProofList);
        // The address list is created on first use and stored back on the person. Addresses are
        // appended in call order, so two calls with the same type give two entries of that type.
        List<Address> addressList = person.getAddress();
        if (null == addressList) {
            addressList = new ArrayList<Address>();
            person.setAddress(addressList);
        }
        addressList.add(address);
    }

	/**
	 * Creates an address of a person. If the address proof list is not provided,
	 * pass a null value. Please see the {@link Address} for the semantics of
	 * various attributes and their possible values.
	 */
    public Address createAddress(String addressType, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        Address address = new Address();
        address.setAddressType(addressType);
        address.setAddress1(address1);
        address.setAddress2(address2);
        address.setCareof(careOf);
        // The postcode argument is stored in the pincode field, and careOf is stored in the careof
        // field.
        address.setPincode(postcode);
        address.setCity(city);
        address.setDistrict(district);
        address.setState(state);
        address.setCountry(country);
        address.setAddressProofs(addressProofList);
        return address;
    }

	/**
	 * Updates an address of a person. If the address proof list is not provided,
	 * pass a null value. Please see the {@link Address} for the semantics of
	 * various attributes and their possible values.
	 */
    public void updateAddress(Address address,String address1, String address2,
            String careOf, String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList) {
        // The address type is left unchanged. Every other field is overwritten, so passing null
        // clears it, and the proof list replaces the current one.
        address.setAddress1(address1);
        address.setAddress2(address2);
        address.setCareof(careOf);
        address.setPincode(postcode);
        address.setCity(city);
        address.setDistrict(district);
        address.setState(state);
        address.setCountry(country);
        address.setAddressProofs(addressProofList);
    }

	/**
	 * Update the personal details of a person.
	 * 
	 * @param person
	 *            The person object which contains the update to be performed.
	 * @param name
	 *            The updated full name of the person
	 * @param dateOfBirth
	 *            The updated date of birth of the person
	 * @param gender
	 *            The updated gender of the person
	 * @param resident
	 *            The updated resident status of the person
	 * @param nationality
	 *            The updated nationality of the person
	 * @param email
	 *            The updated email details of the person
	 * @param phoneDetails
	 *            The updated phone details of the person
	 */
    public void updatePerson(Person person, String name, String dateOfBirth, String gender,
            String resident, String nationality, List<EmailDetails> email,
            List<PhoneDetails> phoneDetails) {
        // Every field is overwritten, including with null. Passing null for a field clears it, and
        // the email and phone lists replace the current lists rather than being merged into them.
        populatePerson(person, name, dateOfBirth, gender, resident, nationality, email, phoneDetails);
    }

    /**
     * Adds the left index finger biometric to the person.
     * 
     * @param person
     *            The person object where the biometric is to be added
     * @param data
     *            The biometric data as a string
     * @param format
     *            The format of the biometric data
     */
    public void addLeftIndexFingerBiometric(Person person, String data, String format) {
        // "LIFINGER" and "RIFINGER" are the image types used for the left and right index fingers.
        addFingerprintBiometric(person, data, format, "LIFINGER");
    }

    /**
     * Appends a fingerprint biometric to the person
     * 
     * @param person
     *            The person object where the biometric is to be added
     * @param data
     *            The biometric data as a string
     * @param format
     *            The format of the biometric data
     * @param type
     *            The type of the biometric image
     */
    public void addFingerprintBiometric(Person person, String data, String format, String type) {
        Image image = new Image();
        image.setDataAsString(data);
        image.setType(type);
        image.setFormat(format);
        // Fingerprints share the person's general image list, created on first use. Each call
        // appends one more image, and there is no check for an existing image of the same type.
        List<Image> personImages = person.getImages();
        if (null == personImages) {
            personImages = new ArrayList<Image>();
            person.setImages(personImages);
        }
        personImages.add(image);
    }
    
    /**
	 * Adds the right index finger biometric to the person.
	 * 
	 * @param person
	 *            The person object where the biometric is to be added
	 * @param data
	 *            The biometric data as a string
	 * @param format
	 *            The format of the biometric data
	 */
    public void addRightIndexFingerBiometric(Person person, String data, String format) {
        addFingerprintBiometric(person, data, format, "RIFINGER");
    }

	/**
	 * Add UID identification data for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param uid
	 *            The UID number
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addUIDIdentification(Person person, String uid, String state,
            String country) {
        addIdentification(person, "UID", uid, null, state, country);
    }

	/**
	 * Add passport identification data for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param passport
	 *            The passport number
	 * @param expirationDate
	 *            The expiration date of the passport
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addPassportIdentification(Person person, String passport, String expirationDate,
            String state, String country) {
        addIdentification(person, "PASSPORT", passport, expirationDate, state, country);
    }

	/**
	 * Add driving license identification data for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param driverLicense
	 *            The driving license number
	 * @param expirationDate
	 *            The expiration date of the driving license
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addDrivingLicenseIdentification(Person person, String driverLicense,
            String expirationDate, String state, String country) {
        addIdentification(person, "DRIVING LICENSE", driverLicense, expirationDate, state, country);
    }

	/**
	 * Add ration card identification data for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param rationCard
	 *            The ration card number
	 * @param expirationDate
	 *            The expiration date of the ration card
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addRationCardIdentification(Person person, String rationCard, String expirationDate,
            String state, String country) {
        addIdentification(person, "RATION CARD", rationCard, expirationDate, state, country);
    }

	/**
	 * Add PAN card identification data for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param panCard
	 *            The PAN card number
	 * @param expirationDate
	 *            The expiration date of the PAN card
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addPancardIdentification(Person person, String panCard, String expirationDate,
            String state, String country) {
        addIdentification(person, "PAN CARD", panCard, expirationDate, state, country);
    }

	/**
	 * Adds an identification record to the list of identifications for a person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param identificationType
	 *            The type of identification
	 * @param identificationNumber
	 *            The identification number
	 * @param expirationDate
	 *            The expiration date of the identification
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 */
    public void addIdentification(Person person, String identificationType, String identificationNumber,
            String expirationDate, String state, String country) {
        PersonIdentification identification = new PersonIdentification();
        identification.setIdentificationType(identificationType);
        identification.setIdentificationNumber(identificationNumber);
        // The expiration date is passed as a string. The UID helper always passes null here.
        identification.setExpirationDateAsString(expirationDate);
        identification.setState(state);
        identification.setCountry(country);
        // The identification list is created on first use. Adding the same type twice gives two
        // entries.
        List<PersonIdentification> personIdentificationList = person.getPersonIdentification();
        if (null == personIdentificationList) {
            personIdentificationList = new ArrayList<PersonIdentification>();
            person.setPersonIdentification(personIdentificationList);
        }
        personIdentificationList.add(identification);
    }

	/**
	 * Add identification attachment and data to the list of identifications of a
	 * person.
	 * 
	 * @param person
	 *            The person object where the identification is to be added
	 * @param identificationType
	 *            The type of identification
	 * @param identificationNumber
	 *            The identification number
	 * @param expirationDate
	 *            The expiration date of the identification
	 * @param state
	 *            The state value for the identification
	 * @param country
	 *            The country value for the identification
	 * @param imageData
	 *            The image data of the identification attachment
	 * @param documentType
	 *            The type of the document. Please see the
	 *            {@link Image#getType()} field for more information.
	 * @param documentFormat
	 *            The format of the document. Please see the
	 *            {@link Image#getFormat()} field for more information.
	 */
    public void addIdentification(Person person, String identificationType, String identificationNumber,
            String expirationDate, String state, String country, byte[] imageData,
            String documentType, String documentFormat) {
        PersonIdentification identification = new PersonIdentification();
        identification.setIdentificationType(identificationType);
        identification.setIdentificationNumber(identificationNumber);
        identification.setExpirationDateAsString(expirationDate);
        identification.setState(state);
        identification.setCountry(country);
        // The image is attached only when the data, type and format are all non-null. If any one
        // of them is missing, the identification is still added, but without an image. No error is
        // raised.
        if (null != imageData && null != documentType && null != documentFormat) {
            Image image = new Image();
            image.setType(documentType);
            image.setFormat(documentFormat);
            image.setData(imageData);
            // The images list is created on first use so that the image can be appended to it.
            if (null == identification.getImages()) {
                identification.setImages(new ArrayList<Image>());
            }
            identification.getImages().add(image);
        }
        List<PersonIdentification> personIdentificationList = person.getPersonIdentification();
        if (null == personIdentificationList) {
            personIdentificationList = new ArrayList<PersonIdentification>();
            person.setPersonIdentification(personIdentificationList);
        }
        personIdentificationList.add(identification);
    }

	/**
	 * Add a card record for a customer. Please see the
	 * {@link CardData} for the semantics of various attributes and their
	 * possible values. Please see the {@link Address} for the semantics of various
	 * attributes and their possible values used to describe the billing address of
	 * the card. If the address proof list is not provided, pass a null value.
	 * 
	 * @param customer
	 *            The customer object where the card details are to be added
	 * @param accountNumber
	 *            The card number
	 * @param cardType
	 *            The type of card
	 * @param expirationDate
	 *            The expiration date of the card
	 * @param alias
	 *            An alias name for the card
	 * @param address1
	 *            The address line 1 for the billing address of the card
	 * @param address2
	 *            The address line 2 for the billing address of the card
	 * @param careOf
	 *            The care of information for the billing address of the card
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the card
	 * @param city
	 *            The city value of the billing address of the card
	 * @param district
	 *            The district value for the billing address of the card
	 * @param state
	 *            The state value for the billing address of the card
	 * @param country
	 *            The country value for the billing address of the card
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addCardAccount(Customer customer, String accountNumber, String cardType,
            String expirationDate, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, String updateType, Integer accountId) {
        // The customer and merchant card helpers always pass null for the CVV2 type, the CVV2 and
        // the name on card. Call createCardAccount directly to supply these values.
        FinancialDetails cardAccount = createCardAccount(accountNumber, cardType, expirationDate, alias,
                address1, address2, careOf, postcode, city, district, state, country, addressProofList,
                updateType, accountId, null, null, null /* name on card */);
        // The account list is created on first use and stored back on the customer. Card, bank and
        // other accounts all share this one financial details list.
        List<FinancialDetails> accountList = customer.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            customer.setFinancialDetails(accountList);
        }
        accountList.add(cardAccount);
    }

	/**
	 * Add a card record for a merchant. Please see the
	 * {@link CardData} for the semantics of various attributes and their
	 * possible values. Please see the {@link Address} for the semantics of various
	 * attributes and their possible values used to describe the billing address of
	 * the card. If the address proof list is not provided, pass a null value.
	 * 
	 * @param merchant
	 *            The merchant object where the card details are to be added
	 * @param accountNumber
	 *            The card number
	 * @param cardType
	 *            The type of card
	 * @param expirationDate
	 *            The expiration date of the card
	 * @param alias
	 *            An alias name for the card
	 * @param address1
	 *            The address line 1 for the billing address of the card
	 * @param address2
	 *            The address line 2 for the billing address of the card
	 * @param careOf
	 *            The care of information for the billing address of the card
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the card
	 * @param city
	 *            The city value of the billing address of the card
	 * @param district
	 *            The district value for the billing address of the card
	 * @param state
	 *            The state value for the billing address of the card
	 * @param country
	 *            The country value for the billing address of the card
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addCardAccount(Merchant merchant, String accountNumber, String cardType,
            String expirationDate, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, String updateType, Integer accountId) {
        FinancialDetails cardAccount = createCardAccount(accountNumber, cardType, expirationDate, alias,
                address1, address2, careOf, postcode, city, district, state, country, addressProofList,
                updateType, accountId, null, null, null /* name on card */);
        List<FinancialDetails> accountList = merchant.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            merchant.setFinancialDetails(accountList);
        }
        accountList.add(cardAccount);
    }

	/**
	 * Create the card account object. Please see the {@link FinancialDetails}
	 * object to understand the semantics of various attributes and their possible
	 * values.
	 */
    public FinancialDetails createCardAccount(String accountNumber, String cardType,
            String expirationDate, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, String updateType, Integer accountId, String cvv2Type,
            String cvv2, String nameOnCard) {
        // The card number, expiry, CVV2 values and name on card go into the manual card. That is
        // wrapped in the card details, which are then wrapped in the card data. The type, alias,
        // update type and account ID sit on the outer card data.
        ManualCard manualCard = new ManualCard();
        manualCard.setCardNumber(accountNumber);
        manualCard.setExpirationDateAsString(expirationDate);
        manualCard.setCvv2Type(cvv2Type);
        manualCard.setCvv2(cvv2);
        manualCard.setNameOnCard(nameOnCard);
        CardDetails cardData = new CardDetails();
        cardData.setManualCard(manualCard);
        CardData addCardData = new CardData();
        addCardData.setCardData(cardData);
        addCardData.setCardType(cardType);
        addCardData.setAlias(alias);
        addCardData.setUpdateType(updateType);
        addCardData.setAccountId(accountId);
        FinancialDetails account = new FinancialDetails();
        account.setCardData(addCardData);
        // A billing address of type "B" is always built for a card, even when every address
        // argument is null. It is therefore never absent from the card data.
        Address billingAddress = createAddress("B", address1, address2, careOf, postcode, city, district,
                state, country, addressProofList);
        // The force-pincode flag "Y" is set on every card billing address, with no condition.
        billingAddress.setForcePincodeToSave("Y");
        // The billing address is attached to the card data, not to the financial details object
        // that is returned.
        addCardData.setBillingAddress(billingAddress);
        return account;
    }

	/**
	 * Add a bank account for a customer. Please see the {@link AccountData}
	 * object to understand the semantics of the various attributes and their
	 * possible values. If <code>address1</code> is null or empty, no address
	 * is set on the account.
	 * 
	 * @param customer
	 *            The customer object where the bank account is to be added
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account. Please see the {@link AccountData}
	 *            object.
	 * @param bankIdentifier
	 *            The bank routing number
	 * @param alias
	 *            An alias name for the bank account
	 * @param address1
	 *            The address line 1 for the billing address of the bank account
	 * @param address2
	 *            The address line 2 for the billing address of the bank account
	 * @param careOf
	 *            The care of information for the billing address of the bank account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the bank account
	 * @param city
	 *            The city value of the billing address of the bank account
	 * @param district
	 *            The district value for the billing address of the bank account
	 * @param state
	 *            The state value for the billing address of the bank account
	 * @param country
	 *            The country value for the billing address of the bank account
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addBankAccount(Customer customer, String accountName, String accountNumber,
            String accountType, String bankIdentifier, String alias, String address1,
            String address2, String careOf, String postcode, String city, String district,
            String state, String country, List<AddressProof> addressProofList, String updateType,
            Integer accountId) {
        FinancialDetails bankAccount = createBankAccount(accountName, accountNumber, accountType,
                bankIdentifier, alias, address1, address2, careOf, postcode, city, district, state,
                country, addressProofList, updateType, accountId);
        List<FinancialDetails> accountList = customer.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            customer.setFinancialDetails(accountList);
        }
        accountList.add(bankAccount);
    }

	/**
	 * Add a bank account for a customer. Please see the {@link AccountData}
	 * object to understand the semantics of the various attributes and their
	 * possible values. If <code>address1</code> is null or empty, no address
	 * is set on the account.
	 * 
	 * @param customer
	 *            The customer object where the bank account is to be added
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account. Please see the {@link AccountData}
	 *            object.
	 * @param bankIdentifier
	 *            The bank routing number
	 * @param alias
	 *            An alias name for the bank account
	 * @param address1
	 *            The address line 1 for the billing address of the bank account
	 * @param address2
	 *            The address line 2 for the billing address of the bank account
	 * @param careOf
	 *            The care of information for the billing address of the bank account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the bank account
	 * @param city
	 *            The city value of the billing address of the bank account
	 * @param district
	 *            The district value for the billing address of the bank account
	 * @param state
	 *            The state value for the billing address of the bank account
	 * @param country
	 *            The country value for the billing address of the bank account
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 * @param bankCode
	 * 			  Bank code
	 */
	public void addBankAccount(Customer customer, String accountName, String accountNumber,
			String accountType, String bankIdentifier, String alias, String address1,
			String address2, String careOf, String postcode, String city, String district,
			String state, String country, List<AddressProof> addressProofList, String updateType,
			Integer accountId, String bankCode) {
		FinancialDetails bankAccount = createBankAccount(accountName, accountNumber, accountType,
				bankIdentifier, alias, address1, address2, careOf, postcode, city, district, state,
				country, addressProofList, updateType, accountId, bankCode);
		List<FinancialDetails> accountList = customer.getFinancialDetails();
		if (null == accountList) {
			accountList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(accountList);
		}
		accountList.add(bankAccount);
	}

	/**
	 * Add a bank account for a merchant. Please see the {@link AccountData}
	 * object to understand the semantics of the various attributes and their
	 * possible values. If <code>address1</code> is null or empty, no address
	 * is set on the account.
	 * 
	 * @param merchant
	 *            The merchant object where the bank account is to be added
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account. Please see the {@link AccountData}
	 *            object.
	 * @param bankIdentifier
	 *            The bank routing number
	 * @param alias
	 *            An alias name for the bank account
	 * @param address1
	 *            The address line 1 for the billing address of the bank account
	 * @param address2
	 *            The address line 2 for the billing address of the bank account
	 * @param careOf
	 *            The care of information for the billing address of the bank account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the bank account
	 * @param city
	 *            The city value of the billing address of the bank account
	 * @param district
	 *            The district value for the billing address of the bank account
	 * @param state
	 *            The state value for the billing address of the bank account
	 * @param country
	 *            The country value for the billing address of the bank account
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addBankAccount(Merchant merchant, String accountName, String accountNumber,
            String accountType, String bankIdentifier, String alias, String address1, String address2,
            String careOf, String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, String updateType, Integer accountId) {
        FinancialDetails bankAccount = createBankAccount(accountName, accountNumber, accountType,
                bankIdentifier, alias, address1, address2, careOf, postcode, city, district, state,
                country, addressProofList, updateType, accountId);
        List<FinancialDetails> accountList = merchant.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            merchant.setFinancialDetails(accountList);
        }
        accountList.add(bankAccount);
    }

	/**
	 * Create the bank account. Please see the {@link FinancialDetails} object to
	 * understand the semantics of various attributes and their possible values.
	 */
    public FinancialDetails createBankAccount(String accountName, String accountNumber,
            String accountType, String bankIdentifier, String alias, String address1, String address2,
            String careOf, String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, String updateType, Integer accountId) {
        AccountData accountData = new AccountData();
        accountData.setAccountName(accountName);
        accountData.setAccountNumber(accountNumber);
        accountData.setAccountType(accountType);
        // The bankIdentifier argument is stored as the routing number of the account.
        accountData.setRoutingNumber(bankIdentifier);
        accountData.setAlias(alias);
        accountData.setUpdateType(updateType);
        accountData.setAccountId(accountId);
        FinancialDetails bankAccount = new FinancialDetails();
        bankAccount.setAccountData(accountData);
        // Same address rule as the bank-code overload: address1 must be non-null and non-empty. A
        // whitespace-only value still creates an address. The bank code is never set by this
        // overload.
        if (null != address1 && !"".equals(address1)) {
            Address billingAddress = createAddress("B", address1, address2, careOf, postcode, city,
                    district, state, country, addressProofList);
            // The billing address is marked with the force-pincode flag "Y", as is done for card
            // accounts. The bank-code overload does not set this flag.
            billingAddress.setForcePincodeToSave("Y");
            accountData.setAddress(billingAddress);
        }
        return bankAccount;
    }

	/**
	 * Create the bank account with a bank code. Please see the {@link FinancialDetails} object to
	 * understand the semantics of various attributes and their possible values.
	 */
	public FinancialDetails createBankAccount(String accountName, String accountNumber,
			String accountType, String bankIdentifier, String alias, String address1, String address2,
			String careOf, String postcode, String city, String district, String state, String country,
			List<AddressProof> addressProofList, String updateType, Integer accountId, String bankCode) {
		AccountData accountData = new AccountData();
		accountData.setAccountName(accountName);
		accountData.setAccountNumber(accountNumber);
		accountData.setAccountType(accountType);
		accountData.setRoutingNumber(bankIdentifier);
		accountData.setAlias(alias);
		accountData.setUpdateType(updateType);
		accountData.setAccountId(accountId);

		//Setting bank code
		accountData.setBankCode(bankCode);

		FinancialDetails bankAccount = new FinancialDetails();
		bankAccount.setAccountData(accountData);
		// The address is built only when address1 is non-null and non-empty. A value made only of
		// spaces still counts as present, because it is not trimmed. When address1 is missing, all
		// other address arguments, including the proof list, are dropped.
		if (null != address1 && !"".equals(address1)) {
			Address billingAddress = createAddress("B", address1, address2, careOf, postcode, city,
					district, state, country, addressProofList);
			// Unlike the overload without a bank code, this billing address does not get the
			// force-pincode flag set to "Y". Callers switching between the two overloads will get
			// a different flag on the address.
			accountData.setAddress(billingAddress);
		}
		return bankAccount;
	}


	/**
	 * Add an other type of account for a customer. Please see the
	 * {@link OtherAccountData} for the semantics of various attributes and
	 * their possible values. Please see the {@link Address} for the semantics
	 * of various attributes and their possible values used to describe the
	 * billing address of the account. If the address proof list is not
	 * provided, pass a null value.
	 * 
	 * @param customer
	 *            The customer object where the other type of account details
	 *            are to be added
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account. Please see the
	 *            {@link OtherAccountData} object.
	 * @param alias
	 *            An alias name for the account
	 * @param address1
	 *            The address line 1 for the billing address of the account
	 * @param address2
	 *            The address line 2 for the billing address of the account
	 * @param careOf
	 *            The care of information for the billing address of the account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the account
	 * @param city
	 *            The city value of the billing address of the account
	 * @param district
	 *            The district value for the billing address of the account
	 * @param state
	 *            The state value for the billing address of the account
	 * @param country
	 *            The country value for the billing address of the account
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param providerCompanyId
	 *            The Company Id of the provider of the other account
	 * @param providerCompanyName
	 *            The Company name of the provider of the other account
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addOtherAccount(Customer customer, String accountName, String accountNumber,
            String accountType, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, Integer providerCompanyId, String providerCompanyName,
            String updateType, Integer accountId) {
        FinancialDetails cardAccount = createOtherAccount(accountName, accountNumber, accountType, alias,
                address1, address2, careOf, postcode, city, district, state, country, addressProofList,
                providerCompanyId, providerCompanyName, updateType, accountId);
        List<FinancialDetails> accountList = customer.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            customer.setFinancialDetails(accountList);
        }
        accountList.add(cardAccount);
    }

	public void addOtherAccount(Customer customer, String accountName, String accountNumber,
			String accountType, String alias, Integer providerCompanyId, String providerCompanyName,
			String updateType, Integer accountId) {
		// This customer variant takes no address at all. It delegates to the short
		// createOtherAccount, so the account has no billing address.
		FinancialDetails cardAccount = createOtherAccount(accountName, accountNumber, accountType, alias,
				providerCompanyId, providerCompanyName, updateType, accountId);
		List<FinancialDetails> accountList = customer.getFinancialDetails();
		if (null == accountList) {
			accountList = new ArrayList<FinancialDetails>();
			customer.setFinancialDetails(accountList);
		}
		accountList.add(cardAccount);
	}

	/**
	 * Add an other type of account for a merchant. Please see the
	 * {@link OtherAccountData} for the semantics of various attributes and
	 * their possible values. Please see the {@link Address} for the semantics
	 * of various attributes and their possible values used to describe the
	 * billing address of the account. If the address proof list is not
	 * provided, pass a null value.
	 * 
	 * @param merchant
	 *            The merchant object where the other type of account details
	 *            are to be added
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account. Please see the
	 *            {@link OtherAccountData} object.
	 * @param ignored
	 *            Not used
	 * @param alias
	 *            An alias name for the account
	 * @param address1
	 *            The address line 1 for the billing address of the account
	 * @param address2
	 *            The address line 2 for the billing address of the account
	 * @param careOf
	 *            The care of information for the billing address of the account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the account
	 * @param city
	 *            The city value of the billing address of the account
	 * @param district
	 *            The district value for the billing address of the account
	 * @param state
	 *            The state value for the billing address of the account
	 * @param country
	 *            The country value for the billing address of the account
	 * @param addressProofList
	 *            The list of address proof documents
	 * @param providerCompanyId
	 *            The Company Id of the provider of the other account
	 * @param providerCompanyName
	 *            The Company name of the provider of the other account
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 */
    public void addOtherAccount(Merchant merchant, String accountName, String accountNumber,
            String accountType, String ignored, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addressProofList, Integer providerCompanyId, String providerCompanyName,
            String updateType, Integer accountId) {
        // The ignored argument is never forwarded, so createOtherAccount gets the same values as
        // in the customer variant. The argument is there only to keep the parameter positions.
        FinancialDetails cardAccount = createOtherAccount(accountName, accountNumber, accountType, alias,
                address1, address2, careOf, postcode, city, district, state, country, addressProofList,
                providerCompanyId, providerCompanyName, updateType, accountId);
        List<FinancialDetails> accountList = merchant.getFinancialDetails();
        if (null == accountList) {
            accountList = new ArrayList<FinancialDetails>();
            merchant.setFinancialDetails(accountList);
        }
        accountList.add(cardAccount);
    }

	/**
	 * Create the other account object. Please see the {@link FinancialDetails}
	 * object to understand the semantics of various attributes and their
	 * possible values.
	 * 
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account.
	 * @param alias
	 *            An alias name for the account
	 * @param address1
	 *            The address line 1 for the billing address of the account
	 * @param address2
	 *            The address line 2 for the billing address of the account
	 * @param careOf
	 *            The care of information for the billing address of the account
	 * @param postcode
	 *            The postcode/PIN code for the billing address of the account
	 * @param city
	 *            The city value of the billing address of the account
	 * @param district
	 *            The district value for the billing address of the account
	 * @param state
	 *            The state value for the billing address of the account
	 * @param country
	 *            The country value for the billing address of the account
	 * @param addrProofList
	 *            The list of address proof documents
	 * @param providerCompanyId
	 *            The Company Id of the provider of the other account
	 * @param providerCompanyName
	 *            The Company name of the provider of the other account
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 * 
	 * @return other account financial details object
	 */
    public FinancialDetails createOtherAccount(String accountName, String accountNumber,
            String accountType, String alias, String address1, String address2, String careOf,
            String postcode, String city, String district, String state, String country,
            List<AddressProof> addrProofList, Integer providerCompanyId, String providerCompanyName,
            String updateType, Integer accountId) {
        OtherAccountData otherAccountData = new OtherAccountData();
        otherAccountData.setAccountType(accountType);
        // The accountNumber argument is stored as the other-accounts ID. No separate account
        // number field is set.
        otherAccountData.setOtherAccountsId(accountNumber);
        otherAccountData.setAccountName(accountName);
        otherAccountData.setAlias(alias);
        otherAccountData.setProviderCompanyId(providerCompanyId);
        otherAccountData.setProviderCompanyName(providerCompanyName);
        otherAccountData.setUpdateType(updateType);
        otherAccountData.setAccountId(accountId);
        FinancialDetails account = new FinancialDetails();
        account.setOtherAccount(otherAccountData);
        // A billing address of type "B" is always attached, even when all address arguments are
        // null. The short overload below is the only way to build an other account with no
        // address.
        Address billingAddress = createAddress("B", address1, address2, careOf, postcode, city, district,
                state, country, addrProofList);
        otherAccountData.setAddress(billingAddress);
        return account;
    }

	/**
	 * Create the other account object. Please see the {@link FinancialDetails}
	 * object to understand the semantics of various attributes and their
	 * possible values.
	 *
	 * @param accountName
	 *            The name of the account
	 * @param accountNumber
	 *            The account number
	 * @param accountType
	 *            The type of the account.
	 * @param alias
	 *            An alias name for the account
	 * @param providerCompanyId
	 *            The Company Id of the provider of the other account
	 * @param providerCompanyName
	 *            The Company name of the provider of the other account
	 * @param updateType
	 *            The update type
	 * @param accountId
	 *            The account ID
	 *
	 * @return other account financial details object
	 */
	public FinancialDetails createOtherAccount(String accountName, String accountNumber,
			String accountType, String alias, Integer providerCompanyId, String providerCompanyName,
			String updateType, Integer accountId) {

		OtherAccountData otherAccountData = new OtherAccountData();
		otherAccountData.setAccountType(accountType);
		otherAccountData.setOtherAccountsId(accountNumber);
		otherAccountData.setAccountName(accountName);
		otherAccountData.setAlias(alias);
		otherAccountData.setProviderCompanyId(providerCompanyId);
		otherAccountData.setProviderCompanyName(providerCompanyName);
		otherAccountData.setUpdateType(updateType);
		otherAccountData.setAccountId(accountId);
		// This overload never sets an address on the other account data.
		FinancialDetails account = new FinancialDetails();
		account.setOtherAccount(otherAccountData);
		return account;
	}

    /**
     * Builds a merchant object for a company.
     * 
     * @param companyName
     *            The name of the company
     * @param emailDetails
     *            The contact e-mail details of the company
     * @param companyCode
     *            The company code
     * @param employeeSize
     *            The size of the company in terms of number of employees
     * @param loginId
     *            The merchant login ID.
     * @param loginPassword
     *            The password to be associated with the login of the merchant.
     * @param merchantCategoryType
     *            The category type of the merchant. See {@link Merchant} for
     *            possible values.
     * @param referenceId
     *            The reference ID of the merchant.
     * @param companyClassificationList
     *            The list of company classifications.
     * @param companyType
     *            The type of company
     * @param companyPreferences
     *            The list of company preferences.
     * @return The merchant object.
     */
    public Merchant createMerchantAsCompany(String companyName, EmailDetails emailDetails,
            String companyCode, String employeeSize, String loginId, String loginPassword,
            String merchantCategoryType, String referenceId, List<CompanyClassification> companyClassificationList,
            String companyType, List<CompanyPreferences> companyPreferences) {
        Company company = createCompany(companyName, emailDetails, companyCode, employeeSize, null,
                companyClassificationList, companyPreferences);
        // Only the company is supplied and the first argument is left null, so the merchant is
        // built as a company rather than as a person.
        CustomerOrMerchantType companyOrPerson = new CustomerOrMerchantType(null, company);
        // Only this variant passes a company type to the merchant. The other company variants
        // always pass null for it, and this one always passes null phone details to the company.
        Merchant merchant = new Merchant(companyOrPerson, null, loginId, loginPassword, referenceId, companyType);
        merchant.setMerchantCategoryType(merchantCategoryType);
        return merchant;
    }

    /**
     * Builds a merchant object for a company with the contact phone details
     * of the company.
     * 
     * @param companyName
     *            The name of the company
     * @param emailDetails
     *            The contact e-mail details of the company
     * @param phoneDetails
     *            the contact phone details of the company
     * @param companyCode
     *            The company code
     * @param employeeSize
     *            The size of the company in terms of number of employees
     * @param loginId
     *            The merchant login ID.
     * @param loginPassword
     *            The password to be associated with the login of the merchant.
     * @param merchantCategoryType
     *            The category type of the merchant. See {@link Merchant} for
     *            possible values.
     * @param referenceId
     *            The reference ID of the merchant.
     * @param companyClassificationList
     *            The list of company classifications.
     * @return The merchant object.
     */
    public Merchant createMerchantAsCompany(String companyName, EmailDetails emailDetails,
            List<PhoneDetails> phoneDetails, String companyCode, String employeeSize,
            String loginId, String loginPassword, String merchantCategoryType, String referenceId,
            List<CompanyClassification> companyClassificationList) {
        Company company = createCompany(companyName, emailDetails, companyCode, employeeSize, phoneDetails,
                companyClassificationList, null);
        CustomerOrMerchantType companyOrPerson = new CustomerOrMerchantType(null, company);
        // The company type is null here; use the variant with a companyType argument when it is
        // needed. Company preferences are also null in this variant.
        Merchant merchant = new Merchant(companyOrPerson, null, loginId, loginPassword, referenceId, null);
        merchant.setMerchantCategoryType(merchantCategoryType);
        return merchant;
    }

    /**
     * Builds a merchant object for a company with the contact phone details
     * and the preferences of the company.
     * 
     * @param companyName
     *            The name of the company
     * @param emailDetails
     *            The contact e-mail details of the company
     * @param phoneDetails
     *            the contact phone details of the company
     * @param companyCode
     *            The company code
     * @param employeeSize
     *            The size of the company in terms of number of employees
     * @param loginId
     *            The merchant login ID.
     * @param loginPassword
     *            The password to be associated with the login of the merchant.
     * @param merchantCategoryType
     *            The category type of the merchant. See {@link Merchant} for
     *            possible values.
     * @param referenceId
     *            The reference ID of the merchant.
     * @param companyClassificationList
     *            The list of company classifications.
     * @param companyPreferences
     *            The list of company preferences for the provided company.
     * @return The merchant object.
     */
    public Merchant createMerchantAsCompany(String companyName, EmailDetails emailDetails,
            List<PhoneDetails> phoneDetails, String companyCode, String employeeSize,
            String loginId, String loginPassword, String merchantCategoryType, String referenceId,
            List<CompanyClassification> companyClassificationList, List<CompanyPreferences> companyPreferences) {
        Company company = createCompany(companyName, emailDetails, companyCode, employeeSize, phoneDetails,
                companyClassificationList, companyPreferences);
        CustomerOrMerchantType companyOrPerson = new CustomerOrMerchantType(null, company);
        Merchant merchant = new Merchant(companyOrPerson, null, loginId, loginPassword, referenceId, null);
        merchant.setMerchantCategoryType(merchantCategoryType);
        return merchant;
    }

    /**
     * Builds the request to search a merchant as company by its merchant ID.
     * 
     * @param superUserMerchantID
     *            The merchant ID to search for.
     * @return The search request.
     */
    public Interface getSearchByMerchantIdRequestForMerchantAsCompany(Integer superUserMerchantID) {
        SearchMerchantRQ request = new SearchMerchantRQ();
        // Security data is attached first, taking the current credential and merchant settings of
        // this builder. If those settings change later, this request keeps the values it had when
        // it was built.
        setSecurityData(request);
        // The search request needs a merchant with a company side even though only the ID is
        // searched on. A placeholder company is built with just a name and no other data to fill
        // that slot.
        CustomerOrMerchantType dummyCompanyOrPerson = new CustomerOrMerchantType(null, new Company("dumy",null,null));
        // The merchant ID to search for goes in the second constructor argument. All login,
        // reference and company type values are left null because the search uses only the ID.
        Merchant merchant = new Merchant(dummyCompanyOrPerson, superUserMerchantID, null, null, null, null);
        SearchData searchData = new SearchData();
        List<ParameterType> additionalDataList = new ArrayList<>();
        searchData.setLstAdditionalData(additionalDataList);
        // This parameter makes the search match on the merchant ID carried by the merchant above.
        // The list is attached to the search data before the entry is added, so the entry becomes
        // part of the request through the shared reference.
        additionalDataList.add(new ParameterType("SEARCH_CRITERIA", "(MERCHANT_ID)", null));
        request.setMerchant(merchant);
        request.setSearchData(searchData);
        // The search request is wrapped in a merchant interface, which is then wrapped in the
        // outer interface. This nesting is the shape in which the request is returned to the
        // caller.
        MerchantInterface merchantInterface = new MerchantInterface();
        merchantInterface.setSearchRQ(request);
        Interface returnValue = new Interface();
        returnValue.setMerchantInterface(merchantInterface);
        return returnValue;
    }

    /**
     * Builds a merchant object for a company with a given merchant ID.
     * 
     * @param id
     *            The merchant ID
     * @param companyName
     *            The name of the company
     * @param emailDetails
     *            The contact e-mail details of the company
     * @param companyCode
     *            The company code
     * @param employeeSize
     *            The size of the company in terms of number of employees
     * @param loginId
     *            The merchant login ID.
     * @param loginPassword
     *            The password to be associated with the login of the merchant.
     * @param merchantCategoryType
     *            The category type of the merchant. See {@link Merchant} for
     *            possible values.
     * @param referenceId
     *            The reference ID of the merchant.
     * @param companyClassificationList
     *            The list of company classifications.
     * @return The merchant object.
     */
    public Merchant createMerchantAsCompany(Integer id, String companyName, EmailDetails emailDetails,
            String companyCode, String employeeSize, String loginId, String loginPassword,
            String merchantCategoryType, String referenceId, List<CompanyClassification> companyClassificationList) {
        Company company = createCompany(companyName, emailDetails, companyCode, employeeSize, null,
                companyClassificationList, null);
        CustomerOrMerchantType companyOrPerson = new CustomerOrMerchantType(null, company);
        // The merchant ID is not passed to the constructor here, where the search request places
        // it. It is applied by the setter below instead, with the same result. The company type is
        // always null in this variant.
        Merchant merchant = new Merchant(companyOrPerson, null, loginId, loginPassword, referenceId, null);
        merchant.setMerchantCategoryType(merchantCategoryType);
        merchant.setMerchantId(id);
        return merchant;
    }

    /**
     * The create request builder operation to create the machine.
     * 
     * @param machineID
     *            The user defined machine Id
     * @param serialNumber
     *            The serial number of the machine.
     * @param platform
     *            The platform value of the machine.
     * @param description
     *            The machine description.
     * @return The request object to create a machine.
     */
    public Interface getCreateRequestForMachine(String machineID, String serialNumber, String platform,
            String description) {
        // The description is set on the machine before it is handed on to build the create
        // request.
        Machine machine = new Machine(machineID, serialNumber, platform);
        machine.setDescription(description);
        return populateDeviceCreateRQ(machine);
    }
}
