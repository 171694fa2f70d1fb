package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationInterface.
 */
@Root(name = "ApplicationInterface")
public class ApplicationInterface extends BaseEntityType implements
    Serializable
{

}
