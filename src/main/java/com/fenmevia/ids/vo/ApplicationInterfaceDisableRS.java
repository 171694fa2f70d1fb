package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceDisableRS.
 */
@Root(name = "ApplicationInterfaceDisableRS")
public class ApplicationInterfaceDisableRS extends BaseOperationType
    implements Serializable
{

}
