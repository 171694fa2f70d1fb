/*
 * Maps the XML root CustomFieldGroupInterfaceUpdateRQ onto BaseOperationType and adds no fields.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="CustomFieldGroupInterfaceUpdateRQ")
public class CustomFieldGroupInterfaceUpdateRQ extends BaseOperationType implements Serializable{

}
