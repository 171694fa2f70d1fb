package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceEnableRQ.
 */
@Root(name = "ApplicationInterfaceEnableRQ")
public class ApplicationInterfaceEnableRQ extends BaseOperationType
    implements Serializable
{

}
