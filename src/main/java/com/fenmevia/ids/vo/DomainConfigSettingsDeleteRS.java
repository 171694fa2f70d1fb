/*
 * Marks an XML root element as DomainConfigSettingsDeleteRS and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DomainConfigSettingsDeleteRS")
public class DomainConfigSettingsDeleteRS extends BaseOperationType implements Serializable {

}
