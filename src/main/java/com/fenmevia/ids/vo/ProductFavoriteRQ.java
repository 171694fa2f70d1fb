/*
 * Adds no fields to BaseOperationType; binds it to the ProductFavoriteRQ root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name="ProductFavoriteRQ")
public class ProductFavoriteRQ extends BaseOperationType implements Serializable{

}
