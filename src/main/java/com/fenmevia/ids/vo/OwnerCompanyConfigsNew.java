/*
 * Wraps at most one OwnerCompanyConfigNew under an OwnerCompanyConfigsNew root, on top of whatever
 * BaseEntityData provides; despite the plural name it holds a single optional element, which is
 * null when absent.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order ( elements = {"OwnerCompanyConfigNew"})
@Root(name = "OwnerCompanyConfigsNew")
public class OwnerCompanyConfigsNew extends BaseEntityData implements Serializable {

    @Element(required = false, name = "OwnerCompanyConfigNew")
    private OwnerCompanyConfigNew ownerCompanyConfigNew;

    public OwnerCompanyConfigNew getOwnerCompanyConfigNew() {
        return ownerCompanyConfigNew;
    }

    public void setOwnerCompanyConfigNew(OwnerCompanyConfigNew ownerCompanyConfigNew) {
        this.ownerCompanyConfigNew = ownerCompanyConfigNew;
    }
}
