package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Represents an operation request type for Conference Create
 */
@Root(name = "ConferenceCreateRQ")
public class ConferenceCreateRQ extends BaseOperationType implements Serializable {
}
