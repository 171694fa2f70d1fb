package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceUpdateRQ.
 */
@Root(name = "ApplicationInterfaceUpdateRQ")
public class ApplicationInterfaceUpdateRQ extends BaseOperationType
    implements Serializable
{

}
