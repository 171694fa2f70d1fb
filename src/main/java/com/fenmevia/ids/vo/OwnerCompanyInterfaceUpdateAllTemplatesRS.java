/*
 * Declares nothing beyond BaseOperationType; it only gives Simple XML the
 * OwnerCompanyInterfaceUpdateAllTemplatesRS root name.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="OwnerCompanyInterfaceUpdateAllTemplatesRS")
public class OwnerCompanyInterfaceUpdateAllTemplatesRS extends BaseOperationType implements Serializable{

}
