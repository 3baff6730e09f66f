package com.solvatro.mediaadvisor.Utilities;

import android.app.Application;

/**
 * The app's Application (android:name in the manifest). It hands sharedPrefs the application
 * Context, which saveToSharedPreferece(UserDetailsModel) needs for the "registerUser" file.
 */
public class MediaAdvisorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPrefs.appContext = this;
    }
}
