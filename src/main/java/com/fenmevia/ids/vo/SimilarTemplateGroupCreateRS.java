/*
 * Gives the inherited BaseOperationType fields the root element name SimilarTemplateGroupCreateRS.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "SimilarTemplateGroupCreateRS")
public class SimilarTemplateGroupCreateRS extends BaseOperationType implements Serializable {
}
