package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceUnsubscribeRQ.
 */
@Root(name = "ApplicationInterfaceUnsubscribeRQ")
public class ApplicationInterfaceUnsubscribeRQ extends BaseOperationType
    implements Serializable
{

}
