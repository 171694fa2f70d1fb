package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceUnsubscribeRS.
 */
@Root(name = "ApplicationInterfaceUnsubscribeRS")
public class ApplicationInterfaceUnsubscribeRS extends BaseOperationType
    implements Serializable
{

}
