/*
 * Binds one DocumentsSet XML element. It pairs two document keys and may add an alternate second
 * key and compared constant or form-field keys. It also holds a sequence string and its
 * QuestionsSet children. Simple XML fills the fields directly through the annotations, and @Order
 * fixes the order in which the elements are written. The getters and setters only expose those
 * same fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DocumentsSet which contains document pair details.
 */

@Root(name = "DocumentsSet")
@Order(elements = { "DocumentOneKey", "DocumentTwoKey", "DocumentAltTwoKey", "ComparedConstantValueKey",
		"ComparedFormFieldKey", "Sequence", "QuestionsSet" })
public class DocumentsSet implements Serializable {

	// Required, so Simple XML does not accept a DocumentsSet read without a DocumentOneKey
	// element; the same holds for DocumentTwoKey and Sequence below.
	@Element(name = "DocumentOneKey", required = true)
	private String documentOneKey;
	@Element(name = "DocumentTwoKey", required = true)
	private String documentTwoKey;
	// Optional, like the two compared keys after it, so this field stays null when its element is
	// absent from the input.
	@Element(name = "DocumentAltTwoKey", required = false)
	private String documentAltTwoKey;
	@Element(name = "ComparedConstantValueKey", required = false)
	private String comparedConstantValueKey;
	@Element(name = "ComparedFormFieldKey", required = false)
	private String comparedFormFieldKey;
	// Kept as text, not a number, so the binding does no numeric parsing or range check on it.
	@Element(name = "Sequence", required = true)
	private String sequence;
	// Inline list: each QuestionsSet element sits directly under DocumentsSet with no wrapping
	// element around them, and the list is marked required.
	@ElementList(entry = "QuestionsSet", inline = true, required = true)
	private List<QuestionsSet> questionsSets;

	public String getDocumentOneKey() {
		return documentOneKey;
	}

	public void setDocumentOneKey(String documentOneKey) {
		this.documentOneKey = documentOneKey;
	}

	public String getDocumentTwoKey() {
		return documentTwoKey;
	}

	public void setDocumentTwoKey(String documentTwoKey) {
		this.documentTwoKey = documentTwoKey;
	}

	public String getDocumentAltTwoKey() {
		return documentAltTwoKey;
	}

	public void setDocumentAltTwoKey(String documentAltTwoKey) {
		this.documentAltTwoKey = documentAltTwoKey;
	}

	public String getComparedConstantValueKey() {
		return comparedConstantValueKey;
	}

	public void setComparedConstantValueKey(String comparedConstantValueKey) {
		this.comparedConstantValueKey = comparedConstantValueKey;
	}

	public String getComparedFormFieldKey() {
		return comparedFormFieldKey;
	}

	public void setComparedFormFieldKey(String comparedFormFieldKey) {
		this.comparedFormFieldKey = comparedFormFieldKey;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	// Returns the stored list itself, not a copy, so changes made through it alter what this
	// object serializes.
	public List<QuestionsSet> getQuestionsSets() {
		return questionsSets;
	}

	public void setQuestionsSets(List<QuestionsSet> questionsSets) {
		this.questionsSets = questionsSets;
	}

}
