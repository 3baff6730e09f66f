/*
 * Drives the cart screen through listing, deleting, reloading and continuing, then sends an
 * enquiry from the address screen. Each outcome is checked both on screen and against the API
 * host's own records. Every test registers a fresh logged-in user and fills that user's server
 * cart by calling the host directly. It then opens screens from the home menu or directly, and
 * waits for the replies before asserting. The three static helpers read back the server cart, the
 * addresses and the enquiries, so a test can compare what the app shows with what the host holds.
 * Tests that force HTTP 404 rely on the base class restoring the API client after each test.
 */
package com.solvatro.mediaadvisor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Cart.Activity_Cart;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.MyAddress.Activity_MyAddress;
import com.solvatro.mediaadvisor.Adapter.AdapterOrder;
import com.solvatro.mediaadvisor.Entity.Entity_Cart;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart and sending it as an enquiry. */
public class CartTest extends AppTest {

    /**
     * Reads the user's server cart with a direct POST, so a check sees what the host holds rather
     * than what the screen shows; the items sit under data.cart_list.
     */
    static JSONArray cart(String userId) throws Exception {
        return api("POST", "rest/cart/list", "user_id", userId).getJSONObject("data").getJSONArray("cart_list");
    }

    /**
     * Adds one Home address for the user and returns the id of the last entry in the address list,
     * so it assumes the host appends a new address at the end.
     */
    static String address(String userId) throws Exception {
        api("POST", "user/address/add_address", "user_id", userId, "address_type", "Home", "name", "Test User",
                "phone", "9000000000", "house_address", "12", "locality", "MG Road", "city", "Bengaluru",
                "state", "Karnataka", "pincode", "560001");
        JSONArray list = api("GET", "user/address/list_address", "user_id", userId).getJSONArray("data");
        // An empty list makes this index -1, and getJSONObject then throws instead of returning an
        // id.
        return list.getJSONObject(list.length() - 1).getString("id");
    }

    /**
     * Lists the enquiries the host recorded for the user; tests compare their count, status and id
     * with what the app reported.
     */
    static JSONArray enquiries(String userId) throws Exception {
        return api("GET", "rest/enquiries/list", "user_id", userId).getJSONArray("data");
    }

