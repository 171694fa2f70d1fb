/*
 * Holds one company template record as 18 nullable string fields with plain accessors, and
 * converts it to and from JSON. toJSON writes each field under a key spelled exactly like the
 * field, and merge(JSONObject) reads the same keys back, copying a value only when it is non-null.
 * merge(COMPANY_TEMPLATES) applies the same non-null rule between two objects. getPrimaryKey
 * returns the key field's name, while getPrimaryKeyValue returns its value.
 */
package com.fenmevia.inform.db;

import com.fenmevia.apitservicelib.web.GreenDBUtils;

import org.json.JSONObject;

/**
 * No field is required. The two short constructors leave most or all fields null, and neither
 * merge overload ever copies a null, so merge cannot clear a field.
 */
public class COMPANY_TEMPLATES {

	
	
	/**
	 * Key field: getPrimaryKey returns its name and getPrimaryKeyValue returns its value.
	 */
	private String companyTemplatesId;
	private String userId;
	private String templateId;
	private String usedAs;
	private String matchingOrder;
	/**
	 * From here on the field names start with a capital letter, and toJSON and merge use keys
	 * spelled the same way, for example "CompanyId" beside "companyTemplatesId". JSONObject keys
	 * are case-sensitive, so the spelling must match exactly.
	 */
	private String CompanyId;
	private String Country;
	private String State;
	private String TemplateCode;
	private String Side;
	private String DocumentType;
	private String ComponentNames;
	private String CreationDate;
	private String IsFacePresent;
	private String IsMrzPresent;
	private String MrzCode;
	private String UpdateDate;
	private String Version;
	


	
	/**
	 * Leaves every field null, ready for merge or the setters.
	 */
	public COMPANY_TEMPLATES() {
	}
	/**
	 * Sets only the key and leaves the other 17 fields null.
	 */
	public COMPANY_TEMPLATES( String companyTemplatesId) {
	 	this.companyTemplatesId=companyTemplatesId;
	}

	/**
	 * Parameters follow the field declaration order and are all strings, so swapping two arguments
	 * still compiles. For example, the sixth argument becomes CompanyId.
	 */
	public COMPANY_TEMPLATES( String companyTemplatesId,String userId,String templateId,String usedAs,String matchingOrder,String CompanyId,String Country,String State,String TemplateCode,String Side,String DocumentType,String ComponentNames,String CreationDate,String IsFacePresent,String IsMrzPresent,String MrzCode,String UpdateDate,String Version) {
	 this.companyTemplatesId=companyTemplatesId; 	this.userId=userId; 	this.templateId=templateId; 	this.usedAs=usedAs; 	this.matchingOrder=matchingOrder; 	this.CompanyId=CompanyId; 	this.Country=Country; 	this.State=State; 	this.TemplateCode=TemplateCode; 	this.Side=Side; 	this.DocumentType=DocumentType; 	this.ComponentNames=ComponentNames; 	this.CreationDate=CreationDate; 	this.IsFacePresent=IsFacePresent; 	this.IsMrzPresent=IsMrzPresent; 	this.MrzCode=MrzCode; 	this.UpdateDate=UpdateDate; 	this.Version=Version; 	
	}

/**
 * Accessors store and return the reference with no check or conversion. Setting null is allowed,
 * and a null field is left out of toJSON.
 */
public String getCompanyTemplatesId() { 		return companyTemplatesId; 	} public void setCompanyTemplatesId(String companyTemplatesId) { 		this.companyTemplatesId = companyTemplatesId; 	}
public String getUserId() { 		return userId; 	} public void setUserId(String userId) { 		this.userId = userId; 	}
public String getTemplateId() { 		return templateId; 	} public void setTemplateId(String templateId) { 		this.templateId = templateId; 	}
public String getUsedAs() { 		return usedAs; 	} public void setUsedAs(String usedAs) { 		this.usedAs = usedAs; 	}

public String getMatchingOrder() { 		return matchingOrder; 	} public void setMatchingOrder(String matchingOrder) { 		this.matchingOrder = matchingOrder; 	}
public String getCompanyId() { 		return CompanyId; 	} public void setCompanyId(String CompanyId) { 		this.CompanyId = CompanyId; 	}
public String getCountry() { 		return Country; 	} public void setCountry(String Country) { 		this.Country = Country; 	}
public String getState() { 		return State; 	} public void setState(String State) { 		this.State = State; 	}
public String getTemplateCode() { 		return TemplateCode; 	} public void setTemplateCode(String TemplateCode) { 		this.TemplateCode = TemplateCode; 	}
public String getSide() { 		return Side; 	} public void setSide(String Side) { 		this.Side = Side; 	}
public String getDocumentType() { 		return DocumentType; 	} public void setDocumentType(String DocumentType) { 		this.DocumentType = DocumentType; 	}
public String getComponentNames() { 		return ComponentNames; 	} public void setComponentNames(String ComponentNames) { 		this.ComponentNames = ComponentNames; 	}
public String getCreationDate() { 		return CreationDate; 	} public void setCreationDate(String CreationDate) { 		this.CreationDate = CreationDate; 	}
public String getIsFacePresent() { 		return IsFacePresent; 	} public void setIsFacePresent(String IsFacePresent) { 		this.IsFacePresent = IsFacePresent; 	}
public String getIsMrzPresent() { 		return IsMrzPresent; 	} public void setIsMrzPresent(String IsMrzPresent) { 		this.IsMrzPresent = IsMrzPresent; 	}
public String getMrzCode() { 		return MrzCode; 	} public void setMrzCode(String MrzCode) { 		this.MrzCode = MrzCode; 	}
public String getUpdateDate() { 		return UpdateDate; 	} public void setUpdateDate(String UpdateDate) { 		this.UpdateDate = UpdateDate; 	}
public String getVersion() { 		return Version; 	} public void setVersion(String Version) { 		this.Version = Version; 	}

	 
	/*************************************************************************************************
	 * Method : toString() Purpose : provides string equivalent of the template
	 * object with all attributes and their values Parameters : none Returns :
	 * template object information in the string form
	 *************************************************************************************************/
	@Override
	public String toString( ) {

		// Concatenation prints unset fields as the text null, for example " userId:null", so
		// unlike toJSON every field appears whether it is set or not.
		return "COMPANY_TEMPLATES [" + "  companyTemplatesId:" + getCompanyTemplatesId() + " userId:" + getUserId() + " templateId:" + getTemplateId() + " usedAs:" + getUsedAs() + " matchingOrder:" + getMatchingOrder() + " CompanyId:" + getCompanyId() + " Country:" + getCountry() + " State:" + getState() + " TemplateCode:" + getTemplateCode() + " Side:" + getSide() + " DocumentType:" + getDocumentType() + " ComponentNames:" + getComponentNames() + " CreationDate:" + getCreationDate() + " IsFacePresent:" + getIsFacePresent() + " IsMrzPresent:" + getIsMrzPresent() + " MrzCode:" + getMrzCode() + " UpdateDate:" + getUpdateDate() + " Version:" + getVersion() + "]";
	}

