/*
 * Walks the menu screens that show fixed content or the saved user: Help and its pages,
 * Notifications, and My Account with Settings and My Orders. home() logs a user in and starts
 * MainActivity, and each test opens a screen from the menu and checks titles, loaded pages, toasts
 * or the user's fields. The last test replaces the saved user to see how Settings shows fields
 * that are absent.
 */
package com.solvatro.mediaadvisor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;
import com.solvatro.mediaadvisor.Activity.Activity_MyOrders;
import com.solvatro.mediaadvisor.Activity.Activity_Settings;
import com.solvatro.mediaadvisor.Activity.Help.Activity_Contactus;
import com.solvatro.mediaadvisor.Activity.Help.Activity_Help;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.MyAccount.Activity_MyAccount;
import com.solvatro.mediaadvisor.Activity.Notification.Activity_Notifications;
import com.solvatro.mediaadvisor.Activity.Webview.WebviewActivity;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsModel;
import com.solvatro.mediaadvisor.Utilities.sharedPrefs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help, Notifications, My account (Settings, My orders). */
public class HelpAccountTest extends AppTest {

    private static MainActivity home() throws Exception {
        loggedInUser();
        return start(MainActivity.class);
    }

    @Test
    public void helpOpensAboutTermsPrivacyPagesAndContactUs() throws Exception {
        MainActivity main = home();
        shadowOf(main).clickMenuItem(R.id.menu_help);
        Activity_Help help = next(Activity_Help.class);
        assertEquals("Help", text(help, R.id.xTvTitle));
        // Each row holds a click target id, the URL its page must load and the title it must show.
        // The id is kept as a string so all three fit one String array, and it is parsed back
        // inside the loop.
        String[][] pages = {
                {"" + R.id.xRelayAboutUs, "https://shop-portal.example/links/about_us.html", "About Us"},
                {"" + R.id.xRelayTerms, "https://shop-portal.example/links/terms_conditions.html", "Terms And Conditions"},
                {"" + R.id.xRelayPrivacyPolicy, "https://shop-portal.example/links/privacy_policy.html", "Privacy Policy"}};
        for (String[] page : pages) {
            click(help, Integer.parseInt(page[0]));
            WebviewActivity web = next(WebviewActivity.class);
            assertEquals(page[2], text(web, R.id.xTvTitle));
            assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.xWebview)).getLastLoadedUrl());
            // Back only finishes the page screen; the loop then clicks Help's next item.
            click(web, R.id.xRelayBack);
            assertTrue(web.isFinishing());
        }
        click(help, R.id.xRelayContactUs);
        Activity_Contactus contact = next(Activity_Contactus.class);
        assertEquals("Contact Us", text(contact, R.id.xTvTitle));
        // Contact Us has no page load to check, so the screen's text is searched for the contact
        // address instead.
        assertTrue(screenText(contact).contains("contact@company.example"));
    }

    @Test
    public void notificationsOpensWithItsSwitchAndWarnsWhenOffline() throws Exception {
        MainActivity main = home();
        shadowOf(main).clickMenuItem(R.id.menu_notifications);
        Activity_Notifications notifications = next(Activity_Notifications.class);
        assertEquals("Notifications", text(notifications, R.id.xTvTitle));
        SwitchCompat switcher = notifications.findViewById(R.id.switcher);
        // The switch starts off and one click turns it on; with no notifications the empty message
        // shows, Clear all is absent and no toast appears.
        assertFalse(switcher.isChecked());
        switcher.performClick();
        assertTrue(switcher.isChecked());
        assertTrue(screenText(notifications).contains("No notifications"));
        assertFalse(screenText(notifications).contains("Clear all"));
        assertNull(toast());

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the app see no connection; opening Notifications again
        // still starts the screen, but with the offline toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(main).clickMenuItem(R.id.menu_notifications);
        next(Activity_Notifications.class);
        assertEquals("Internet Connection Not Available Enable Internet And Try Again", toast());
    }

    @Test
    public void myAccountSettingsShowsTheLoggedInUserAndMyOrdersOpens() throws Exception {
        UserDetailsModel user = loggedInUser();
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_my_account);
        Activity_MyAccount account = next(Activity_MyAccount.class);
        assertEquals("My Account", text(account, R.id.xTvTitle));

        click(account, R.id.xLinLaySettings);
        Activity_Settings settings = next(Activity_Settings.class);
        assertEquals("Settings", text(settings, R.id.xTvTitle));
        // Name, mail and phone come from the logged-in user; the phone is compared with that same
        // user object instead of a fixed string.
        assertEquals("Test User", text(settings, R.id.xTvName));
        assertEquals("test@example.com", text(settings, R.id.xTvMail));
        assertEquals(user.getPhone(), text(settings, R.id.xTvPhone));

        click(account, R.id.xLinLayMyOrders);
        Activity_MyOrders orders = next(Activity_MyOrders.class);
        assertEquals("My Orders", text(orders, R.id.xTvTitle));
    }

    @Test
    public void settingsLeavesOutWhatTheUserHasNot() throws Exception {
        loggedInUser();
        // Overwrites the saved user with one that has only an id and a name; Settings is then
        // started directly, not through the menu.
        sharedPrefs.saveToSharedPreferece(new Gson().fromJson("{\"id\":7,\"fullname\":\"No Mail\"}", UserDetailsModel.class));
        Activity_Settings settings = start(Activity_Settings.class);
        assertEquals("No Mail", text(settings, R.id.xTvName));
        // The absent mail and phone show as empty text.
        assertEquals("", text(settings, R.id.xTvMail));
        assertEquals("", text(settings, R.id.xTvPhone));
    }
}
