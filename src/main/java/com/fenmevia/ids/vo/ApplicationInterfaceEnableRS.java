package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceEnableRS.
 */
@Root(name = "ApplicationInterfaceEnableRS")
public class ApplicationInterfaceEnableRS extends BaseOperationType
    implements Serializable
{

}
