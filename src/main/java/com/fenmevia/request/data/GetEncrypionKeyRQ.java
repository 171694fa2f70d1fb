/*
 * Encryption-key request with no fields of its own, so its body is only the inherited
 * Security_Data element.
 */
package com.fenmevia.request.data;

import com.fenmevia.request.RequestBase;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GetEncrypionKeyRQ")
@Order(elements = {"Security_Data"})
public final class GetEncrypionKeyRQ extends RequestBase {

    private static final long serialVersionUID = -816853377850802245L;

}
