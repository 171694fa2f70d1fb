/*
 * Carries search parameters in a Search_Data element: optional start and end timestamps as
 * strings, a functionality code, a multiple-biometric flag, and a list of name/value
 * Additional_Data entries. The timestamp setters also parse their input into the transient
 * startDate and endDate, which Simple XML never writes. Four lookup methods pull named values,
 * such as the search criteria, out of the Additional_Data list.
 */
package com.fenmevia.vo;

import com.fenmevia.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Root(name = "Search_Data")
@Order(elements={"Start_TimeStamp", "End_TimeStamp", "Additional_Data", "Functionality_Code", "Allow_Multiple_Biometric"})
public class SearchData extends VOBase{

	
	private static final long serialVersionUID = 1743916042747249837L;
	// Not serialized; set only by setStartTimestamp or setStartDate, and left null by the
	// constructors, which assign the timestamp strings directly.
	@Transient
	private Date startDate;
	@Transient
	private Date endDate;
	@Element(name = "Start_TimeStamp", required = false)
	private String startTimestamp;
	@Element(name = "End_TimeStamp", required = false)
	private String endTimestamp;
	// Entries appear inline as repeated Additional_Data elements with no wrapper, each one mapped
	// to a ParameterType.
	@ElementList(entry = "Additional_Data", inline = true, name = "Additional_Data", required = false, type = ParameterType.class)
	private List<ParameterType> lstAdditionalData;
	@Element(name = "Functionality_Code", required = false)
	private String functionalityCode;
	@Element(name = "Allow_Multiple_Biometric", required = false)
	private String allowMultipleBiometric;
	
	public String getFunctionalityCode() {
		return functionalityCode;
	}

	public void setFunctionalityCode(String functionalityCode) {
		this.functionalityCode = functionalityCode;
	}

	public SearchData(){}
	
	public SearchData(String startTimestamp, String endTimestamp, String functionalityCode, List<ParameterType> lstAdditionalData) {
		super();
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.functionalityCode = functionalityCode;
		this.lstAdditionalData = lstAdditionalData;
	}
	
	public SearchData(List<ParameterType> lstAdditionalData) {
		super();
		this.lstAdditionalData = lstAdditionalData;
	}

	
	
	public String getStartTimestamp() {
		return startTimestamp;
	}

	// Parses on every call, even for null or an empty string, so startDate is replaced each time;
	// what it becomes for such input depends on DateUtils.getParsedDate.
	public void setStartTimestamp(String startTimestamp) {
		this.startTimestamp = startTimestamp;
		this.startDate = DateUtils.getParsedDate(startTimestamp);
	}

	public String getEndTimestamp() {
		return endTimestamp;
	}

	// Parses only a non-null, non-empty value; for null or "" the string is still stored, but
	// endDate keeps whatever it held before.
	public void setEndTimestamp(String endTimestamp) {
		this.endTimestamp = endTimestamp;
		if (endTimestamp != null && !"".equals(endTimestamp)) {
			this.endDate = DateUtils.getParsedDate(this.endTimestamp);
		}
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public List<ParameterType> getLstAdditionalData() {
		// Creates and stores an empty list on first call, so callers can add entries that will
		// later be serialized; the lookup methods read the field directly and never create it.
		if (lstAdditionalData == null) lstAdditionalData = new ArrayList<ParameterType>();
		return lstAdditionalData;
	}

	public void setLstAdditionalData(List<ParameterType> lstAdditionalData) {
		this.lstAdditionalData = lstAdditionalData;
	}
	
	// Scans the list in order and returns the value of the first entry named SEARCH_CRITERIA in
	// any letter case, skipping null entries and null names. For entries search_criteria=a then
	// SEARCH_CRITERIA=b it returns a. It returns null for a null or empty list or when nothing
	// matches.
	@Transient
	public String getSearchCondition(){
		String r = null;
		if (lstAdditionalData != null && lstAdditionalData.size() > 0 )
		{
			for (ParameterType parameter : lstAdditionalData) 
			{
				if (parameter != null && "SEARCH_CRITERIA".equalsIgnoreCase(parameter.getParameterName()))
				{
					r = parameter.getParameterValue();
					break;
				}
			}
		}
		return r;
	}
	
	// Same first-match, case-insensitive scan as getSearchCondition, but for RETURN_DATA.
	@Transient
	public String getReturnData(){
		String r = null;
		if (lstAdditionalData != null && lstAdditionalData.size() > 0 )
		{
			for (ParameterType parameter : lstAdditionalData) 
			{
				if (parameter != null && "RETURN_DATA".equalsIgnoreCase(parameter.getParameterName()))
				{
					r = parameter.getParameterValue();
					break;
				}
			}
		}
		return r;
	}
	
	// Same first-match, case-insensitive scan as getSearchCondition, but for SEARCH_FILTER.
	@Transient
	public String getSearchFilter(){
		String r = null;
		if (lstAdditionalData != null && lstAdditionalData.size() > 0 )
		{
			for (ParameterType parameter : lstAdditionalData) 
			{
				if (parameter != null && "SEARCH_FILTER".equalsIgnoreCase(parameter.getParameterName()))
				{
					r = parameter.getParameterValue();
					break;
				}
			}
		}
		return r;
	}
	
	// Same first-match, case-insensitive scan as getSearchCondition, but for RESULT_ORDER.
	@Transient
	public String getResultOrder(){
		String r = null;
		if (lstAdditionalData != null && lstAdditionalData.size() > 0 )
		{
			for (ParameterType parameter : lstAdditionalData) 
			{
				if (parameter != null && "RESULT_ORDER".equalsIgnoreCase(parameter.getParameterName()))
				{
					r = parameter.getParameterValue();
					break;
				}
			}
		}
		return r;
	}

	public String getAllowMultipleBiometric() {
		return allowMultipleBiometric;
	}

	public void setAllowMultipleBiometric(String allowMultipleBiometric) {
		this.allowMultipleBiometric = allowMultipleBiometric;
	}
}
