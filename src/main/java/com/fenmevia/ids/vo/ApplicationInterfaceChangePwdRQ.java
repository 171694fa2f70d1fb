package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceChangePwdRQ.
 */
@Root(name = "ApplicationInterfaceChangePwdRQ")
public class ApplicationInterfaceChangePwdRQ extends BaseOperationType
    implements Serializable
{

}
