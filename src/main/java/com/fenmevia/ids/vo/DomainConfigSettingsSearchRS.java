/*
 * Marks an XML root element as DomainConfigSettingsSearchRS and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DomainConfigSettingsSearchRS")
public class DomainConfigSettingsSearchRS extends BaseOperationType implements Serializable {

}
