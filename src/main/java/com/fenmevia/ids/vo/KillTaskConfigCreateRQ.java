/*
 * Adds no members; serializes inherited BaseOperationType content under root element
 * KillTaskConfigCreateRQ.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "KillTaskConfigCreateRQ")
public class KillTaskConfigCreateRQ extends BaseOperationType implements Serializable {
}
