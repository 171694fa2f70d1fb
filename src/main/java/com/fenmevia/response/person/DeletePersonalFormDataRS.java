/*
 * Maps the DeletePersonalFormDataRS XML reply, which carries only Status_Data and has no fields of
 * its own.
 */
package com.fenmevia.response.person;

import java.io.Serializable;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements= {"Status_Data"})
@Root(name="DeletePersonalFormDataRS")
public class DeletePersonalFormDataRS extends PersonResponseBase implements Serializable{

 
}
