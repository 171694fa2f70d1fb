/*
 * Request type that adds only the ReloadMasterDataRQ root name to BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ReloadMasterDataRQ")
public class ReloadMasterDataRQ extends BaseOperationType implements Serializable{
}
