/*
 * Holds the full list of ImageFieldMap entries as one ImageFieldsConfiguration XML element.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ImageFieldsConfiguration")
@Order(elements = { "ImageFieldMap" })
public class ImageFieldsConfiguration implements Serializable {

    private static final long serialVersionUID = -3315342026712330009L;

    // Required inline list: the entries sit directly under the root, and reading fails unless at
    // least one ImageFieldMap is present.
    @ElementList(entry = "ImageFieldMap", inline = true, required = true)
    private List<ImageFieldMap> imageFieldMaps;

    public List<ImageFieldMap> getImageFieldMaps() {
        return imageFieldMaps;
    }

    public void setImageFieldMaps(List<ImageFieldMap> imageFieldMaps) {
        this.imageFieldMaps = imageFieldMaps;
    }

}
