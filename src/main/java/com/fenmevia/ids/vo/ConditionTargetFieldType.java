/*
 * Holds the settings for one target field of a condition and maps them to and from the
 * ConditionTargetFieldType XML element through Simple XML annotations. Only nine members carry
 * annotations and appear in XML: the condition action, the target value and name,
 * repeatedEntityCopy, disable, the two inline lists and the two repeat-entity actions. Every other
 * field is plain state that the Simple XML persister neither reads nor writes, so it can be set
 * only through its setter. The class has no logic of its own: callers fill it through setters or
 * the persister and read it through getters, and no order of calls is needed.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Fixes the order in which the Simple XML persister writes the listed elements, so ConditionAction
 * comes first and RepeatEnityIdAction last among them. List entries are listed by their entry
 * names, processConditionOnWorkFlowAction and appendSourceArray, because those lists are inline.
 * Each name here refers to an element name declared in an annotation below, so renaming one means
 * changing both places.
 */
@Order(elements = { "ConditionAction",
	    "ConditionTargetFieldValue",
	    "ConditionTargetFieldName",
	    "Disable", "processConditionOnWorkFlowAction","appendSourceArray", "RepeatEnityTypeAction", "RepeatEnityIdAction" })
@Root(name = "ConditionTargetFieldType")
public class ConditionTargetFieldType implements Serializable {

	// This is the only required element: with required = true, the Simple XML persister fails the
	// read when ConditionAction is missing instead of leaving the field null.
	@Element(name = "ConditionAction", required = true)
	private String conditionAction;

	// Optional: when the element is absent the field keeps its default null, so readers of the
	// getter must handle null.
	@Element(name = "ConditionTargetFieldValue", required = false)
	private String conditionTargetFieldValue;

	@Element(name = "ConditionTargetFieldName", required = false)
	private String conditionTargetFieldName;
	
	// No name is given, so the XML element name defaults to the field name repeatedEntityCopy; it
	// is also the one annotated element left out of the @Order list above.
	@Element(required = false)
	private String repeatedEntityCopy;
	
	// This field and every other field without a Simple annotation are skipped by the XML
	// persister, so values set on them are not written to XML and are not filled from it.
	private String conditonselectScreen;
	
	// Optional Disable element, kept as text; the persister applies no yes/no or boolean parsing,
	// so callers interpret the string themselves.
	@Element(name = "Disable", required = false)
	private String disable;

	private String mandatory;

	private String defaultValue;

	private String workFlowName;

	private String regex;

	private String dateFormat;
	
	// Kept as a String like the other numeric-looking settings, so a caller that needs a count
	// must parse it and handle non-numeric or null input.
	private String repeatCount;
	
	private String minmaxValueButton;

	// The slider settings come as value and field-name pairs for min, max and step, each plain
	// text with no XML mapping.
	private String sliderMinValue;

	private String sliderMinValueFieldName;

	private String sliderMaxValue;

	private String sliderMaxValueFieldName;

	private String sliderStepValue;

	private String sliderStepValueFieldName;

	// The substring settings hold start index and length for a length-based cut, and start index,
	// last index and separator for a separator-based cut, plus a destination value and name; all
	// are strings, so any index must be parsed before use.
	private String substringStartIndexValueLength;

	private String substringLengthValueLength;

	private String substringStartIndexValueSeperator;

	private String substringLastIndexValueSeperator;

	private String substringSeperatorValueSeperator;

	private String substringDestinationFieldValue;

	private String substringDestinationFieldName;

	// The append settings keep source and destination as value and name pairs, separate from the
	// appendSourceArraies list further down, which is the part that travels in XML.
	private String appendSourceFieldValue;
	
	private String appendDestinationFieldValue;

	private String appendSourceFieldName;

	private String appendDestinationFieldName;
	
	private String  appendEditFieldValue;

	// The add and subtract settings each pair a value with a field id; only the add side also has
	// a destination value and name.
	private String addValue;
	
	private String addValueFieldID;

	private String addValueDestinationFieldValue;
	
    private String addValueDestinationFieldName;
	
	

	private String subtractValue;
	
	private String subtractValueFieldID;
	
	private String restrict;

	
	
	// Unlike the surrounding fields this holds an ErrorMessageValue object rather than a String,
	// and like them it has no XML annotation.
	private ErrorMessageValue errorMessageValue;

	private String processConditionOnServer;
	
