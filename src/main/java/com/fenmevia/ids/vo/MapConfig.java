/*
 * Holds map display settings for a MapConfig XML element: one target field, a list of
 * per-location-type configs, and zoom, size and flag values. Every property is optional and stays
 * null when its element is absent, so callers must check for null before use. The class has no
 * base type and no explicit constructor, so the implicit no-argument one is used.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The serializer writes the child elements in this order. TargetMapField comes first, then the
 * location-type entries, then the scalar values.
 */
@Order(elements = {"TargetMapField", "LocationTypeMapConfig", "Zoom", "Width", "Height", "MultiPointMap", "IgnoreFieldInResponse"})
@Root(name = "MapConfig")
public class MapConfig implements Serializable {

    @Element(name = "TargetMapField", required = false)
    private TargetMapField targetMapField;

    // Because the list is inline, each LocationTypeMapConfig appears as a direct child. Several
    // can therefore sit between TargetMapField and Zoom, as the order above places them.
    @ElementList(entry = "LocationTypeMapConfig", inline = true, required = false)
    private List<LocationTypeMapConfig> locationTypeMapConfigs;

    // Zoom, Width and Height are kept as strings, so nothing here parses them or checks their
    // range. Any numeric conversion happens in the code that reads them.
    @Element(name = "Zoom", required = false)
    private String zoom;

    @Element(name = "Width", required = false)
    private String width;

    @Element(name = "Height", required = false)
    private String height;

    // MultiPointMap and IgnoreFieldInResponse are also raw strings. Their text is passed through
    // unchanged.
    @Element(name = "MultiPointMap", required = false)
    private String multiPointMap;

    @Element(name = "IgnoreFieldInResponse", required = false)
    private String ignoreFieldInResponse;

    public TargetMapField getTargetMapField() {
        return targetMapField;
    }

    public void setTargetMapField(TargetMapField targetMapField) {
        this.targetMapField = targetMapField;
    }

    public List<LocationTypeMapConfig> getLocationTypeMapConfigs() {
        return locationTypeMapConfigs;
    }

    public void setLocationTypeMapConfigs(List<LocationTypeMapConfig> locationTypeMapConfigs) {
        this.locationTypeMapConfigs = locationTypeMapConfigs;
    }

    public String getZoom() {
        return zoom;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMultiPointMap() {
        return multiPointMap;
    }

    public void setMultiPointMap(String multiPointMap) {
        this.multiPointMap = multiPointMap;
    }

    public String getIgnoreFieldInResponse() {
        return ignoreFieldInResponse;
    }

    public void setIgnoreFieldInResponse(String ignoreFieldInResponse) {
        this.ignoreFieldInResponse = ignoreFieldInResponse;
    }
}
