/*
 * Covers the My Orders screens. placeOrder builds a cart for a new logged-in user through the API
 * and turns it into one order, and openMyOrders reaches the list from the account menu on home.
 * Tests compare the rows with the server's order list from serverOrders, open an order's details,
 * cancel it through the reason dialog and reorder it. The userId field links placeOrder to the
 * later server reads, so each test calls placeOrder first.
 */
package com.solvatro.mediaadvisor;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Activity_MyOrderDetails;
import com.solvatro.mediaadvisor.Activity.Activity_MyOrders;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.MyAccount.Activity_MyAccount;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: list, details, cancel with a reason, reorder. */
public class OrdersTest extends AppTest {

    /**
     * Set by placeOrder and reused by serverOrders and the direct API calls.
     */
    private String userId;

    /** A logged-in user with one order placed as checkout does: 2 x product 1001 (two sizes) and 1 x 1002. */
    private String placeOrder() throws Exception {
        userId = String.valueOf(loggedInUser().getId());
        api("POST", "rest/cart/store", "user_id", userId, "product_id", "1001", "quantity", "2");
        api("POST", "rest/cart/store", "user_id", userId, "product_id", "1002");
        // Payment mode 1 with no credits, which the list shows as "Pay on delivery"; returns the
        // order number the server assigned, which the first row must show.
        return api("POST", "rest/order/store", "user_id", userId, "payment_mode_id", "1", "credits_price", "0")
                .getJSONObject("data").getString("order_id");
    }

    private static Activity_MyOrders openMyOrders() {
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_my_account);
        click(next(Activity_MyAccount.class), R.id.xLinLayMyOrders);
        return next(Activity_MyOrders.class);
    }

    private JSONArray serverOrders() throws Exception {
        return api("GET", "rest/order/list", "user_id", userId).getJSONArray("data");
    }

    @Test
    public void myOrdersListsTheOrderAndItsDetailsShowEachItemOnce() throws Exception {
        String number = placeOrder();
        Activity_MyOrders orders = openMyOrders();
        RecyclerView rv = orders.findViewById(R.id.xRecyclerMyOrders);
        View row = row(rv, 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(number, text(row, R.id.orderid));
        assertEquals("Pending", text(row, R.id.deliverystatus));
        assertEquals("30190", text(row, R.id.totalprice));
        assertEquals("Pay on delivery", text(row, R.id.paymentmode));

        row.performClick();
        Activity_MyOrderDetails details = next(Activity_MyOrderDetails.class);
        RecyclerView items = details.findViewById(R.id.recycler_view);
        View first = row(items, 0);
        // The details list one row per product, two here, with product 1001's quantity of 2 shown
        // on its single row.
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("Front page advertisement", text(first, R.id.title_text));
        assertEquals("Quarter page", text(first, R.id.textmeasure));
        assertEquals("2", text(first, R.id.product_quantity_text));
        assertEquals("Classified advertisement", text(row(items, 1), R.id.title_text));
    }

    @Test
    public void cancelNeedsAReasonThenCancelsAndReorderPlacesTheOrderAgain() throws Exception {
        placeOrder();
        Activity_MyOrders orders = openMyOrders();
        RecyclerView rv = orders.findViewById(R.id.xRecyclerMyOrders);
        row(rv, 0).findViewById(R.id.imgdelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Submitting without a reason shows a toast, keeps the dialog open and leaves the server
        // order unchanged; the server's In_transit status appears as Pending on the row.
        dialog.findViewById(R.id.butsubmit).performClick();
        assertEquals("Enter Reason", toast());
        assertTrue(dialog.isShowing());
        assertEquals("In_transit", serverOrders().getJSONObject(0).getString("order_status"));

        ((EditText) dialog.findViewById(R.id.editreason)).setText("Booked twice");
        dialog.findViewById(R.id.butsubmit).performClick();
        waitFor("the dialog to close", () -> !dialog.isShowing());
        // After a successful cancel the row is updated in place to Cancelled and loses its cancel
        // button, while the server spells the status Canceled.
        waitFor("the cancelled row", () -> "Cancelled".equals(text(row(rv, 0), R.id.deliverystatus)));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.imgdelete).getVisibility());
        assertEquals("Canceled", serverOrders().getJSONObject(0).getString("order_status"));

        // Reorder places the same items again, finishes the list and returns home; the new order
        // comes first in the server list with the same grand total.
        row(rv, 0).findViewById(R.id.imgreorder).performClick();
        waitFor("reorder to finish the screen", orders::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        JSONArray all = serverOrders();
        assertEquals(2, all.length());
        JSONObject placedAgain = all.getJSONObject(0);
        assertEquals("In_transit", placedAgain.getString("order_status"));
        assertEquals("30190", placedAgain.getString("grand_total"));
    }

    @Test
    public void aCancelTheServerRefusesLeavesTheRowsUsableForReorder() throws Exception {
        placeOrder();
        Activity_MyOrders orders = openMyOrders();
        RecyclerView rv = orders.findViewById(R.id.xRecyclerMyOrders);
        View row = row(rv, 0);
        // Cancels the order on the server while the screen is open, so the row still offers cancel
        // but the app's own request is refused.
        api("POST", "rest/order/cancel", "id", serverOrders().getJSONObject(0).getString("id"), "user_id", userId,
                "reason", "Cancelled elsewhere");

        row.findViewById(R.id.imgdelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editreason)).setText("Booked twice");
        dialog.findViewById(R.id.butsubmit).performClick();
        replied();
        // The refused cancel keeps the dialog open; closing it with its cancel icon must leave
        // reorder working on the same row.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.imgcancel).performClick();

        row.findViewById(R.id.imgreorder).performClick();
        waitFor("reorder to finish the screen", orders::isFinishing);
        assertEquals(2, serverOrders().length());
    }

    @Test
    public void aCancelledRowsHolderReboundToAnActiveOrderOffersItsCancelAgain() throws Exception {
        placeOrder();
        // A second order of product 1002 is placed and the order at index 1 of the server list is
        // cancelled, so the list opens with one active row and one cancelled row.
        api("POST", "rest/cart/store", "user_id", userId, "product_id", "1002");
        api("POST", "rest/order/store", "user_id", userId, "payment_mode_id", "1", "credits_price", "0");
        api("POST", "rest/order/cancel", "id", serverOrders().getJSONObject(1).getString("id"), "user_id", userId,
                "reason", "Booked twice");
        RecyclerView rv = openMyOrders().findViewById(R.id.xRecyclerMyOrders);
        View row = row(rv, 1);
        assertEquals(View.GONE, row.findViewById(R.id.imgdelete).getVisibility());
        // Rebinding the cancelled row's holder to position 0 mimics recycling; the adapter must
        // show the cancel controls again rather than keep the hidden state from the cancelled
        // order.
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(row), 0);
        assertEquals("Pending", text(row, R.id.deliverystatus));
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgdelete).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearlayoutcancel).getVisibility());
    }
}
