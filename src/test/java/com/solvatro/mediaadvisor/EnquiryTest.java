/*
 * Tests cancelling from the enquiry list. twoEnquiries creates two enquiries from the cart and
 * returns their ids in the server's order, and enquiriesFromHome opens the list from the home
 * menu. cancelWithReason drives a row's cancel dialog. Each test then compares the rows on screen
 * with the status read back from the server, where position 0 is the newer enquiry and position 1
 * the older.
 */
package com.solvatro.mediaadvisor;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvatro.mediaadvisor.Activity.EnquiryList.Activity_EnquiryList;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Adapter.Adapter_EnquiryList;
import com.solvatro.mediaadvisor.Model.EnquiryList.EnquiryListData;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's enquiries: list and cancel with a reason. */
public class EnquiryTest extends AppTest {

    /** A user with two enquiries sent from the cart, the newest first, as the server lists them. */
    private static String[] twoEnquiries(String userId) throws Exception {
        String address = CartTest.address(userId);
        // Two passes give two enquiries, one posted after each product is added to the cart.
        for (String product : new String[]{"1001", "1002"}) {
            api("POST", "rest/cart/store", "user_id", userId, "product_id", product);
            api("POST", "rest/enquiries/post", "user_id", userId, "address_id", address);
        }
        JSONArray list = CartTest.enquiries(userId);
        // ids[0] is the newer enquiry and ids[1] the older, matching rows 0 and 1 on screen.
        return new String[]{list.getJSONObject(0).getString("id"), list.getJSONObject(1).getString("id")};
    }

    private static Activity_EnquiryList enquiriesFromHome() {
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_enquiries);
        return next(Activity_EnquiryList.class);
    }

    private static String status(String userId, int position) throws Exception {
        return CartTest.enquiries(userId).getJSONObject(position).getString("status");
    }

    /**
     * Opens the row's cancel dialog through its delete icon, types the reason and submits; idling
     * the main looper lets the posted work run. The dialog is returned so callers can check
     * whether it closed.
     */
    private static Dialog cancelWithReason(View row, String reason) {
        row.findViewById(R.id.imgdelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.editreason)).setText(reason);
        dialog.findViewById(R.id.butsubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void enquiriesListAndTheTappedOneIsCancelledWithAReason() throws Exception {
        String userId = String.valueOf(loggedInUser().getId());
        String[] ids = twoEnquiries(userId);
        Activity_EnquiryList screen = enquiriesFromHome();

        View older = row(screen, R.id.xRvEnquiry, 1);
        // Row 1 shows the older enquiry's id, and its date string exactly as the server stores it.
        assertEquals(ids[1], text(older, R.id.orderid));
        assertEquals("Pending", text(older, R.id.deliverystatus));
        assertEquals(CartTest.enquiries(userId).getJSONObject(1).getString("date"), text(older, R.id.orderdate));
        Dialog dialog = cancelWithReason(older, "Ordered elsewhere");
        waitFor("cancel", () -> !dialog.isShowing());
        // Only the tapped enquiry is cancelled: the server now stores Canceled at position 1,
        // while position 0 keeps In_transit.
        assertEquals("Canceled", status(userId, 1));
        assertEquals("In_transit", status(userId, 0));
    }

    @Test
    public void emptyReasonIsRefusedAndCancelledRowsOfferNoCancel() throws Exception {
        String userId = String.valueOf(loggedInUser().getId());
        String[] ids = twoEnquiries(userId);
        // The older enquiry is cancelled through the api helper before the screen opens, so the
        // list loads it as already cancelled.
        api("POST", "rest/order/cancel", "id", ids[1], "user_id", userId, "reason", "Ordered elsewhere");
        Activity_EnquiryList screen = enquiriesFromHome();

        View cancelled = row(screen, R.id.xRvEnquiry, 1);
        // The row spells the status Cancelled, while the first test shows that the server stores
        // Canceled after a cancel.
        assertEquals("Cancelled", text(cancelled, R.id.deliverystatus));
        assertEquals(View.GONE, cancelled.findViewById(R.id.linearlayoutcancel).getVisibility());
        // An empty reason keeps the dialog open with a toast and sends nothing, so row 0's status
        // stays In_transit.
        Dialog dialog = cancelWithReason(row(screen, R.id.xRvEnquiry, 0), "");
        assertEquals("Enter Reason", toast());
        assertTrue(dialog.isShowing());
        assertEquals("In_transit", status(userId, 0));
    }

    @Test
    public void aCancelledRowsHolderReboundToAnEnquiryWithoutStatusOffersItsCancel() throws Exception {
        twoEnquiries(String.valueOf(loggedInUser().getId()));
        Activity_EnquiryList screen = enquiriesFromHome();
        RecyclerView list = screen.findViewById(R.id.xRvEnquiry);
        // Fetching row 1 forces a layout, so row 0 has a view holder that can be rebound below.
        row(list, 1);
        Gson gson = new Gson();
        list.setAdapter(new Adapter_EnquiryList(screen, Arrays.asList(
                gson.fromJson("{\"id\": 1, \"status\": \"Canceled\"}", EnquiryListData.class),
                gson.fromJson("{\"id\": 2}", EnquiryListData.class)), screen));
        View row = row(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.linearlayoutcancel).getVisibility());
        // Row 0's holder hid the cancel area for the Canceled item; rebinding it to the item with
        // no status must show that area again.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearlayoutcancel).getVisibility());
        row.findViewById(R.id.imgdelete).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
