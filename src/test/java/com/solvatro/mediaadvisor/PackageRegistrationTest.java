/*
 * Exercises the package registration form opened from the home menu. fill enters every field as a
 * user would, including the date through the calendar dialog. The tests either submit the form or
 * clear fields one at a time to check each refusal message. A valid submission opens the package
 * payment screen without the online option.
 */
package com.solvatro.mediaadvisor;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.solvatro.mediaadvisor.Activity.ActivityPackagePayment;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.MemberShipPackage.PackageRegistrationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Package registration from the home menu. */
public class PackageRegistrationTest extends AppTest {

    @Test
    public void registrationIsPostedAndOpensThePackagePayment() throws Exception {
        loggedInUser();
        PackageRegistrationActivity form = openForm();
        fill(form);
        // The privacy box must be ticked, or proceed is refused with the terms toast checked in
        // the other test.
        click(form, R.id.xCbPrivacy);
        click(form, R.id.xBtnProceed);
        ActivityPackagePayment payment = next(ActivityPackagePayment.class);
        assertEquals(View.GONE, payment.findViewById(R.id.xTvPayOnline).getVisibility());
        // No dialog opened while filling the form, such as the date picker, may still be showing
        // after moving on.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a dialog left on the form", dialog.isShowing());
        }
    }

    @Test
    public void eachCheckRefusesWithItsMessage() throws Exception {
        loggedInUser();
        PackageRegistrationActivity form = openForm();
        fill(form);
        // The two arrays pair by index: each field's expected message sits at the same position in
        // errors.
        int[] fields = {R.id.xEtUserName, R.id.xEtSurName, R.id.xEtEmailAddress, R.id.xEtMobileNumber, R.id.xEtDOB,
                R.id.xEtAddress, R.id.xEtPincode};
        String[] errors = {"Enter user name", "Enter SurName", "Enter EmailAddress", "Enter PhoneNumber", "Select Date",
                "Enter Address", "Enter Pincode"};
        assertEachFieldRequired(form, R.id.xBtnProceed, fields, errors);
        // An address without an at sign is refused with the same message as an empty one.
        type(form, R.id.xEtEmailAddress, "asha.example.com");
        click(form, R.id.xBtnProceed);
        assertEquals("Enter EmailAddress", String.valueOf(((EditText) form.findViewById(R.id.xEtEmailAddress)).getError()));
        type(form, R.id.xEtEmailAddress, "asha@example.com");

        ((Spinner) form.findViewById(R.id.xSpinnerGender)).setSelection(0);
        // Gender index 0 is refused as no choice; after index 2 the only failing check left is the
        // unticked terms box.
        click(form, R.id.xBtnProceed);
        assertEquals("Please Select Gender", toast());
        ((Spinner) form.findViewById(R.id.xSpinnerGender)).setSelection(2);
        click(form, R.id.xBtnProceed);
        assertEquals("Please Accept Terms & Conditions", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    private static PackageRegistrationActivity openForm() {
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_package_registration);
        return next(PackageRegistrationActivity.class);
    }

    /** Every field as a user fills it; the date through the calendar. */
    private static void fill(PackageRegistrationActivity form) {
        type(form, R.id.xEtUserName, "Asha");
        type(form, R.id.xEtSurName, "Rao");
        type(form, R.id.xEtEmailAddress, "asha@example.com");
        type(form, R.id.xEtMobileNumber, "9000012345");
        click(form, R.id.xIvCalender);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picker months count from zero, so month 4 appears as 5 in the day/month/year text
        // checked below.
        picker.updateDate(1990, 4, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the button's handling reach the date field before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/5/1990", text(form, R.id.xEtDOB));
        ((Spinner) form.findViewById(R.id.xSpinnerGender)).setSelection(2);
        type(form, R.id.xEtAddress, "12 Park Street, Pune");
        type(form, R.id.xEtPincode, "411001");
        type(form, R.id.xEtTypeOfBusiness, "Printing");
    }
}