    /**
     * Opens the cart from the home menu and waits for its first row, so the cart has loaded before
     * Continue is tapped; returns the address screen that Continue opens. The caller must have
     * stored at least one cart item, or the row wait times out.
     */
    private static Activity_MyAddress addressesFromCart(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.menu_cart);
        Activity_Cart cart = next(Activity_Cart.class);
        row(cart, R.id.xRecylViewCart, 0);
        click(cart, R.id.xTvContinue);
        return next(Activity_MyAddress.class);
    }

    @Test
    public void cartListsServerItemsDeletesOneAndContinueOpensEnquiryMode() throws Exception {
        String id = String.valueOf(loggedInUser().getId());
        api("POST", "rest/cart/store", "user_id", id, "product_id", "1001");
        api("POST", "rest/cart/store", "user_id", id, "product_id", "1002");
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_cart);
        Activity_Cart cart = next(Activity_Cart.class);

        // Waiting for row 1 makes sure both stored items are in the list before the screen text is
        // read.
        row(cart, R.id.xRecylViewCart, 1);
        assertTrue(screenText(cart).contains("Front page advertisement\nNP-FRONT-01"));
        // Deleting the first row must produce a toast naming the removed item and a reload down to
        // one row.
        row(cart, R.id.xRecylViewCart, 0).findViewById(R.id.imgdelete).performClick();
        waitFor("delete", () -> "Front page advertisement removed from cart".equals(toast()));
        RecyclerView rv = cart.findViewById(R.id.xRecylViewCart);
        waitFor("reload", () -> rv.getAdapter().getItemCount() == 1);
        // The host is checked as well as the adapter: the delete must reach the server and leave
        // the other item.
        assertEquals("Classified advertisement", cart(id).getJSONObject(0).getString("name"));
        assertEquals(1, cart(id).length());

        click(cart, R.id.xTvContinue);
        Activity_MyAddress addresses = next(Activity_MyAddress.class);
        // Without the package screen's extra, the address screen labels its button POP QUERY, its
        // enquiry mode.
        assertEquals("POP QUERY", text(addresses, R.id.xTvPopQuery));

        // The package screen's extra still picks the proceed mode.
        Intent fromPackage = new Intent(app(), Activity_MyAddress.class).putExtra("screen_name", "PackageFeatureActivity");
        assertEquals("PROCEED", text(start(Activity_MyAddress.class, fromPackage), R.id.xTvPopQuery));
    }

    @Test
    public void deletingTheLastItemShowsTheEmptyCartWithoutContinue() throws Exception {
        String id = String.valueOf(loggedInUser().getId());
        api("POST", "rest/cart/store", "user_id", id, "product_id", "1002");
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_cart);
        Activity_Cart cart = next(Activity_Cart.class);
        row(cart, R.id.xRecylViewCart, 0).findViewById(R.id.imgdelete).performClick();

        // Deleting the only item replaces the list with the empty-cart panel and hides Continue,
        // so no empty enquiry can be started.
        waitFor("empty cart", () -> cart.findViewById(R.id.xRelayNoData).getVisibility() == View.VISIBLE);
        assertTrue(screenText(cart).contains("Your cart is empty"));
        assertEquals(View.GONE, cart.findViewById(R.id.xTvContinue).getVisibility());
        assertEquals(0, cart(id).length());
    }

    @Test
    public void anItemAddedWhileTheCartWasEmptyShowsOnReturn() throws Exception {
        String id = String.valueOf(loggedInUser().getId());
        // Built through a controller rather than start so that this same instance can later be
        // paused and resumed.
        ActivityController<Activity_Cart> screen = Robolectric.buildActivity(Activity_Cart.class).setup();
        Activity_Cart cart = screen.get();
        waitFor("empty cart", () -> cart.findViewById(R.id.xRelayNoData).getVisibility() == View.VISIBLE);
        api("POST", "rest/cart/store", "user_id", id, "product_id", "1002");

        // The pause and resume must make the screen fetch the cart again; the item stored while
        // the empty panel showed should now replace that panel.
        screen.pause().resume();
        row(cart, R.id.xRecylViewCart, 0);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.xRecylViewCart).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.xRelayNoData).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.xTvContinue).getVisibility());
    }

    @Test
    public void anHttpErrorOnDeleteOrReloadLeavesTheCartUsable() throws Exception {
        String id = String.valueOf(loggedInUser().getId());
        api("POST", "rest/cart/store", "user_id", id, "product_id", "1002");
        Activity_Cart cart = start(Activity_Cart.class);
        View row = row(cart, R.id.xRecylViewCart, 0);
        // From here every API call answers HTTP 404, both the delete and the reload done by a
        // second cart screen.
        apiAnswersNotFound();
        row.findViewById(R.id.imgdelete).performClick();
        replied();
        // A second cart screen loads under the same 404, and its loader dialog must close as well.
        start(Activity_Cart.class);
        replied();
        // The first screen still lists its row and the host still holds the item, so a failed
        // delete changes neither.
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.xRecylViewCart)).getAdapter().getItemCount());
        assertEquals(1, cart(id).length());
    }

    @Test
    public void enquirySendsTheCartForTheChosenAddressAndOpensHome() throws Exception {
        String id = String.valueOf(loggedInUser().getId());
        address(id);
        api("POST", "rest/cart/store", "user_id", id, "product_id", "1002");
        Activity_MyAddress addresses = addressesFromCart(start(MainActivity.class));

        // Choosing the radio button on the address row is what lets POP QUERY send; the next test
        // shows the refusal without it.
        row(addresses, R.id.xRecylMyAddress, 0).findViewById(R.id.xRbDefaultAddress).performClick();
        click(addresses, R.id.xTvPopQuery);
        next(MainActivity.class);
        JSONArray sent = enquiries(id);
        // The toast carries the id the host gave the enquiry, so that id is read back from the
        // host before comparing.
        assertEquals("Enquiry " + sent.getJSONObject(0).getString("id") + " sent for 1 item. Our agent will contact you.", toast());
        assertEquals(1, sent.length());
        // A sent enquiry is recorded as In_transit, and sending it empties the server cart.
        assertEquals("In_transit", sent.getJSONObject(0).getString("status"));
        assertEquals(0, cart(id).length());
    }

    @Test
    public void enquiryWithoutAChosenAddressIsRefused() throws Exception {
        String id = String.valueOf(loggedInUser().getId());
        address(id);
        api("POST", "rest/cart/store", "user_id", id, "product_id", "1002");
        Activity_MyAddress addresses = addressesFromCart(start(MainActivity.class));
        // Waiting for the address row makes the refusal depend on no address being chosen, not on
        // a list that has not yet loaded.
        row(addresses, R.id.xRecylMyAddress, 0);

        click(addresses, R.id.xTvPopQuery);
        assertEquals("Please select address", toast());
        assertEquals(0, enquiries(id).length());
        assertEquals(1, cart(id).length());
    }

    @Test
    public void aSavedQuantityStepsDownAndUpFromItsOwnValue() throws Exception {
        api("POST", "rest/cart/store", "user_id", String.valueOf(loggedInUser().getId()), "product_id", "1001");
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_cart);
        Activity_Cart cart = next(Activity_Cart.class);
        RecyclerView rv = cart.findViewById(R.id.xRecylViewCart);
        row(rv, 0);
        // A hand-made entry with saved quantity 3, parsed from JSON as a reply would be, replaces
        // the loaded adapter so the steps start from a known value.
        Entity_Cart item = new Gson().fromJson("{\"id\": \"7\", \"cart_quantity\": \"3\"}", Entity_Cart.class);
        List<String> reported = new ArrayList<>();
        // The listener records each quantity the adapter reports, in order.
        rv.setAdapter(new AdapterOrder(cart, new ArrayList<>(Collections.singletonList(item)), (position, quantity, state) -> reported.add(quantity)));
        View row = row(rv, 0);
        row.findViewById(R.id.dec_image).performClick();
        row.findViewById(R.id.inc_image).performClick();
        row.findViewById(R.id.inc_image).performClick();
        // One step down and two up from 3 give 2, 3, 4: each step starts from the item's current
        // value, and the last result is written back to the item.
        assertEquals("[2, 3, 4]", reported.toString());
        assertEquals("4", item.getCart_quantity());
    }
}
