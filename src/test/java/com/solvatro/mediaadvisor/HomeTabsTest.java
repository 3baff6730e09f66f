/*
 * Checks Home's tabs at positions 1 to 4. tab() logs in, starts MainActivity, selects the given
 * tab and idles the main looper so the tab's content is in place. The tests then read the tab's
 * list, click its contact entries and inspect the intents that start, or check its web view and
 * text. The permission tests depend on whether CALL_PHONE was granted before the tab opened.
 */
package com.solvatro.mediaadvisor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's Offers, Call order, Press release and App info tabs. */
public class HomeTabsTest extends AppTest {

    private static MainActivity tab(int position) throws Exception {
        loggedInUser();
        MainActivity main = start(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // Selecting a tab posts work to the main looper; idling runs that work, so the tab's views
        // exist before the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void offersListsTheFourCodesEachWithItsPercentage() throws Exception {
        MainActivity main = tab(1);
        RecyclerView list = main.findViewById(R.id.xRecyclerView);
        // Measuring the list and laying it out in a 1000 by 2000 box makes it create row views;
        // without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(4, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Row i shows code suffix V(i+1) and percentage (i+1)*10: row 0 is V1 with 10%, and
            // row 3 is V4 with 40%.
            assertEquals("FGMA.P2.FS12.V" + (i + 1), text(row, R.id.xTvCode));
            assertEquals((i + 1) * 10 + "%", text(row, R.id.xTvOfferPer));
        }
    }

    @Test
    public void callOrderDialsAndStartsWhatsAppAndMail() throws Exception {
        // Granting CALL_PHONE before the tab opens means the tab asks for nothing, so a call click
        // can start the dial intent.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = tab(2);
        assertNull(shadowOf(main).getLastRequestedPermission());

        click(main, R.id.xTvCallUs);
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18005550100", call.getDataString());

        click(main, R.id.xTvWhatsapp);
        Intent whatsApp = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, whatsApp.getAction());
        assertEquals("smsto:5550100123", whatsApp.getDataString());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The chat intent targets one package and carries the app's own string resource as its
        // message body.
        assertEquals(main.getString(R.string.Homepagewhatsappmsg), whatsApp.getStringExtra("sms_body"));

        click(main, R.id.xTvMail);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser; the inner send intent carries the recipients,
        // the cc and the subject.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{"sales@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[]{"catalog@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals("Place Order.", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void callOrderWithoutPermissionOnlyAsksAndWithoutWhatsAppToasts() throws Exception {
        MainActivity main = tab(2);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // With the permission missing, opening the tab requests it, and Robolectric records the
        // request as a started ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());

        click(main, R.id.xTvCallUs);
        // A call click without the permission only makes a new request and starts no call.
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // With activity checking on, starting an intent that no installed activity resolves
        // throws, so the chat click reaches the app's not-installed toast.
        shadowOf(app()).checkActivities(true);
        click(main, R.id.xTvWhatsapp);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("Whatsapp have not been installed.", toast());
    }

    @Test
    public void pressReleaseLoadsThePortalAndAppInfoShows() throws Exception {
        MainActivity main = tab(3);
        WebView web = main.findViewById(R.id.webview);
        assertEquals("https://portal.company.example/#/home", shadowOf(web).getLastLoadedUrl());
        // The press release tab loads the portal page with JavaScript enabled.
        assertTrue(web.getSettings().getJavaScriptEnabled());

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screenText(main).contains("Media and campaign services, packages and latest news in one app."));
    }
}
