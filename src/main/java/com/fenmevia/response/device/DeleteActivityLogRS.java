/*
 * Adds no fields; only the root name DeleteActivityLogRS sets it apart from the base response.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;

import org.simpleframework.xml.Root;

@Root(name="DeleteActivityLogRS")
public class DeleteActivityLogRS extends ResponseBase {

}
