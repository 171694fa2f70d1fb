/*
 * Describes report output as three optional strings, On_Line, File and Naming_Pattern, mapped to
 * XML with Simple. When this object is nested, it appears under the element name its parent gives
 * it.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Report_Output")
@Order(elements = { "On_Line", "File" })
public class ReportOutputType implements Serializable{
	
	
	private static final long serialVersionUID = 1L;
	
	@Element(name = "On_Line", required = false)
	protected String onLine;
	@Element(name = "File", required = false)
	protected String file;
	@Element(name = "Naming_Pattern", required = false)
	protected String namingPattern;
	
	public ReportOutputType(){
		
	}

	// Null arguments are skipped, which leaves those fields null anyway, so the result equals
	// assigning them directly. namingPattern stays null.
	public ReportOutputType( String onLine, String file) {

		if (onLine != null) {

			this.onLine = onLine;

		} 
		if (file != null) {

			this.file = file;
		} 

		
	}
		
	// Assigns all three values as given, nulls included.
	public ReportOutputType( String onLine, String file, String namingPattern) {

		this.onLine = onLine;
		this.file = file;
		this.namingPattern = namingPattern;
	}

	public String getOnLine() {
		return onLine;
	}
	public void setOnLine(String onLine) {
		this.onLine = onLine;
	}
	public String getFile() {
		return file;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public String getNamingPattern() {
		return namingPattern;
	}
	public void setNamingPattern(String namingPattern) {
		this.namingPattern = namingPattern;
	}

}
