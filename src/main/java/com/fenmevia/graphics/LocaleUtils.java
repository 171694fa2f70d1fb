package com.fenmevia.graphics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Language of the SDK screens. The SDK knows English, Spanish, Burmese, Arabic and French.
 */
public class LocaleUtils {
    private static final List<String> SUPPORTED = Arrays.asList("en", "es", "my", "ar", "fr");

    public static boolean isSupportedLanguage(String language) {
        return language != null && SUPPORTED.contains(language.trim().toLowerCase());
    }

    /**
     * Sets the default locale and the locale of the context's resources to the language; an empty
     * language gives English.
     */
    public static void setLocale(Context context, String language) {
        if (language == null || language.trim().isEmpty()) {
            language = "en";
        }
        Locale locale = new Locale(language.trim());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
