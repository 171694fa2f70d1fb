package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Represents an operation response type for Conference Create
 */
@Root(name = "ConferenceCreateRS")
public class ConferenceCreateRS extends BaseOperationType implements Serializable {
}
