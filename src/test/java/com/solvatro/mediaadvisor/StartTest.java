package com.solvatro.mediaadvisor;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.Login.Activity_Login_Page;
import com.solvatro.mediaadvisor.Activity.Splash.Activity_Splash;
import com.solvatro.mediaadvisor.Activity.Welcome.Activity_Welcome;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J1 start and J2 welcome pager. */
public class StartTest extends AppTest {

    @Test
    public void newUserStartReachesWelcomeAndItsPagesLeadToLogin() {
        deviceWithLocation();
        start(Activity_Splash.class);
        Activity_Welcome welcome = next(Activity_Welcome.class);
        assertFalse(app().getSharedPreferences("user_details", 0).getString("fcm_token", "").isEmpty());
        for (int page = 0; page < 5; page++) {
            click(welcome, R.id.xbtnNext);
        }
        assertEquals("START", text(welcome, R.id.xbtnNext));
        next(Activity_Login_Page.class);
    }

    @Test
    public void loggedInStartGoesStraightHome() throws Exception {
        loggedInUser();
        deviceWithLocation();
        start(Activity_Splash.class);
        next(MainActivity.class);
    }
}
