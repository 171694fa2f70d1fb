/*
 * Wraps a list of Reasondata entries written as repeated inline Reasondata elements; the list
 * starts uninitialized, so the getter returns null until the list is set or read from XML.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;

@org.simpleframework.xml.Order(elements = {"Reasondata"})
public class Wrappper extends VOBase implements Serializable{

    private static final long serialVersionUID = 1L;
    
    @ElementList(entry="Reasondata",inline=true,required=false)
    private List<Reasondata> reasondata;

    public List<Reasondata> getReasondata() {
        return reasondata;
    }

    public void setReasondata(List<Reasondata> reasondata) {
        this.reasondata = reasondata;
    }
    
}
