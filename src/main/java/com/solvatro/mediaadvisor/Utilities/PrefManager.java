/*
 * Opens the private "welcome" prefs file once per instance and writes the first-launch flag there,
 * apart from the user prefs.
 */
package com.solvatro.mediaadvisor.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the welcome pager's first-launch flag in its own prefs file.
 */
public class PrefManager {

    private static final String PREF_NAME = "welcome";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        // apply saves to disk in the background and returns at once; reads in the same process
        // already see the new value.
        pref.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }
}
