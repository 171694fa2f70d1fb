package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceSearchRQ.
 */
@Root(name = "ApplicationInterfaceSearchRQ")
public class ApplicationInterfaceSearchRQ extends BaseOperationType
    implements Serializable
{

}
