/*
 * Root element only; every field comes from BaseEntityType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "ServerConfigInterface")
public class ServerConfigInterface extends BaseEntityType implements Serializable{

}
