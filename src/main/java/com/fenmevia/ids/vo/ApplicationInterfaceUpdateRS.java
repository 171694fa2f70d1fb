package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceUpdateRS.
 */
@Root(name = "ApplicationInterfaceUpdateRS")
public class ApplicationInterfaceUpdateRS extends BaseOperationType
    implements Serializable
{

}
