/*
 * Marks an XML root element as DomainConfigSettingsSaveRQ and adds no fields beyond
 * BaseOperationType's.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "DomainConfigSettingsSaveRQ")
public class DomainConfigSettingsSaveRQ extends BaseOperationType implements Serializable {

}
