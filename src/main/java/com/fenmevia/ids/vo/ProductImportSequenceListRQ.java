/*
 * Adds no fields to BaseOperationType; binds it to a lowercase productImportSequenceListRQ root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="productImportSequenceListRQ")
public class ProductImportSequenceListRQ extends BaseOperationType implements Serializable{
	
}
