/*
 * Root element only; every field comes from BaseEntityType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ServerUtilInterface")
public class ServerUtilInterface extends BaseEntityType implements Serializable{

}
