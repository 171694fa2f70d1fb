/*
 * Adds no members; it binds BaseOperationType content under the root TokenCreateRQ.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "TokenCreateRQ")
public class TokenCreateRQ extends BaseOperationType implements Serializable 
{

}
