package com.raldazo.sprootz.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the app's language: the chosen code ("en", "hi") is saved in its own preferences file and
 * applied to the Locale and the Configuration of the contexts it is given. English until a
 * language is chosen.
 */
public class LocaleManager {

    private static final String PREFS_NAME = "SaprootzLanguage";
    private static final String KEY_LANGUAGE = "language";
    private static final String DEFAULT_LANGUAGE = "en";

    private final SharedPreferences prefs;

    public LocaleManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Re-applies the saved language; returns the context to use in its place (attachBaseContext).
     */
    public Context setLocale(Context context) {
        return updateResources(context, prefs.getString(KEY_LANGUAGE, DEFAULT_LANGUAGE));
    }

    /**
     * Saves the language, then applies it as setLocale does.
     */
    public Context setNewLocale(Context context, String language) {
        prefs.edit().putString(KEY_LANGUAGE, language).commit();
        return updateResources(context, language);
    }

    /**
     * The given context's resources are updated in place (the open screen and the application),
     * and a context made with the new configuration is returned for a base context.
     */
    @SuppressWarnings("deprecation")
    private Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }
}
