/*
 * Common supertype for value objects here; it adds only a serialization id on top of Interface.
 */
package com.fenmevia.vo;

import com.fenmevia.request.Interface;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "BOBase")
public class VOBase extends Interface implements Serializable {

    private static final long serialVersionUID = -2607417508764828099L;

}
