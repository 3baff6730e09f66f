/*
 * Covers paying for a priced enquiry. pricedEnquiry builds the server state and records userId,
 * enquiryId and price. addressStep and payment then walk from the enquiry list through the address
 * choice to the payment options, checking the price at each stop. From there each test takes a
 * route, a wallet with a transaction id or the online gateway, and confirms the outcome on the
 * server; the last test also covers the unpriced case and deleting an address. pricedEnquiry must
 * run before the screen helpers, because they compare against the price field it sets.
 */
package com.solvatro.mediaadvisor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvatro.mediaadvisor.Activity.Activity_OnlineOrderfinalpayment;
import com.solvatro.mediaadvisor.Activity.Activity_OrderPayment;
import com.solvatro.mediaadvisor.Activity.Activity_OrderWalletDetails;
import com.solvatro.mediaadvisor.Activity.Activity_PaymentAddress;
import com.solvatro.mediaadvisor.Activity.EnquiryList.Activity_EnquiryList;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Adapter.Adapter_EnquiryList;
import com.solvatro.mediaadvisor.CCAvenue.WebViewActivityOnline;
import com.solvatro.mediaadvisor.Model.EnquiryList.EnquiryListData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying for an enquiry: its address, then a wallet option or online. */
public class EnquiryPaymentTest extends AppTest {

    /**
     * Set by pricedEnquiry and read by the screen helpers and the assertions; these three fields
     * are null until it runs.
     */
    private String userId;
    private String enquiryId;
    private String price;

    /** A user with an address and an enquiry sent from the cart; the server prices it. */
    private void pricedEnquiry() throws Exception {
        userId = String.valueOf(loggedInUser().getId());
        String address = CartTest.address(userId);
        // One product goes into the cart, then the enquiry is posted with the new address; the
        // server sets the price, so price is read back rather than known in advance.
        api("POST", "rest/cart/store", "user_id", userId, "product_id", "1001");
        api("POST", "rest/enquiries/post", "user_id", userId, "address_id", address);
        JSONObject enquiry = CartTest.enquiries(userId).getJSONObject(0);
        enquiryId = enquiry.getString("id");
        price = enquiry.getString("price");
    }

