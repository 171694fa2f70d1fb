package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterfaceChangePwdRS.
 */
@Root(name = "ApplicationInterfaceChangePwdRS")
public class ApplicationInterfaceChangePwdRS extends BaseOperationType
    implements Serializable
{

}
