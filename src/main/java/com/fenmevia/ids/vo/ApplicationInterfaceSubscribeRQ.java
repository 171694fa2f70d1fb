package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceSubscribeRQ.
 */
@Root(name = "ApplicationInterfaceSubscribeRQ")
public class ApplicationInterfaceSubscribeRQ extends BaseOperationType
    implements Serializable
{

}
