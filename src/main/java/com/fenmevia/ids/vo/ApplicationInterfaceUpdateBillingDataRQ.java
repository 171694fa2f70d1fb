package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceUpdateBillingDataRQ.
 */
@Root(name = "ApplicationInterfaceUpdateBillingDataRQ")
public class ApplicationInterfaceUpdateBillingDataRQ extends
    BaseOperationType implements Serializable
{

}
