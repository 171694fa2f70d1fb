package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceCreateRQ.
 */
@Root(name = "ApplicationInterfaceCreateRQ")
public class ApplicationInterfaceCreateRQ extends BaseOperationType
    implements Serializable
{

}
