package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceDeleteRQ.
 */
@Root(name = "ApplicationInterfaceDeleteRQ")
public class ApplicationInterfaceDeleteRQ extends BaseOperationType
    implements Serializable
{

}
