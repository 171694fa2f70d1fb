/*
 * Request type that adds only the RegisterAsynchTaskRQ root name to BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "RegisterAsynchTaskRQ")
public class RegisterAsynchTaskRQ extends BaseOperationType implements Serializable{

	
}
