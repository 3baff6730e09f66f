/*
 * Drives checkout end to end against the server: checkoutFromHome seeds the cart through the api
 * helper, opens checkout from the home menu and waits for the totals, and each test then works the
 * payment radio and the submit button. Results are checked on screen, as a dialog or a toast, and
 * on the server through orders and CartTest.cart, so a test fails if the screen and the stored
 * order disagree.
 */
package com.solvatro.mediaadvisor;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.solvatro.mediaadvisor.Activity.Activity_Checkout;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Checkout: the cart's totals, and pay on delivery. */
public class CheckoutTest extends AppTest {

    /**
     * Storing product 1001 before MainActivity starts gives the checkout screen a cart of one item
     * to load. The wait on linearlayoutmain tells the test that the totals reply has arrived, so
     * the text checks never read an unfilled layout.
     */
    private static Activity_Checkout checkoutFromHome(String userId) {
        api("POST", "rest/cart/store", "user_id", userId, "product_id", "1001");
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_checkout);
        Activity_Checkout checkout = next(Activity_Checkout.class);
        waitFor("totals", () -> checkout.findViewById(R.id.linearlayoutmain).getVisibility() == View.VISIBLE);
        return checkout;
    }

    /**
     * Reads the user's orders straight from the server; the tests treat index 0 as the order just
     * placed and length 0 as proof that nothing was stored.
     */
    private static JSONArray orders(String userId) throws Exception {
        return api("POST", "rest/order/list", "user_id", userId).getJSONArray("data");
    }

    @Test
    public void checkoutShowsTheTotalsAndPaysOnDelivery() throws Exception {
        String userId = String.valueOf(loggedInUser().getId());
        Activity_Checkout checkout = checkoutFromHome(userId);
        assertEquals("Rs.12000", text(checkout, R.id.texttotal));
        assertEquals("Rs.100", text(checkout, R.id.textdeliverycharges));
        assertEquals("Rs.2160", text(checkout, R.id.textgst));
        // The payable amount is the sum of the three lines above: 12000 + 100 + 2160 = 14260.
        assertEquals("Rs.14260", text(checkout, R.id.textamountpayable));
        assertEquals("Rs.14260", text(checkout, R.id.textfinaltotal));

        click(checkout, R.id.radiopaydelivery);
        click(checkout, R.id.butsubmit);
        waitFor("order placed", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Success".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // The order number is only known once the order is placed, so it is read back from the
        // server and the expected dialog text is built from it.
        JSONObject order = orders(userId).getJSONObject(0);
        String number = order.getString("order_number");
        AlertDialog placed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Order " + number + " placed (Pay on delivery).\n\nOrderId: " + number + "\n\nPayable Amount: 14260",
                shadowOf(placed).getMessage().toString());
        assertEquals("14260", order.getString("grand_total"));
        // Placing the order must also empty the cart on the server.
        assertEquals(0, CartTest.cart(userId).length());
        placed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the button's handler run before next looks for the home
        // screen it starts.
        shadowOf(Looper.getMainLooper()).idle();
        next(MainActivity.class);
    }

    @Test
    public void anOrderTheServerRefusesShowsItsMessage() throws Exception {
        String userId = String.valueOf(loggedInUser().getId());
        Activity_Checkout checkout = checkoutFromHome(userId);
        // The cart is emptied elsewhere (another device) while checkout is open.
        api("POST", "rest/cart/remove", "user_id", userId, "id", CartTest.cart(userId).getJSONObject(0).getString("id"));

        click(checkout, R.id.radiopaydelivery);
        click(checkout, R.id.butsubmit);
        replied();
        assertEquals("The cart of user " + userId + " is empty", toast());
        assertEquals(0, orders(userId).length());
    }

    @Test
    public void submitWithoutAPaymentModeIsRefused() throws Exception {
        String userId = String.valueOf(loggedInUser().getId());
        Activity_Checkout checkout = checkoutFromHome(userId);

        click(checkout, R.id.butsubmit);
        assertEquals("Please Select Payment Mode", toast());
        assertEquals(0, orders(userId).length());
        // The refused submit leaves the one seeded cart item in place.
        assertEquals(1, CartTest.cart(userId).length());
    }
}
