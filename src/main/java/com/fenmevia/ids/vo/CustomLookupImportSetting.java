package com.fenmevia.ids.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "CustomLookupImportSetting")
public class CustomLookupImportSetting extends BaseEntityData implements Serializable {

	@Element(name = "FileName", required = false)
	private String fileName;

	@Element(name = "File", required = false)
	private String file;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}
}
