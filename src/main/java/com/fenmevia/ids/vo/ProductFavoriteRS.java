/*
 * Declares nothing beyond BaseOperationType; binds it to the ProductFavoriteRS root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="ProductFavoriteRS")
public class ProductFavoriteRS extends BaseOperationType implements Serializable{
	
}
