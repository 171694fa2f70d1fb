package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceCreateRS.
 */
@Root(name = "ApplicationInterfaceCreateRS")
public class ApplicationInterfaceCreateRS extends BaseOperationType
    implements Serializable
{

}