	/*************************************************************************************************
	 * Method : toJSON() Purpose : Compile the template information into
	 * JSON format Parameters : none Returns : template object information
	 * as a JSONObject
	 *************************************************************************************************/
	public JSONObject toJSON() throws Exception {
		// JSONObject.put removes the key when the value is null, so unset fields are absent from
		// the result. For example, an object with only companyTemplatesId set to "a" gives
		// {"companyTemplatesId":"a"}.
		JSONObject obj = new JSONObject() ;

		obj.put("companyTemplatesId",getCompanyTemplatesId());
		obj.put("userId",getUserId());
		obj.put("templateId",getTemplateId());
		obj.put("usedAs",getUsedAs());
		obj.put("matchingOrder",getMatchingOrder());
		obj.put("CompanyId",getCompanyId());
		obj.put("Country",getCountry());
		obj.put("State",getState());
		obj.put("TemplateCode",getTemplateCode());
		obj.put("Side",getSide());
		obj.put("DocumentType",getDocumentType());
		obj.put("ComponentNames",getComponentNames());
		obj.put("CreationDate",getCreationDate());
		obj.put("IsFacePresent",getIsFacePresent());
		obj.put("IsMrzPresent",getIsMrzPresent());
		obj.put("MrzCode",getMrzCode());
		obj.put("UpdateDate",getUpdateDate());
		// A field added to the class needs its own put here and matching lines in both merge
		// overloads and toString. Otherwise it is dropped from JSON round trips.
		obj.put("Version",getVersion());

		return obj;
	}

	/*************************************************************************************************
	 * Method : getPrimaryKey() Purpose : provides COMPANY_TEMPLATES class
	 * primary key Parameters : none Returns : COMPANY_TEMPLATES primary key
	 *************************************************************************************************/
	 public String getPrimaryKey() {
		 // Returns the key's field name, not its value. The name must stay equal to the JSON key
		 // that toJSON and merge use for that field.
		 return "companyTemplatesId";
	 }
	 
	 public String getPrimaryKeyValue() {
		// Returns null while the key is unset, as after the no-argument constructor.
		return getCompanyTemplatesId();
	}

