/*
 * A save response root element that adds nothing to BaseOperationType's fields and methods.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OfflineDataSettingInterfaceSaveRS")
public class OfflineDataSettingInterfaceSaveRS extends BaseOperationType implements Serializable{

}
