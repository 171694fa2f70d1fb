/*
 * Describes one version of an application, nested in ApplicationType as Application_Version, with
 * children written in the order Version, Download_URL, Comments, CheckSum.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ApplicationVersion")
@Order(elements = {"Version","Download_URL","Comments","CheckSum"})
public class ApplicationVersion implements Serializable{

	// Version and Download_URL are required, so reading fails when either is missing. Comments and
	// CheckSum may be absent and then stay null.
	@Element(name = "Version", required = true)
	private String version;

	@Element(name = "Download_URL", required = true)
	private String downloadURL;

	@Element(name = "Comments", required = false)
	private String comments;

	// Held as opaque text; nothing here computes or compares the checksum.
	@Element(name="CheckSum",required = false)
	private String checkSum;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDownloadURL() {
		return downloadURL;
	}

	public void setDownloadURL(String downloadURL) {
		this.downloadURL = downloadURL;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}
}
