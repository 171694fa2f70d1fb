/*
 * Marks an XML root element as DomainConfigSettingsSearchRQ and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DomainConfigSettingsSearchRQ")
public class DomainConfigSettingsSearchRQ extends BaseOperationType implements Serializable {

}
