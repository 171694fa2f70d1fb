package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "FieldLookUpValuesListRQ")
public class FieldLookUpValuesListRQ extends BaseOperationType implements
		Serializable {

}
