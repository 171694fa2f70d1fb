/*
 * Switches the app's locale at runtime from a language setting read through WebUtils. initLanguage
 * maps the three-letter value of getWebviewXMLData("Language") to a LANGUAGE constant, with
 * English as the default, and passes it to updateLanguage. updateLanguage sets the JVM default
 * locale and pushes it into the context's resources.
 */
package com.fenmevia.appit.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.fenmevia.apitservicelib.web.WebUtils;

import java.util.Locale;

public class LanguageUtils {

	public enum LANGUAGE {
		/**
		 * The lowercased constant names serve as locale language codes; IN and IW are Java's
		 * legacy codes for Indonesian and Hebrew.
		 */
		EN, ES, HI, IN, IT, IW, JA, PT, RU, ZH
	}

	public static void updateLanguage(Context mContext, LANGUAGE language) {
		String lang = language.toString().toLowerCase();
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// Only resources loaded from this Context afterwards use the new locale.
		mContext.getResources().updateConfiguration(config, mContext.getResources().getDisplayMetrics());
	}

	public static void initLanguage(Context mContext) {
		// The comparison ignores case, so "ESP" also matches. Any other value, including null,
		// falls through to English.
		if ("esp".equalsIgnoreCase(WebUtils.getWebviewXMLData("Language"))) {
			updateLanguage(mContext, LANGUAGE.ES);
		} else if ("hin".equalsIgnoreCase(WebUtils.getWebviewXMLData("Language"))) {
			updateLanguage(mContext, LANGUAGE.HI);
		} else if ("ind".equalsIgnoreCase(WebUtils.getWebviewXMLData("Language"))) {
			updateLanguage(mContext, LANGUAGE.IN);
		} else if ("ita".equalsIgnoreCase(WebUtils.getWebviewXMLData("Language"))) {
			updateLanguage(mContext, LANGUAGE.IT);
		} else if ("heb".equalsIgnoreCase(WebUtils.getWebviewXMLData("Language"))) {
			updateLanguage(mContext, LANGUAGE.IW);
		} else if ("jap".equalsIgnoreCase(WebUtils.getWebviewXMLData("Language"))) {
			updateLanguage(mContext, LANGUAGE.JA);
		} else if ("por".equalsIgnoreCase(WebUtils.getWebviewXMLData("Language"))) {
			updateLanguage(mContext, LANGUAGE.PT);
		} else if ("rus".equalsIgnoreCase(WebUtils.getWebviewXMLData("Language"))) {
			updateLanguage(mContext, LANGUAGE.RU);
		} else if ("chi".equalsIgnoreCase(WebUtils.getWebviewXMLData("Language"))) {
			updateLanguage(mContext, LANGUAGE.ZH);
		} else {
			updateLanguage(mContext, LANGUAGE.EN);
		}
	}
}
