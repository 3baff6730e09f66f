package com.solvatro.mediaadvisor.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsModel;

/**
 * The logged-in user's prefs. sharedPreferences is the "user_details" file, assigned by
 * Activity_Splash. saveToSharedPreferece also writes the "registerUser" file that most screens
 * read the user id from.
 */
public class sharedPrefs {

    public static SharedPreferences sharedPreferences;

    /**
     * The application Context, set by MediaAdvisorApplication.onCreate. Needed to open
     * "registerUser", because callers pass only the user.
     */
    static Context appContext;

    public static void saveToSharedPreferece(UserDetailsModel userDetailsModel) {
        String json = new Gson().toJson(userDetailsModel);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("u_details", json);
        editor.putString("u_id", "" + userDetailsModel.getId());
        editor.putString("auth_token", "" + userDetailsModel.getAuthToken());
        editor.putBoolean("is_login", true);
        editor.commit();

        // Values are written with ""+ as above; Activity_Settings skips the text "null".
        SharedPreferences.Editor registerUser = appContext.getSharedPreferences("registerUser", Context.MODE_PRIVATE).edit();
        registerUser.putString("userId", "" + userDetailsModel.getId());
        registerUser.putString("username", "" + userDetailsModel.getFullname());
        registerUser.putString("useremail", "" + userDetailsModel.getEmail());
        registerUser.putString("userphone", "" + userDetailsModel.getPhone());
        registerUser.commit();
    }
}
