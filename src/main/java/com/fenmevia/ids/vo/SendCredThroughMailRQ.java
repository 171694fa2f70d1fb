/*
 * Request root element only; all of its content comes from BaseOperationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "SendCredThroughMailRQ")
public class SendCredThroughMailRQ extends BaseOperationType implements Serializable{

}
