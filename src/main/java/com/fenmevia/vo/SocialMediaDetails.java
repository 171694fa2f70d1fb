/*
 * Carries one social media entry (id, name, social media id and update flag), with Simple @Element
 * annotations on the fields and JAXB @XmlElement annotations on the getters, both using the same
 * element names.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Fixes Simple's element order: id comes first and Update_Flag last, although the update flag
 * field is declared first.
 */
@org.simpleframework.xml.Order(elements = {
        "id",
        "Social_Media_Name",
        "Social_Media_ID",
        "Update_Flag"
})

@Root(name = "Social_Media_Type")

public class SocialMediaDetails extends VOBase implements Serializable {

    @XmlElement(name = "Update_Flag")
    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    @Element(name="Update_Flag", required = false)
    private String updateFlag;

    @XmlElement(name = "Social_Media_Name")
    public String getSocialMediaName() {
        return socialMediaName;
    }

    public void setSocialMediaName(String socialMediaName) {
        this.socialMediaName = socialMediaName;
    }


    @Element(name="Social_Media_Name", required = false)
    private String socialMediaName;


    @XmlElement(name = "Social_Media_ID")
    public String getSocialMediaId() {
        return socialMediaId;
    }

    public void setSocialMediaId(String socialMediaId) {
        this.socialMediaId = socialMediaId;
    }

    @Element(name="Social_Media_ID", required = false)
    private String socialMediaId;

    // The id element name is lower case, unlike the other element names; the boxed Integer is null
    // when the element is absent.
    @XmlElement(name = "id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Element(name="id", required = false)
    private Integer id;
}
