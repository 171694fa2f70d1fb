/*
 * Adds no members; it binds BaseOperationType content under the root TokenVerifyRQ.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "TokenVerifyRQ")
public class TokenVerifyRQ extends BaseOperationType implements Serializable 
{ 
	
}
