/*
 * Adds no members; it binds BaseOperationType content under the root TokenVerifyRS.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "TokenVerifyRS")
public class TokenVerifyRS extends BaseOperationType implements Serializable 
{

}
