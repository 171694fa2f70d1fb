/*
 * Keeps one lazily created shared holder for the app's Context and current Activity, reached only
 * through static methods. setActivity always stores the activity; when its flag is true it also
 * replaces the context with that activity's application context, or clears the context for a null
 * activity.
 */
package com.fenmevia.core;

import android.app.Activity;
import android.content.Context;

public class AppContextHolder {
    private static boolean enabled = true;

    //singleton
    private static AppContextHolder instance;
    protected Context appContext;
    protected Activity activity;

    public static AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder();
        }
        return instance;
    }

    public static Context getContext() {
        return getInstance().appContext;
    }

    public static void setContext(Context context) {
        getInstance().appContext = context;
    }

    public static void setActivity(Activity activity, boolean isActivateContext) {
        getInstance().activity = activity;
        if (isActivateContext) {
            if (activity == null) {
                setContext(null);
            } else {
                setContext(activity.getApplicationContext());
            }
        }
    }
    public static Activity getActivity() {
        return getInstance().activity;
    }
}
