/*
 * Starts the app from the splash screen in three situations (a new user, a device without
 * location, and a logged-in user) and checks which screen follows each start. The second test runs
 * two starts in turn, one with GPS off and one with location permission denied.
 */
package com.solvatro.mediaadvisor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.Login.Activity_Login_Page;
import com.solvatro.mediaadvisor.Activity.Splash.Activity_Splash;
import com.solvatro.mediaadvisor.Activity.Welcome.Activity_Welcome;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Start and welcome pager. */
public class StartTest extends AppTest {

    @Test
    public void newUserStartReachesWelcomeAndItsPagesLeadToLogin() {
        deviceWithLocation();
        start(Activity_Splash.class);
        Activity_Welcome welcome = next(Activity_Welcome.class);
        // By the time welcome is reached, a non-empty fcm_token must be stored in the user_details
        // preferences.
        assertFalse(app().getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("fcm_token", "").isEmpty());
        for (int page = 0; page < 5; page++) {
            click(welcome, R.id.xbtnNext);
        }
        // After five Next clicks the button reads START, and the login screen must follow.
        assertEquals("START", text(welcome, R.id.xbtnNext));
        next(Activity_Login_Page.class);
    }

    @Test
    public void startWithoutLocationStillLeavesTheSplash() {
        // GPS off, which no dialog can turn on here.
        deviceWithLocation();
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start(Activity_Splash.class);
        next(Activity_Welcome.class);

        // Location permission asked for and denied.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity_Splash splash = start(Activity_Splash.class);
        waitFor("the permission request", () -> shadowOf(app()).getNextStartedActivity() != null);
        // The permission result is delivered by hand with request code 2 and a denial; the code
        // has to match the one the splash requests with.
        splash.onRequestPermissionsResult(2,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        next(Activity_Welcome.class);
    }

    @Test
    public void loggedInStartGoesStraightHome() throws Exception {
        // The user is logged in before the splash starts, so the splash goes to the home screen
        // instead of welcome.
        loggedInUser();
        deviceWithLocation();
        start(Activity_Splash.class);
        next(MainActivity.class);
    }
}
