/*
 * Holds a brochure's content as a Simple XML bean, either a nested BrochureFileType under File or
 * a URL string, both optional; nothing here stops both or neither being set.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BrochureContentType")
@Order(elements = { "File", "URL" })
public class BrochureContentType implements Serializable {
	@Element(name = "File", required = false)
	private BrochureFileType file;
	@Element(name = "URL", required = false)
	private String url;

	public BrochureFileType getFile() {
		return file;
	}

	public void setFile(BrochureFileType file) {
		this.file = file;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
