/*
 * A search request root element whose content is inherited entirely from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OfflineDataSettingInterfaceSearchRQ")
public class OfflineDataSettingInterfaceSearchRQ extends BaseOperationType implements Serializable{

}
