/*
 * Names the BulkFormSubmissionRS root element for fields inherited from BaseOperationType, adding
 * none.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "BulkFormSubmissionRS")
public class BulkFormSubmissionRS extends BaseOperationType implements Serializable {

}
