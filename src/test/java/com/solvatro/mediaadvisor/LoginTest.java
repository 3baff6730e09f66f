/*
 * Drives sign-in from start to finish. loginPage takes a device with a location from the splash
 * screen, past the welcome screen, to the login page, and each test then enters a phone number. An
 * unknown number leads to the registration form, whose name check and final sign-up are exercised.
 * A number already registered through the API goes straight to the home screen. Both tests end by
 * reading the shared preferences the app writes on success.
 */
package com.solvatro.mediaadvisor;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.Login.Activity_Login_Page;
import com.solvatro.mediaadvisor.Activity.Login.Activity_Register;
import com.solvatro.mediaadvisor.Activity.Splash.Activity_Splash;
import com.solvatro.mediaadvisor.Activity.Welcome.Activity_Welcome;
import com.solvatro.mediaadvisor.Model.Login.RegisterUserRequest;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in and register. */
public class LoginTest extends AppTest {

    /**
     * Returns the login page reached by skipping the welcome screen, so each test starts from the
     * same screen.
     */
    private static Activity_Login_Page loginPage() {
        deviceWithLocation();
        start(Activity_Splash.class);
        click(next(Activity_Welcome.class), R.id.xbtnSkip);
        return next(Activity_Login_Page.class);
    }

    @Test
    public void unknownPhoneRegistersAndGoesHome() {
        Activity_Login_Page login = loginPage();
        RecyclerView countries = login.findViewById(R.id.xRecyCountries);
        // The list needs a measure and layout pass before it has view holders; without one
        // findViewHolderForAdapterPosition returns null and the click below would throw.
        countries.measure(0, 0);
        countries.layout(0, 0, 1000, 2000);
        // Position 2 is the country the assertions below expect, United Kingdom, whose code +44 is
        // put in front of the number on the register form.
        countries.findViewHolderForAdapterPosition(2).itemView.performClick();
        // A fresh number keeps the server from recognising it, which is what sends the flow to
        // registration instead of home.
        String phone = newPhone();
        type(login, R.id.xEtPhone, phone);
        click(login, R.id.xBtnLogin);

        Activity_Register register = next(Activity_Register.class);
        Intent extras = register.getIntent();
        // The register screen gets the phone and country through its intent extras and shows the
        // number after the country code.
        assertEquals(phone, extras.getStringExtra("phone_number"));
        assertEquals("United Kingdom", extras.getStringExtra("country_name"));
        assertEquals("+44 - " + phone, text(register, R.id.xEtMobileNumber));

        type(register, R.id.xEtFullName, "Al");
        type(register, R.id.xEtUserName, "newuser");
        type(register, R.id.xEtEmailAddress, "new@example.com");
        type(register, R.id.xEtDOB, "5/3/2001");
        type(register, R.id.xEtPasswrd, "secret1");
        type(register, R.id.xEtConfirmPassword, "secret1");
        ((Spinner) register.findViewById(R.id.xSpinnerGender)).setSelection(2);
        // A two-letter name is below the three-character minimum, so sign-up must set an error on
        // the field and start no screen.
        click(register, R.id.xBtnSignUp);
        assertEquals("Full Name should be atleast 3 charactors", ((EditText) register.findViewById(R.id.xEtFullName)).getError().toString());
        assertNull(shadowOf(app()).getNextStartedActivity());

        type(register, R.id.xEtFullName, "Alice New");
        click(register, R.id.xBtnSignUp);
        // Success stores the login flag in one preference file and the user in another; the id
        // saved in each must agree.
        next(MainActivity.class);
        assertTrue(app().getSharedPreferences("user_details", Context.MODE_PRIVATE).getBoolean("is_login", false));
        // The stored username is the full name typed, not the value of the user name field.
        assertEquals("Alice New", app().getSharedPreferences("registerUser", Context.MODE_PRIVATE).getString("username", ""));
        assertEquals(app().getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("u_id", ""),
                app().getSharedPreferences("registerUser", Context.MODE_PRIVATE).getString("userId", ""));
    }

    @Test
    public void knownPhoneLogsInStraightHomeAndAnEmptyPhoneIsRefused() throws Exception {
        String phone = newPhone();
        // Registers the user with a synchronous Retrofit call so the phone is already known before
        // the app starts; the id is turned into a string to compare with the stored preference.
        String id = "" + ApiClient.getClient().create(Api.class).RegisterUser(new RegisterUserRequest("Known User", "", "known",
                "known@example.com", phone, "secret1", "1/1/1990", "Female", "token", "fcm", "device", "+91", "India"))
                .execute().body().getData().getId();
        Activity_Login_Page login = loginPage();

        // An empty phone field is refused with an error on the field and no navigation.
        click(login, R.id.xBtnLogin);
        assertEquals("Enter phone number", ((EditText) login.findViewById(R.id.xEtPhone)).getError().toString());
        assertNull(shadowOf(app()).getNextStartedActivity());

        type(login, R.id.xEtPhone, phone);
        click(login, R.id.xBtnLogin);
        // A known number skips the register screen, and the saved userId is the one the server
        // returned at registration.
        next(MainActivity.class);
        assertEquals(id, app().getSharedPreferences("registerUser", Context.MODE_PRIVATE).getString("userId", ""));
    }
}
