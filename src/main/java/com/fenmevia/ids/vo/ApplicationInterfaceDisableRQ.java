package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceDisableRQ.
 */
@Root(name = "ApplicationInterfaceDisableRQ")
public class ApplicationInterfaceDisableRQ extends BaseOperationType
    implements Serializable
{

}
