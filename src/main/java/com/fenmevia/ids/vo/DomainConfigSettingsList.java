/*
 * Describes one domain URL entry, adding to BaseEntityData its id, the URL, an operation string
 * and a keep-logged-in flag. It also holds the DomainConfigSettings parameters that belong to that
 * URL. Every element is optional, so any field, including the list, may be null after reading an
 * element that lacks it. @Order writes the scalar elements first and the settings entries last.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DomainConfigSettingsList")
@Order(elements = { "Domain_Url_Mst_id", "Domain_Url", "Domain_Operation", "Keep_Me_Logged_in", "DomainConfigSettings" })
public class DomainConfigSettingsList extends BaseEntityData implements Serializable {

	@Element(name = "Domain_Url_Mst_id", required = false)
	private Integer domainUrlMstId;

	@Element(name = "Domain_Url", required = false)
	private String domainUrl;

	@Element(name = "Domain_Operation", required = false)
	private String domainOperation;

	// A Boolean rather than a boolean, so an absent Keep_Me_Logged_in stays null, and any caller
	// that unboxes it must handle null.
	@Element(name = "Keep_Me_Logged_in", required = false)
	private Boolean keepMeLoggedIn;

	// Inline: each DomainConfigSettings child appears directly under this element, once per entry,
	// with no wrapping list element.
	@ElementList(entry = "DomainConfigSettings", inline = true, required = false)
	private List<DomainConfigSettings> domainConfigSettings;

	public Integer getDomainUrlMstId() {
		return domainUrlMstId;
	}

	public void setDomainUrlMstId(Integer domainUrlMstId) {
		this.domainUrlMstId = domainUrlMstId;
	}

	public String getDomainUrl() {
		return domainUrl;
	}

	public void setDomainUrl(String domainUrl) {
		this.domainUrl = domainUrl;
	}

	public String getDomainOperation() {
		return domainOperation;
	}

	public void setDomainOperation(String domainOperation) {
		this.domainOperation = domainOperation;
	}

	public Boolean getKeepMeLoggedIn() {
		return keepMeLoggedIn;
	}

	public void setKeepMeLoggedIn(Boolean keepMeLoggedIn) {
		this.keepMeLoggedIn = keepMeLoggedIn;
	}

	public List<DomainConfigSettings> getDomainConfigSettings() {
		return domainConfigSettings;
	}

	public void setDomainConfigSettings(List<DomainConfigSettings> domainConfigSettings) {
		this.domainConfigSettings = domainConfigSettings;
	}

}
