package com.fenmevia.ids.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "File")
public class BrochureFileType implements Serializable {

	@Element(name = "FileName", required = false)
	private String fileName;

	@Element(name = "FileContents", required = false)
	private String fileContents;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileContents() {
		return fileContents;
	}

	public void setFileContents(String fileContents) {
		this.fileContents = fileContents;
	}
}
