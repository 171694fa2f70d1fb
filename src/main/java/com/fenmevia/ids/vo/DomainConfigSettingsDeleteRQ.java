/*
 * Marks an XML root element as DomainConfigSettingsDeleteRQ and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DomainConfigSettingsDeleteRQ")
public class DomainConfigSettingsDeleteRQ extends BaseOperationType implements Serializable {

}
