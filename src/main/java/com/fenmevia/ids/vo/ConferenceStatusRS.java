package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Represents an operation response type for Conference Status
 */
@Root(name = "ConferenceStatusRS")
public class ConferenceStatusRS extends BaseOperationType implements Serializable {

}