	/*************************************************************************************************
	 * Method : merge() Purpose : copy the non null fields of the given data
	 * into this object Parameters : JSON object with template values returns :
	 * none
	 *************************************************************************************************/
	public void merge(JSONObject dataobj) {
		// Each key goes through getJSONString twice, once for the test and once for the value, and
		// a null result leaves the field as it was. For example, with Country "X" set, data for
		// which getJSONString yields null for Country and "Y" for State keeps Country "X" and sets
		// State to "Y".
		if( GreenDBUtils.getJSONString(dataobj,"companyTemplatesId") != null)
					setCompanyTemplatesId(GreenDBUtils.getJSONString(dataobj,"companyTemplatesId"));
		if( GreenDBUtils.getJSONString(dataobj,"userId") != null)
					setUserId(GreenDBUtils.getJSONString(dataobj,"userId"));
		if( GreenDBUtils.getJSONString(dataobj,"templateId") != null)
					setTemplateId(GreenDBUtils.getJSONString(dataobj,"templateId"));
		if( GreenDBUtils.getJSONString(dataobj,"usedAs") != null)
					setUsedAs(GreenDBUtils.getJSONString(dataobj,"usedAs"));
		if( GreenDBUtils.getJSONString(dataobj,"matchingOrder") != null)
					setMatchingOrder(GreenDBUtils.getJSONString(dataobj,"matchingOrder"));
		if( GreenDBUtils.getJSONString(dataobj,"CompanyId") != null)
					setCompanyId(GreenDBUtils.getJSONString(dataobj,"CompanyId"));
		if( GreenDBUtils.getJSONString(dataobj,"Country") != null)
					setCountry(GreenDBUtils.getJSONString(dataobj,"Country"));
		if( GreenDBUtils.getJSONString(dataobj,"State") != null)
					setState(GreenDBUtils.getJSONString(dataobj,"State"));
		if( GreenDBUtils.getJSONString(dataobj,"TemplateCode") != null)
					setTemplateCode(GreenDBUtils.getJSONString(dataobj,"TemplateCode"));
		if( GreenDBUtils.getJSONString(dataobj,"Side") != null)
					setSide(GreenDBUtils.getJSONString(dataobj,"Side"));
		if( GreenDBUtils.getJSONString(dataobj,"DocumentType") != null)
					setDocumentType(GreenDBUtils.getJSONString(dataobj,"DocumentType"));
		if( GreenDBUtils.getJSONString(dataobj,"ComponentNames") != null)
					setComponentNames(GreenDBUtils.getJSONString(dataobj,"ComponentNames"));
		if( GreenDBUtils.getJSONString(dataobj,"CreationDate") != null)
					setCreationDate(GreenDBUtils.getJSONString(dataobj,"CreationDate"));
		if( GreenDBUtils.getJSONString(dataobj,"IsFacePresent") != null)
					setIsFacePresent(GreenDBUtils.getJSONString(dataobj,"IsFacePresent"));
		if( GreenDBUtils.getJSONString(dataobj,"IsMrzPresent") != null)
					setIsMrzPresent(GreenDBUtils.getJSONString(dataobj,"IsMrzPresent"));
		if( GreenDBUtils.getJSONString(dataobj,"MrzCode") != null)
					setMrzCode(GreenDBUtils.getJSONString(dataobj,"MrzCode"));
		if( GreenDBUtils.getJSONString(dataobj,"UpdateDate") != null)
					setUpdateDate(GreenDBUtils.getJSONString(dataobj,"UpdateDate"));
		if( GreenDBUtils.getJSONString(dataobj,"Version") != null)
					setVersion(GreenDBUtils.getJSONString(dataobj,"Version"));
	}

	/*************************************************************************************************
	 * Method : merge() Purpose : copy the non null fields of the given object
	 * into this object Parameters : CompanyTemplate object Returns : none
	 *************************************************************************************************/
	public void merge(COMPANY_TEMPLATES dataobj) {
		// Same rule between two objects: only non-null fields of dataobj overwrite this one, and
		// fields unset in dataobj keep their current values. This includes companyTemplatesId, so
		// a non-null key in dataobj replaces this object's key. dataobj itself must not be null,
		// since the first getter call would throw.
		if( dataobj.getCompanyTemplatesId() != null)
					setCompanyTemplatesId(dataobj.getCompanyTemplatesId());
		if( dataobj.getUserId() != null)
					setUserId(dataobj.getUserId());
		if( dataobj.getTemplateId() != null)
					setTemplateId(dataobj.getTemplateId());
		if( dataobj.getUsedAs() != null)
					setUsedAs(dataobj.getUsedAs());
		if( dataobj.getMatchingOrder() != null)
					setMatchingOrder(dataobj.getMatchingOrder());
		if( dataobj.getCompanyId() != null)
					setCompanyId(dataobj.getCompanyId());
		if( dataobj.getCountry() != null)
					setCountry(dataobj.getCountry());
		if( dataobj.getState() != null)
					setState(dataobj.getState());
		if( dataobj.getTemplateCode() != null)
					setTemplateCode(dataobj.getTemplateCode());
		if( dataobj.getSide() != null)
					setSide(dataobj.getSide());
		if( dataobj.getDocumentType() != null)
					setDocumentType(dataobj.getDocumentType());
		if( dataobj.getComponentNames() != null)
					setComponentNames(dataobj.getComponentNames());
		if( dataobj.getCreationDate() != null)
					setCreationDate(dataobj.getCreationDate());
		if( dataobj.getIsFacePresent() != null)
					setIsFacePresent(dataobj.getIsFacePresent());
		if( dataobj.getIsMrzPresent() != null)
					setIsMrzPresent(dataobj.getIsMrzPresent());
		if( dataobj.getMrzCode() != null)
					setMrzCode(dataobj.getMrzCode());
		if( dataobj.getUpdateDate() != null)
					setUpdateDate(dataobj.getUpdateDate());
		if( dataobj.getVersion() != null)
					setVersion(dataobj.getVersion());
	}
	public void writeToFile( ) {

	}
	public void readFromFile( ) {

	}
	public void deleteFile( ) {

	}
	
 }
