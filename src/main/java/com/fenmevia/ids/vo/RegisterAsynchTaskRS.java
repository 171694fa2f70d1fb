/*
 * Response type that adds only the RegisterAsynchTaskRS root name to BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "RegisterAsynchTaskRS")
public class RegisterAsynchTaskRS extends BaseOperationType implements Serializable{

}
