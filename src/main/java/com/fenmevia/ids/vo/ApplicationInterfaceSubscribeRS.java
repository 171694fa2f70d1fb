package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceSubscribeRS.
 */
@Root(name = "ApplicationInterfaceSubscribeRS")
public class ApplicationInterfaceSubscribeRS extends BaseOperationType
    implements Serializable
{

}
