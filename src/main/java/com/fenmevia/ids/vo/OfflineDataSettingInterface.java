/*
 * Marks the OfflineDataSettingInterface root element; all of its content comes from
 * BaseEntityType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "OfflineDataSettingInterface")
public class OfflineDataSettingInterface extends BaseEntityType implements Serializable{

}
