/*
 * A save request root element that declares no fields beyond those of BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OfflineDataSettingInterfaceSaveRQ")
public class OfflineDataSettingInterfaceSaveRQ extends BaseOperationType implements Serializable{

}
