/*
 * Maps the MerchantOrderInterfaceUpdateRS XML root element onto BaseOperationType and adds no
 * fields of its own.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "MerchantOrderInterfaceUpdateRS")
public class MerchantOrderInterfaceUpdateRS extends BaseOperationType implements Serializable {

    public MerchantOrderInterfaceUpdateRS() {
    }

}
