package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceUpdateBillingDataRS.
 */
@Root(name = "ApplicationInterfaceUpdateBillingDataRS")
public class ApplicationInterfaceUpdateBillingDataRS extends
    BaseOperationType implements Serializable
{

}
