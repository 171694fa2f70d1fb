/*
 * Wraps a list of WFFields so they travel as repeated inline WFFields elements inside one value
 * object.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

@org.simpleframework.xml.Order( elements = "WFFields")
public class WFFieldWrapper extends VOBase implements Serializable {


    private static final long serialVersionUID = 1L;
    
    /**
     * Starts as an empty list, so the getter returns non-null unless a setter passes null.
     */
    @ElementList(entry = "WFFields",inline=true, required=false)
    private List<WFFields> wFFields = new ArrayList<WFFields>();

    public List<WFFields> getwFFields() {
        return wFFields;
    }

    public void setwFFields(List<WFFields> wFFields) {
        this.wFFields = wFFields;
    }

    
}
