/*
 * Marks an XML root element as DomainConfigSettingsSaveRS and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DomainConfigSettingsSaveRS")
public class DomainConfigSettingsSaveRS extends BaseOperationType implements Serializable {

}
