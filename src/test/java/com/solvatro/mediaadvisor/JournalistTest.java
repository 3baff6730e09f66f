/*
 * Tests journalist registration, reached from the home menu through an intro screen. openForm
 * walks that path, and fill types a value into each REQUIRED field in order. The tests then submit
 * and check what the server stores, which message each empty field gives, and that error replies
 * from the host change nothing. The form asks the server for the user's state when it opens, so
 * every test waits for the form or the pending panel before acting.
 */
package com.solvatro.mediaadvisor;

import android.app.Dialog;
import android.view.View;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.Journalist.JournalistPdfActivity;
import com.solvatro.mediaadvisor.Activity.Journalist.JournalistRegistrationActivity;
import com.solvatro.mediaadvisor.Activity.Journalist.JournalistSuccessActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Journalist registration from the home menu. */
public class JournalistTest extends AppTest {

    /**
     * Order matters: fill's values and the second test's error messages are matched to these
     * fields by index.
     */
    private static final int[] REQUIRED = {R.id.xEtMediaCompany, R.id.xEtPresentDesignation, R.id.xEtCompanyAddress,
            R.id.xEtPincode, R.id.xEtCorrespondanceAddress, R.id.xEtJournalismExp};

    @Test
    public void registrationIsStoredAndASecondVisitShowsItPending() throws Exception {
        String userId = String.valueOf(loggedInUser().getId());
        JournalistRegistrationActivity form = openForm(start(MainActivity.class));
        waitFor("the form", () -> form.findViewById(R.id.xScrlViewJournalist).getVisibility() == View.VISIBLE);
        fill(form);
        click(form, R.id.xCbPrivacy);
        // With every field filled and the terms box ticked, Proceed leads to the success screen.
        click(form, R.id.xBtnProceed);
        click(next(JournalistSuccessActivity.class), R.id.xBtnHome);
        MainActivity home = next(MainActivity.class);

        JSONObject check = api("POST", "journalist/check_exist", "user_id", userId);
        // The server now holds the registration as pending, and reopening the form shows the
        // pending panel in place of the form.
        assertEquals("pending", check.getJSONObject("data").getJSONObject("journalist").getString("account_status"));
        JournalistRegistrationActivity again = openForm(home);
        waitFor("the pending state", () -> again.findViewById(R.id.xRelayPendingApproval).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.xScrlViewJournalist).getVisibility());
    }

    @Test
    public void eachRequiredFieldAndTheTermsBoxAreRefusedWithTheirMessage() throws Exception {
        loggedInUser();
        JournalistRegistrationActivity form = openForm(start(MainActivity.class));
        waitFor("the form", () -> form.findViewById(R.id.xScrlViewJournalist).getVisibility() == View.VISIBLE);
        fill(form);
        String[] errors = {"Enter Present Company", "Enter Designation", "Enter Company Address", "Enter Pincode",
                "Enter Address", "Enter Experience"};
        // Fields and messages pair by index: xEtMediaCompany goes with Enter Present Company, and
        // xEtJournalismExp goes with Enter Experience.
        assertEachFieldRequired(form, R.id.xBtnProceed, REQUIRED, errors);
        // The terms box was never ticked, so even a full form stops at the terms toast and starts
        // nothing.
        click(form, R.id.xBtnProceed);
        assertEquals("Please Accept Terms & Conditions", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void errorStatusesFromTheHostLeaveTheFormAsItWas() throws Exception {
        loggedInUser();
        JournalistRegistrationActivity form = openForm(start(MainActivity.class));
        waitFor("the form", () -> form.findViewById(R.id.xScrlViewJournalist).getVisibility() == View.VISIBLE);
        fill(form);
        click(form, R.id.xCbPrivacy);
        // From here the host answers with not found, both for the submit and for the check a new
        // form makes when it opens.
        apiAnswersNotFound();
        click(form, R.id.xBtnProceed);
        JournalistRegistrationActivity again = start(JournalistRegistrationActivity.class);
        // Waiting until no dialog shows means both refused requests have finished.
        waitFor("the refused requests", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertNull(shadowOf(app()).getNextStartedActivity());
        // The first form keeps what was typed, and the new form leaves the pending panel hidden.
        assertEquals("Daily Herald", text(form, R.id.xEtMediaCompany));
        assertEquals(View.GONE, again.findViewById(R.id.xRelayPendingApproval).getVisibility());
    }

    /** Home menu → the intro → Proceed → the form, which asks the server for the user's state. */
    private static JournalistRegistrationActivity openForm(MainActivity home) {
        shadowOf(home).clickMenuItem(R.id.menu_journalist);
        click(next(JournalistPdfActivity.class), R.id.xBtnProceed);
        return next(JournalistRegistrationActivity.class);
    }

    private static void fill(JournalistRegistrationActivity form) {
        // Each value goes into the REQUIRED field at the same index, so the two arrays must stay
        // the same length and in the same order.
        String[] values = {"Daily Herald", "Reporter", "5 Press Road, Pune", "411002", "12 Park Street, Pune", "6 years"};
        for (int i = 0; i < REQUIRED.length; i++) {
            type(form, REQUIRED[i], values[i]);
        }
    }
}
