/*
 * Pairs a form language with a product id, both stored as optional text elements under
 * prefFormLangauge. It neither extends VOBase nor declares a constructor, so only the implicit
 * no-argument one exists.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="prefFormLangauge")
public class PrefFormLangauge implements Serializable{
	private static final long serialVersionUID = 1L;
	
	@Element(name = "formLanguage", required = false)
	private String formLanguage;

	@Element(name = "productId", required = false)
	private String productId;

	public String getFormLanguage() {
		return formLanguage;
	}

	public void setFormLanguage(String formLanguage) {
		this.formLanguage = formLanguage;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
