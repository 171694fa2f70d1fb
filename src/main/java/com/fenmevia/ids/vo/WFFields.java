/*
 * Maps a WFFields XML element with three optional text children, SGFKey, FieldType and Mandatory,
 * written in that order by Simple XML. A child missing on read leaves its field null, and a null
 * field is left out on write; Mandatory stays text and is never parsed as a boolean.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

	@Order(elements={ "SGFKey" , "FieldType" , "Mandatory"})
	@Root(name = "WFFields")
	public class WFFields implements Serializable{
		@Element(name = "SGFKey" , required = false)
		private String sgfKey;
		@Element(name = "FieldType" , required = false)
		private String fieldType;
		@Element(name = "Mandatory" , required = false)
		private String mandatory;
		
		
		public String getSgfKey() {
			return sgfKey;
		}
		public void setSgfKey(String sgfKey) {
			this.sgfKey = sgfKey;
		}
		public String getFieldType() {
			return fieldType;
		}
		public void setFieldType(String fieldType) {
			this.fieldType = fieldType;
		}
		public String getMandatory() {
			return mandatory;
		}
		public void setMandatory(String mandatory) {
			this.mandatory = mandatory;
		}
	}
