/*
 * Adds no fields, so it serializes only what BaseOperationType declares, under this root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "MOISearchOrderByRouteRS")
public class MOISearchOrderByRouteRS extends BaseOperationType implements Serializable
{

}
