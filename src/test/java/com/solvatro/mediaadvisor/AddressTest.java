/*
 * Robolectric tests that drive the address screens through their views, then check what was stored
 * by querying the same host API the app calls. The first test follows the path from the splash
 * screen through the cart to the address list, fills the form from the shadowed geocoder, saves,
 * and then edits the saved row. The second checks the order of the form's validation messages. The
 * third calls apiAnswersNotFound before four requests and checks that the screens and the stored
 * data stay as they were. The geocoder shadow shares its answer and the asked coordinates with the
 * test through static fields.
 */
package com.solvatro.mediaadvisor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.solvatro.mediaadvisor.Activity.Cart.Activity_Cart;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.MyAddress.Activity_AddNewAddess;
import com.solvatro.mediaadvisor.Activity.MyAddress.Activity_MyAddress;
import com.solvatro.mediaadvisor.Activity.Splash.Activity_Splash;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsModel;
import com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList.MembershipListData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: list, add (with "use current location"), edit, and the form's checks. */
public class AddressTest extends AppTest {

    /** The device's geocoder: what it finds at any place, and the place the screen asked about. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * What every getFromLocation call returns; set by the test before the screen asks.
         */
        static List<Address> found;
        /**
         * Last coordinates looked up, kept as "lat,lon" so the test can check which place the
         * screen asked about.
         */
        static String asked;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Double concatenation gives text such as "12.9716,77.5946", the value asserted below.
            asked = latitude + "," + longitude;
            return found;
        }
    }

    /**
     * Reads the user's addresses from the host, so assertions see what was saved rather than what
     * a screen shows.
     */
    private static JSONArray addresses(String userId) throws Exception {
        return api("GET", "user/address/list_address", "user_id", userId).getJSONArray("data");
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void addFromCurrentLocationThenEditFromTheList() throws Exception {
        UserDetailsModel user = loggedInUser();
        String id = String.valueOf(user.getId());
        // Puts one product in the cart so the cart screen has the row at index 0 used below.
        api("POST", "rest/cart/store", "user_id", id, "product_id", "1002");
        Address here = new Address(Locale.getDefault());
        here.setAddressLine(0, "12 MG Road, Ashok Nagar, Bengaluru 560001");
        here.setSubThoroughfare("12");
        here.setThoroughfare("MG Road");
        here.setSubLocality("Ashok Nagar");
        here.setLocality("Bengaluru");
        here.setAdminArea("Karnataka");
        here.setPostalCode("560001");
        // Every geocoder lookup in this test returns this one address.
        DeviceGeocoder.found = Collections.singletonList(here);
        deviceWithLocation();
        start(Activity_Splash.class);
        MainActivity main = next(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_cart);
        Activity_Cart cart = next(Activity_Cart.class);
        row(cart, R.id.xRecylViewCart, 0);
        click(cart, R.id.xTvContinue);
        Activity_MyAddress list = next(Activity_MyAddress.class);

        click(list, R.id.xLinAddnewAddress);
        Activity_AddNewAddess form = next(Activity_AddNewAddess.class);
        // The form opens prefilled with the logged-in user's name and phone.
        assertEquals("Test User", text(form, R.id.xTietName));
        assertEquals(user.getPhone(), text(form, R.id.xTietPhoneNumber));
        click(form, R.id.xCvCurrentLoc);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("12 MG Road, Ashok Nagar, Bengaluru 560001", shadowOf(confirm).getMessage().toString());
        // The lookup used the location the splash screen received, which the form reads for "use
        // current location".
        assertEquals("12.9716,77.5946", DeviceGeocoder.asked);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the positive button before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("560001", text(form, R.id.xTietPincode));
        // House line joins subThoroughfare, thoroughfare and subLocality with bare commas: "12" +
        // "MG Road" + "Ashok Nagar".
        assertEquals("12,MG Road,Ashok Nagar", text(form, R.id.xTietHouseAddress));
        assertEquals("Bengaluru", text(form, R.id.xTietCity));
        assertEquals("Karnataka", text(form, R.id.xTietState));
        // Area is typed by hand; address type is chosen before saving.
        type(form, R.id.xTietAreaAddress, "Ashok Nagar");
        click(form, R.id.xRbHomeAddress);
        click(form, R.id.xBtnSave);
        // The form finishes once the save succeeds, so the host is read only after that.
        waitFor("saved", form::isFinishing);
        JSONObject saved = addresses(id).getJSONObject(0);
        assertEquals("Home", saved.getString("address_type"));
        assertEquals("Ashok Nagar", saved.getString("locality"));
        assertEquals("Bengaluru", saved.getString("city"));

        // The list is resumed by hand, as returning from the form would, before its first row is
        // read.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        View row = row(list, R.id.xRecylMyAddress, 0);
        assertEquals("1 SAVED ADDRESSES", text(list, R.id.xTvAddressesCount));
        // Row text is house line, area, city and pincode: "12,MG Road,Ashok Nagar" + ", Ashok
        // Nagar" + ", Bengaluru" + " - 560001".
        assertTrue(screenText(list).contains("12,MG Road,Ashok Nagar, Ashok Nagar, Bengaluru - 560001"));
        // The row's more icon opens the same form, prefilled from that address.
        row.findViewById(R.id.xImgMore).performClick();
        Activity_AddNewAddess edit = next(Activity_AddNewAddess.class);
        assertEquals("Bengaluru", text(edit, R.id.xTietCity));
        assertTrue(((RadioButton) edit.findViewById(R.id.xRbHomeAddress)).isChecked());
        type(edit, R.id.xTietCity, "Mysuru");
        click(edit, R.id.xRbWorkAddress);
        click(edit, R.id.xBtnSave);
        waitFor("updated", edit::isFinishing);
        JSONArray stored = addresses(id);
        assertEquals(1, stored.length());
        // Editing updates the same record: still one address, with the same id and the new city
        // and type.
        assertEquals(saved.getString("id"), stored.getJSONObject(0).getString("id"));
        assertEquals("Mysuru", stored.getJSONObject(0).getString("city"));
        assertEquals("Work", stored.getJSONObject(0).getString("address_type"));
    }

    @Test
    public void saveNeedsTheAddressTypeAndThenTheRequiredFields() throws Exception {
        String id = String.valueOf(loggedInUser().getId());
        Activity_AddNewAddess form = start(Activity_AddNewAddess.class);
        type(form, R.id.xTietPincode, "560001");
        type(form, R.id.xTietHouseAddress, "12");
        type(form, R.id.xTietAreaAddress, "MG Road");
        type(form, R.id.xTietCity, "Bengaluru");

        // Fields are filled but no type is chosen, so the type message comes first.
        click(form, R.id.xBtnSave);
        assertEquals("Please choose address type", toast());
        click(form, R.id.xRbOthersAddress);
        // With a type chosen, the field check fails next; state is the one form field not typed
        // here.
        click(form, R.id.xBtnSave);
        assertEquals("Please enter all fields", toast());
        // Neither refusal reached the host: nothing is stored and the form stays open.
        assertEquals(0, addresses(id).length());
        assertFalse(form.isFinishing());
    }

    @Test
    public void errorStatusesFromTheHostKeepTheAddressScreensUsable() throws Exception {
        String id = String.valueOf(loggedInUser().getId());
        // Seeds one address through the API so both lists have a row to select.
        api("POST", "user/address/add_address", "user_id", id, "address_type", "Home", "name", "Test User", "phone", "9000000000");
        Activity_MyAddress enquiry = start(Activity_MyAddress.class);
        // The same screen opened for the membership package flow, with a package that carries only
        // id 2.
        Activity_MyAddress membership = start(Activity_MyAddress.class, new Intent(app(), Activity_MyAddress.class)
                .putExtra("screen_name", "PackageFeatureActivity")
                .putExtra("package_details", new Gson().fromJson("{\"id\": 2}", MembershipListData.class)));
        // Rows are selected while the host still answers normally, so both lists are ready for
        // their xTvPopQuery action.
        row(enquiry, R.id.xRecylMyAddress, 0).findViewById(R.id.xRbDefaultAddress).performClick();
        row(membership, R.id.xRecylMyAddress, 0).findViewById(R.id.xRbDefaultAddress).performClick();
        Activity_AddNewAddess form = start(Activity_AddNewAddess.class);
        // Every field gets the same text and a type is chosen, so only the host's answer can stop
        // the save.
        for (int field : new int[]{R.id.xTietPincode, R.id.xTietHouseAddress, R.id.xTietAreaAddress, R.id.xTietCity, R.id.xTietState}) {
            type(form, field, "Pune");
        }
        click(form, R.id.xRbHomeAddress);

        // Every request after this point meets the not-found answers.
        apiAnswersNotFound();
        // Four requests now fail: xTvPopQuery on each list, the reload on resume and the save.
        click(enquiry, R.id.xTvPopQuery);
        click(membership, R.id.xTvPopQuery);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(enquiry);
        click(form, R.id.xBtnSave);
        // Waits until every dialog shown so far is closed, so each failed request has been handled
        // before the checks.
        waitFor("the refused requests", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The failed reload leaves the count from before.
        assertEquals("1 SAVED ADDRESSES", text(enquiry, R.id.xTvAddressesCount));
        // No screen moved on to another activity after an error.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(form.isFinishing());
        // The seeded address is still the only one stored.
        assertEquals(1, addresses(id).length());
    }
}
