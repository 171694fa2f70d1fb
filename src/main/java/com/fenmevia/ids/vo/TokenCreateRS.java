/*
 * Adds no members; it binds BaseOperationType content under the root TokenCreateRS.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "TokenCreateRS")
public class TokenCreateRS extends BaseOperationType implements Serializable 
{

}
