/*
 * Adds no fields to BaseOperationType; it only binds it to the
 * OwnerCompanyInterfaceUpdateAllTemplatesRQ root element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="OwnerCompanyInterfaceUpdateAllTemplatesRQ")
public class OwnerCompanyInterfaceUpdateAllTemplatesRQ extends BaseOperationType implements Serializable{

}
