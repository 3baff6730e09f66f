package com.solvatro.mediaadvisor;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.Login.Activity_Login_Page;
import com.solvatro.mediaadvisor.Activity.Welcome.Activity_Welcome;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host part (README): runs the app from the manifest's launcher against the
 * API host stand-in and prints each screen it reaches. As a user it skips the welcome pages and
 * logs in with the stand-in's seeded phone 9000000001.
 */
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        deviceWithLocation();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        while (true) {
            Activity screen = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            if (screen instanceof Activity_Welcome) {
                print(screen);
                click(screen, R.id.xbtnSkip);
            } else if (screen instanceof Activity_Login_Page) {
                type(screen, R.id.xEtPhone, "9000000001");
                print(screen);
                click(screen, R.id.xBtnLogin);
            } else if (screen instanceof MainActivity) {
                RecyclerView categories = screen.findViewById(R.id.xRcvCategory);
                waitFor("the home screen's categories", () -> categories.getChildCount() > 0);
                print(screen);
                return;
            } else {
                print(screen);
            }
            Intent[] next = new Intent[1];
            waitFor("the next screen", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
            intent = next[0];
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName() + " (" + screen.getTitle() + ")");
        System.out.println(screenText(screen));
    }
}
