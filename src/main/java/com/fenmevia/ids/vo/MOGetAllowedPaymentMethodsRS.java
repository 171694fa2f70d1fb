/*
 * Response class adding no fields; BaseOperationType supplies its XML content under this root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "MOGetAllowedPaymentMethodsRS")
public class MOGetAllowedPaymentMethodsRS extends BaseOperationType implements Serializable {

}
