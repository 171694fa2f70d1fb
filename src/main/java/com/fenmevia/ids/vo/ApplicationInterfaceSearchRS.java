package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceSearchRS.
 */
@Root(name = "ApplicationInterfaceSearchRS")
public class ApplicationInterfaceSearchRS extends BaseOperationType
    implements Serializable
{

}
