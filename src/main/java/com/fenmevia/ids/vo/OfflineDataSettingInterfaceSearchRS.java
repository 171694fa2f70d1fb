/*
 * A search response root element that carries only what BaseOperationType declares.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OfflineDataSettingInterfaceSearchRS")
public class OfflineDataSettingInterfaceSearchRS extends BaseOperationType implements Serializable{

}