	// Inline list: each ProcessConditionOnWorkFlowAction appears as a direct child element named
	// processConditionOnWorkFlowAction, with no wrapping element. When the XML holds no such child
	// the field stays null, not an empty list.
	@ElementList(entry = "processConditionOnWorkFlowAction", inline = true, required = false)
	private List<ProcessConditionOnWorkFlowAction> processConditionOnWorkFlowActions;
	
	
	private String repeatCountValue;
	
	private String repeatCountButtonName ;
	
	private String multipleExcludeValues;
	
	private String onlineSeriveName;
	
	// Inline list of AppendSourceField entries, each a direct child named appendSourceArray. It
	// stays null when none is present.
	@ElementList(entry = "appendSourceArray", inline = true, required = false)
	private List<AppendSourceField> appendSourceArraies;

	
	// Optional repeat-entity type action; the @Order list places it after the append entries.
	@Element(name = "RepeatEnityTypeAction", required = false)
	private String repeatEnityTypeAction;

	// Optional repeat-entity id action; in the @Order list it is the last element written.
	@Element(name = "RepeatEnityIdAction", required = false)
	private String repeatEnityIdAction;
	
	// The copy settings keep the source and destination as value and name pairs, plus a
	// destination repeating entity. None of them is annotated, so they never come from XML.
	private String copysourcefieldval;
	
	private String copydestinationfieldval;
	
	private String copysourcefieldvalName;

	private String copydestinationfieldName;
	
	private String copyDestinationRepeatingEntity;
	
	// Returns the value read from the required ConditionAction element, or whatever a caller last
	// passed to the setter.
	public String getConditionAction() {
		return conditionAction;
	}

	public void setConditionAction(String conditionAction) {
		this.conditionAction = conditionAction;
	}
	
	public String getConditonselectScreen() {
		return conditonselectScreen;
	}

	public void setConditonselectScreen(String conditonselectScreen) {
		this.conditonselectScreen = conditonselectScreen;
	}

	public String getConditionTargetFieldValue() {
		return conditionTargetFieldValue;
	}

	public void setConditionTargetFieldValue(String conditionTargetFieldValue) {
		this.conditionTargetFieldValue = conditionTargetFieldValue;
	}

	public String getConditionTargetFieldName() {
		return conditionTargetFieldName;
	}

	public void setConditionTargetFieldName(String conditionTargetFieldName) {
		this.conditionTargetFieldName = conditionTargetFieldName;
	}

	public String getMandatory() {
		return mandatory;
	}

	public void setMandatory(String mandatory) {
		this.mandatory = mandatory;
	}

	public String getDisable() {
		return disable;
	}

