package com.ixtavel.user.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the language the user chose (in its own preferences file, so logging out keeps it) and
 * applies it to a context. The Application and every BaseActivity attach through onAttach, so a
 * screen created after setLocale shows the new language.
 */
public class LocaleHelper {

    private static final String PREFERENCES_NAME = "locale";
    private static final String SELECTED_LANGUAGE = "selected_language";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static Context onAttach(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /**
     * The chosen language code, or the device's language when none was chosen.
     */
    public static String getLanguage(Context context) {
        return preferences(context).getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static Context setLocale(Context context, String language) {
        preferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
