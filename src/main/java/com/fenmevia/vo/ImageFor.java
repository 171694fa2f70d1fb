/*
 * Names the entity an image set belongs to, by a type string, a numeric id and an optional
 * multiple-entity string, as the Image_For XML element.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Entity_Type", "Entity_ID", "Multiple_Entity_ID" })
@Root(name = "Image_For")
public class ImageFor extends VOBase {

    private static final long serialVersionUID = -6417793703709216509L;

    // Entity_Type and Entity_ID have no required flag, so Simple XML's default of required
    // applies: both must be present on read and non-null on write.
    @Element(name = "Entity_Type")
    private String entityType;

    @Element(name = "Entity_ID")
    private Integer entityId;

    // Optional and kept as free text, so it stays null when the element is absent.
    @Element(name = "Multiple_Entity_ID", required = false)
    private String multipleEntityID;

    public Integer getEntityId() {
        return entityId;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getMultipleEntityID() {
        return multipleEntityID;
    }

    public void setMultipleEntityID(String multipleEntityID) {
        this.multipleEntityID = multipleEntityID;
    }

}