	public void setDisable(String disable) {
		this.disable = disable;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public ErrorMessageValue getErrorMessageValue() {
		return errorMessageValue;
	}

	public void setErrorMessageValue(ErrorMessageValue errorMessageValue) {
		this.errorMessageValue = errorMessageValue;
	}

	public String getWorkFlowName() {
		return workFlowName;
	}

	public void setWorkFlowName(String workFlowName) {
		this.workFlowName = workFlowName;
	}

	public String getRegex() {
		return regex;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	public String getRestrict() {
		return restrict;
	}

	public void setRestrict(String restrict) {
		this.restrict = restrict;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}
	
	

	public String getRepeatCount() {
		return repeatCount;
	}

	public void setRepeatCount(String repeatCount) {
		this.repeatCount = repeatCount;
	}

	public String getRepeatCountValue() {
		return repeatCountValue;
	}

	public void setRepeatCountValue(String repeatCountValue) {
		this.repeatCountValue = repeatCountValue;
	}

	public String getRepeatCountButtonName() {
		return repeatCountButtonName;
	}

	public void setRepeatCountButtonName(String repeatCountButtonName) {
		this.repeatCountButtonName = repeatCountButtonName;
	}

	public String getProcessConditionOnServer() {
		return processConditionOnServer;
	}

	public void setProcessConditionOnServer(String processConditionOnServer) {
		this.processConditionOnServer = processConditionOnServer;
	}

	public String getAddValue() {
		return addValue;
	}

	public void setAddValue(String addValue) {
		this.addValue = addValue;
	}

	public String getAddValueFieldID() {
		return addValueFieldID;
	}

	public void setAddValueFieldID(String addValueFieldID) {
		this.addValueFieldID = addValueFieldID;
	}

	public String getSubtractValue() {
		return subtractValue;
	}

	public void setSubtractValue(String subtractValue) {
		this.subtractValue = subtractValue;
	}

	public String getSubtractValueFieldID() {
		return subtractValueFieldID;
	}

	public void setSubtractValueFieldID(String subtractValueFieldID) {
		this.subtractValueFieldID = subtractValueFieldID;
	}

	
	public String getAddValueDestinationFieldValue() {
		return addValueDestinationFieldValue;
	}

	public void setAddValueDestinationFieldValue(String addValueDestinationFieldValue) {
		this.addValueDestinationFieldValue = addValueDestinationFieldValue;
	}

	public String getAddValueDestinationFieldName() {
		return addValueDestinationFieldName;
	}

	public void setAddValueDestinationFieldName(String addValueDestinationFieldName) {
		this.addValueDestinationFieldName = addValueDestinationFieldName;
	}

	public String getOnlineSeriveName() {
		return onlineSeriveName;
	}

	public void setOnlineSeriveName(String onlineSeriveName) {
		this.onlineSeriveName = onlineSeriveName;
	}

	// Returns the stored list itself, not a copy, so a caller that changes it changes this object.
	// It is null when the XML held no entries and no setter call was made.
	public List<ProcessConditionOnWorkFlowAction> getProcessConditionOnWorkFlowActions() {
		return processConditionOnWorkFlowActions;
	}

	// Stores the caller's list reference as given; later changes the caller makes to that list
	// show through the getter.
	public void setProcessConditionOnWorkFlowActions(
			List<ProcessConditionOnWorkFlowAction> processConditionOnWorkFlowActions) {
		this.processConditionOnWorkFlowActions = processConditionOnWorkFlowActions;
	}

	public String getMinmaxValueButton() {
		return minmaxValueButton;
	}

	public void setMinmaxValueButton(String minmaxValueButton) {
		this.minmaxValueButton = minmaxValueButton;
	}

	public String getSliderMinValue() {
		return sliderMinValue;
	}

	public void setSliderMinValue(String sliderMinValue) {
		this.sliderMinValue = sliderMinValue;
	}

	public String getSliderMinValueFieldName() {
		return sliderMinValueFieldName;
	}

	public void setSliderMinValueFieldName(String sliderMinValueFieldName) {
		this.sliderMinValueFieldName = sliderMinValueFieldName;
	}

	public String getSliderMaxValue() {
		return sliderMaxValue;
	}

	public void setSliderMaxValue(String sliderMaxValue) {
		this.sliderMaxValue = sliderMaxValue;
	}

	public String getSliderMaxValueFieldName() {
		return sliderMaxValueFieldName;
	}

	public void setSliderMaxValueFieldName(String sliderMaxValueFieldName) {
		this.sliderMaxValueFieldName = sliderMaxValueFieldName;
	}

	public String getSliderStepValue() {
		return sliderStepValue;
	}

	public void setSliderStepValue(String sliderStepValue) {
		this.sliderStepValue = sliderStepValue;
	}

	public String getSliderStepValueFieldName() {
		return sliderStepValueFieldName;
	}

	public void setSliderStepValueFieldName(String sliderStepValueFieldName) {
		this.sliderStepValueFieldName = sliderStepValueFieldName;
	}

	public String getSubstringStartIndexValueLength() {
		return substringStartIndexValueLength;
	}

	public void setSubstringStartIndexValueLength(String substringStartIndexValueLength) {
		this.substringStartIndexValueLength = substringStartIndexValueLength;
	}

	public String getSubstringLengthValueLength() {
		return substringLengthValueLength;
	}

	public void setSubstringLengthValueLength(String substringLengthValueLength) {
		this.substringLengthValueLength = substringLengthValueLength;
	}

	public String getSubstringStartIndexValueSeperator() {
		return substringStartIndexValueSeperator;
	}

	public void setSubstringStartIndexValueSeperator(String substringStartIndexValueSeperator) {
		this.substringStartIndexValueSeperator = substringStartIndexValueSeperator;
	}

	public String getSubstringLastIndexValueSeperator() {
		return substringLastIndexValueSeperator;
	}

	public void setSubstringLastIndexValueSeperator(String substringLastIndexValueSeperator) {
		this.substringLastIndexValueSeperator = substringLastIndexValueSeperator;
	}

	public String getSubstringSeperatorValueSeperator() {
		return substringSeperatorValueSeperator;
	}

	public void setSubstringSeperatorValueSeperator(String substringSeperatorValueSeperator) {
		this.substringSeperatorValueSeperator = substringSeperatorValueSeperator;
	}

	public String getSubstringDestinationFieldValue() {
		return substringDestinationFieldValue;
	}

	public void setSubstringDestinationFieldValue(String substringDestinationFieldValue) {
		this.substringDestinationFieldValue = substringDestinationFieldValue;
	}

	public String getSubstringDestinationFieldName() {
		return substringDestinationFieldName;
	}

	public void setSubstringDestinationFieldName(String substringDestinationFieldName) {
		this.substringDestinationFieldName = substringDestinationFieldName;
	}

	public String getAppendSourceFieldValue() {
		return appendSourceFieldValue;
	}

	public void setAppendSourceFieldValue(String appendSourceFieldValue) {
		this.appendSourceFieldValue = appendSourceFieldValue;
	}

	public String getAppendDestinationFieldValue() {
		return appendDestinationFieldValue;
	}

	public void setAppendDestinationFieldValue(String appendDestinationFieldValue) {
		this.appendDestinationFieldValue = appendDestinationFieldValue;
	}
	

	public String getAppendSourceFieldName() {
		return appendSourceFieldName;
	}

	public void setAppendSourceFieldName(String appendSourceFieldName) {
		this.appendSourceFieldName = appendSourceFieldName;
	}

	public String getAppendDestinationFieldName() {
		return appendDestinationFieldName;
	}

	public void setAppendDestinationFieldName(String appendDestinationFieldName) {
		this.appendDestinationFieldName = appendDestinationFieldName;
	}

	public String getAppendEditFieldValue() {
		return appendEditFieldValue;
	}

	public void setAppendEditFieldValue(String appendEditFieldValue) {
		this.appendEditFieldValue = appendEditFieldValue;
	}

	// Returns the stored list reference; it is null when no appendSourceArray entries were read or
	// set.
	public List<AppendSourceField> getAppendSourceArraies() {
		return appendSourceArraies;
	}

	// Keeps the given list by reference without copying it.
	public void setAppendSourceArraies(List<AppendSourceField> appendSourceArraies) {
		this.appendSourceArraies = appendSourceArraies;
	}

	public String getMultipleExcludeValues() {
		return multipleExcludeValues;
	}

	public void setMultipleExcludeValues(String multipleExcludeValues) {
		this.multipleExcludeValues = multipleExcludeValues;
	}
	
	

	public String getRepeatedEntityCopy() {
		return repeatedEntityCopy;
	}

	public void setRepeatedEntityCopy(String repeatedEntityCopy) {
		this.repeatedEntityCopy = repeatedEntityCopy;
	}

	public String getCopysourcefieldval() {
		return copysourcefieldval;
	}

	public void setCopysourcefieldval(String copysourcefieldval) {
		this.copysourcefieldval = copysourcefieldval;
	}

	public String getCopysourcefieldvalName() {
		return copysourcefieldvalName;
	}

	public void setCopysourcefieldvalName(String copysourcefieldvalName) {
		this.copysourcefieldvalName = copysourcefieldvalName;
	}

	public String getCopydestinationfieldval() {
		return copydestinationfieldval;
	}

	public void setCopydestinationfieldval(String copydestinationfieldval) {
		this.copydestinationfieldval = copydestinationfieldval;
	}

	public String getCopydestinationfieldName() {
		return copydestinationfieldName;
	}

	public void setCopydestinationfieldName(String copydestinationfieldName) {
		this.copydestinationfieldName = copydestinationfieldName;
	}

	public String getRepeatEnityTypeAction() {
		return repeatEnityTypeAction;
	}

	public void setRepeatEnityTypeAction(String repeatEnityTypeAction) {
		this.repeatEnityTypeAction = repeatEnityTypeAction;
	}

	public String getRepeatEnityIdAction() {
		return repeatEnityIdAction;
	}

	public void setRepeatEnityIdAction(String repeatEnityIdAction) {
		this.repeatEnityIdAction = repeatEnityIdAction;
	}

	public String getCopyDestinationRepeatingEntity() {
		return copyDestinationRepeatingEntity;
	}

	public void setCopyDestinationRepeatingEntity(String copyDestinationRepeatingEntity) {
		this.copyDestinationRepeatingEntity = copyDestinationRepeatingEntity;
	}
	

	
}
