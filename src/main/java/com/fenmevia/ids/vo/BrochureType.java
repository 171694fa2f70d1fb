/*
 * Represents one brochure as a Simple XML bean: its id, name, nested BrochureContentType, sequence
 * number and an UpdateFlagType marker, all optional.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BrochureType")
@Order(elements = { "BrochureId", "Name", "Contents", "Sequence", "UpdateFlag" })
public class BrochureType implements Serializable {
	@Element(name = "BrochureId", required = false)
	private Integer brochureId;
	@Element(name = "Name", required = false)
	private String name;
	// Nested content is mapped through BrochureContentType's own annotations, and the element is
	// named Contents here whatever that class's root name is.
	@Element(name = "Contents", required = false)
	private BrochureContentType contents;
	// Sequence is an Integer, so a brochure with no Sequence element keeps null instead of 0, and
	// any sorting by it must handle null.
	@Element(name = "Sequence", required = false)
	private Integer sequence;
	@Element(name = "UpdateFlag", required = false)
	private UpdateFlagType updateFlag;

	public Integer getBrochureId() {
		return brochureId;
	}

	public void setBrochureId(Integer brochureId) {
		this.brochureId = brochureId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BrochureContentType getContents() {
		return contents;
	}

	public void setContents(BrochureContentType contents) {
		this.contents = contents;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public UpdateFlagType getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(UpdateFlagType updateFlag) {
		this.updateFlag = updateFlag;
	}

}
