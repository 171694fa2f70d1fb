/*
 * Holds one locale's version of a category: the locale string, category name, an IconType and a
 * DocumentsWrapper, each optional and written in that order.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The root name spells I18n with a lower-case n, unlike the class name; it applies only when this
 * class is the document root, since CategoryDetailsType writes each entry as I18n.
 */
@Root(name = "CategoryDetailsI18nType")
@Order(elements = { "Locale", "CategoryName", "Icon", "Documents" })
public class CategoryDetailsI18NType implements Serializable {
	@Element(name = "Locale", required = false)
	private String locale;
	@Element(name = "CategoryName", required = false)
	private String categoryName;
	@Element(name = "Icon", required = false)
	private IconType icon;
	@Element(name = "Documents", required = false)
	private DocumentsWrapper documents;

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public IconType getIcon() {
		return icon;
	}

	public void setIcon(IconType icon) {
		this.icon = icon;
	}

	public DocumentsWrapper getDocuments() {
		return documents;
	}

	public void setDocuments(DocumentsWrapper documents) {
		this.documents = documents;
	}

}
