package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceDeleteRS.
 */
@Root(name = "ApplicationInterfaceDeleteRS")
public class ApplicationInterfaceDeleteRS extends BaseOperationType
    implements Serializable
{

}