    private static Activity_EnquiryList enquiries() {
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_enquiries);
        return next(Activity_EnquiryList.class);
    }

    /** Enquiries → the priced enquiry → the payment address step. */
    private Activity_PaymentAddress addressStep() {
        // The first row is the enquiry just made, and its price must match the server's before the
        // row is tapped.
        View row = row(enquiries(), R.id.xRvEnquiry, 0);
        assertEquals(price, text(row, R.id.totalprice));
        row.performClick();
        Activity_PaymentAddress step = next(Activity_PaymentAddress.class);
        assertEquals("Select Address", text(step, R.id.textview_title1));
        return step;
    }

    /** The first address's Select → the payment options, showing the enquiry's amount. */
    private Activity_OrderPayment payment() {
        View address = row(addressStep(), R.id.recycler_view, 0);
        assertEquals("Test User", text(address, R.id.textname));
        address.findViewById(R.id.textselectaddress).performClick();
        Activity_OrderPayment payment = next(Activity_OrderPayment.class);
        assertEquals("Rs." + price, text(payment, R.id.textamount));
        return payment;
    }

    @Test
    public void walletPaymentNeedsATransactionIdAndIsStoredAgainstTheEnquiry() throws Exception {
        pricedEnquiry();
        // Picking the wallet option leads through its details screen's Continue to the proof
        // screen.
        click(payment(), R.id.radioPaytm);
        click(next(Activity_OrderWalletDetails.class), R.id.textcontinue);
        Activity_OnlineOrderfinalpayment proof = next(Activity_OnlineOrderfinalpayment.class);
        // Uploading with an empty transaction id is refused with a toast and starts no screen.
        click(proof, R.id.textupload);
        assertEquals("Please Enter Transaction ID", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        type(proof, R.id.edittransactionid, "UPI778899");
        click(proof, R.id.textupload);
        waitFor("the success dialog", () -> "Success".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(success).getMessage().toString().endsWith("placed for enquiry " + enquiryId + "."));
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(MainActivity.class);

        JSONObject order = api("GET", "rest/order/list", "user_id", userId).getJSONArray("data").getJSONObject(0);
        assertEquals("Paytm", order.getString("payment_mode"));
        // The stored order carries the chosen mode's name, and the enquiry's price as its total.
        assertEquals(price, order.getString("grand_total"));
        // Storing a second order for the same enquiry is answered with type already_ordered, so
        // the enquiry cannot be paid twice.
        JSONObject again = api("POST", "rest/order/store", "user_id", userId, "enquiry_id", enquiryId, "payment_mode_id", "Cash");
        assertEquals("already_ordered", again.getJSONObject("response").getString("type"));
    }

    @Test
    public void onlinePaymentTakesTheEnquiryAmountToTheGateway() throws Exception {
        pricedEnquiry();
        click(payment(), R.id.radioonline);
        WebViewActivityOnline online = next(WebViewActivityOnline.class);
        assertEquals(enquiryId, online.getIntent().getStringExtra("enquiryid"));
        payAtGateway(online);
        // The toast shows the status reported back from the gateway step, here Unpaid.
        assertEquals("Unpaid", toast());
        // Posts order_id to the intent's redirect_url with Jsoup and reads the page text, so the
        // test sees the gateway's own record of this order: status Unpaid, with the enquiry's
        // price as the amount.
        String gateway = Jsoup.connect(online.getIntent().getStringExtra("redirect_url"))
                .data("order_id", online.getIntent().getStringExtra("order_id")).post().text();
        assertTrue(gateway, gateway.contains("order_status Unpaid") && gateway.contains("amount " + price));
    }

    @Test
    public void unpricedEnquiryIsNotPayableAndAnAddressCanBeDeletedOnTheWay() throws Exception {
        pricedEnquiry();
        // A second address gives the address step two rows, so one can be deleted.
        String second = CartTest.address(userId);
        Activity_EnquiryList screen = enquiries();
        RecyclerView list = screen.findViewById(R.id.xRvEnquiry);
        // Fetching row 0 lays out the server-fed list before its adapter is replaced.
        row(screen, R.id.xRvEnquiry, 0);
        // An enquiry made with Gson from just an id and a status, with no price.
        EnquiryListData unpriced = new Gson().fromJson("{\"id\":" + enquiryId + ",\"status\":\"In_transit\"}", EnquiryListData.class);
        // Swapping in an adapter over that single item shows how a row without a price renders and
        // how it reacts to a tap.
        list.setAdapter(new Adapter_EnquiryList(screen, Collections.singletonList(unpriced), screen));
        View row = row(screen, R.id.xRvEnquiry, 0);
        assertEquals("Price yet not given by AGENT", text(row, R.id.totalprice));
        row.performClick();
        assertEquals("Agent Will update price very soon.", toast());
        // Tapping the unpriced row only shows a toast; no payment screen is started.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // addressStep opens a fresh enquiry list from home, so the real priced enquiry is used
        // from here on.
        Activity_PaymentAddress step = addressStep();
        RecyclerView addresses = step.findViewById(R.id.recycler_view);
        // Row 1 is the second address; its delete button removes the address on the server, and
        // the list is then reloaded.
        row(step, R.id.recycler_view, 1).findViewById(R.id.imgdelete).performClick();
        waitFor("the reloaded list", () -> addresses.getAdapter().getItemCount() == 1);
        JSONArray left = api("GET", "address", "user_id", userId).getJSONArray("data");
        assertEquals(1, left.length());
        // The address left is not the one added second, which proves the delete hit the tapped
        // row.
        assertNotEquals(second, left.getJSONObject(0).getString("id"));
    }
}
