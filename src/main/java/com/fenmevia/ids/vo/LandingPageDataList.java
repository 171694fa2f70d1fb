/*
 * Wraps a list of LandingPageData records under a LandingPageDataList root, alongside the fields
 * inherited from BaseEntityData.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "LandingPageData" })
@Root(name = "LandingPageDataList")
public class LandingPageDataList extends BaseEntityData implements Serializable {
    
    // Inline, so each LandingPageData element sits directly under the root with no wrapping list
    // element; with no entries the field stays null, not an empty list.
    @ElementList(entry = "LandingPageData", inline = true, required=false)
    private List<LandingPageData> landingPageDatas;

	public List<LandingPageData> getLandingPageDatas() {
		return landingPageDatas;
	}

	public void setLandingPageDatas(List<LandingPageData> landingPageDatas) {
		this.landingPageDatas = landingPageDatas;
	}

  
}
