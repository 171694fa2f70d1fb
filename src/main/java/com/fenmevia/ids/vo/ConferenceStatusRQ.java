package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Represents an operation request type for Conference Status
 */
@Root(name = "ConferenceStatusRQ")
public class ConferenceStatusRQ extends BaseOperationType implements Serializable {

}
