/*
 * Holds the settings for one Y axis as four optional XML elements written in a fixed order: a
 * YAxis_PSGFKey value, a label, a series and a stroke width.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "AxisConfigurationType")
@Order(elements = { "YAxis_PSGFKey" , "YAxisLabel", "Series", "StrokeWidth"})
public class AxisConfigurationType implements Serializable{

	// Maps to the element YAxis_PSGFKey; the accessors getYAxisPSGFKey and setYAxisPSGFKey expose
	// it.
	@Element(name = "YAxis_PSGFKey", required = false)
    private String yAxisPSGFKey;

    @Element(name = "YAxisLabel", required = false)
    private String yAxisLabel;

    @Element(name = "Series", required = false)
    private String series;

    // Kept as text, so a width such as "2" is not checked or converted to a number here.
    @Element(name = "StrokeWidth", required = false)
    private String strokeWidth;

    public String getYAxisPSGFKey() {
        return yAxisPSGFKey;
    }

    public void setYAxisPSGFKey(String yAxisPSGFKey) {
        this.yAxisPSGFKey = yAxisPSGFKey;
    }

    public String getYAxisLabel() {
        return yAxisLabel;
    }

    public void setYAxisLabel(String yAxisLabel) {
        this.yAxisLabel = yAxisLabel;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(String strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
