package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * No fields of its own; the root element name is all it adds.
 */
@Root(name = "CustomOnlineLookupMasterExportRS")
public class CustomOnlineLookupMasterExportRS extends BaseOperationType implements Serializable {

}
