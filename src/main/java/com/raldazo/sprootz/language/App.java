package com.raldazo.sprootz.language;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The application: it creates the locale manager at start and applies the saved language to the
 * application's context, at start and after every configuration change.
 */
public class App extends Application {

    public static LocaleManager localeManager;

    @Override
    protected void attachBaseContext(Context base) {
        localeManager = new LocaleManager(base);
        super.attachBaseContext(localeManager.setLocale(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localeManager.setLocale(this);
    }
}
