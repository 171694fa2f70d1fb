package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The Class ItemInterfaceConsumeRQ.
 */
@Root(name = "ItemInterfaceConsumeRQ")
public class ItemInterfaceConsumeRQ extends BaseOperationType implements Serializable {

}
