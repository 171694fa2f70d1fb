/*
 * Wraps a list of Image objects from com.fenmevia.vo. Each is written as an inline I18n element,
 * like the I18N wrappers, but is bound to Image instead.
 */
package com.fenmevia.ids.vo;

import com.fenmevia.vo.Image;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "I18n" })
@Root(name = "ImageWrapper")
public class ImageWrapper implements Serializable {
	@ElementList(entry = "I18n", inline = true, required = false)
	private List<Image> i18NS;

	public List<Image> getI18NS() {
		return i18NS;
	}

	public void setI18NS(List<Image> i18NS) {
		this.i18NS = i18NS;
	}
}
