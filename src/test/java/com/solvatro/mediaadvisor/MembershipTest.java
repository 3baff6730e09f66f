/*
 * Exercises buying a membership package. Each test creates a logged-in user with one address and
 * opens the packages from home. Most then take the Gold package through its features and address
 * choice to the payment screen via toPayment. From there it pays by cash, by bank or wallet
 * transfer with a transaction id, or online through the gateway's web view. It then checks both
 * the screen shown and the server's record of the purchase, read back through api. The userId
 * field carries the user made by newUserWithAddress into the later API calls of the same test.
 */
package com.solvatro.mediaadvisor;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.ActivityPackagePayment;
import com.solvatro.mediaadvisor.Activity.Activity_MemberBankDetails;
import com.solvatro.mediaadvisor.Activity.Activity_MemberCashpayment;
import com.solvatro.mediaadvisor.Activity.Activity_MemberWalletDetails;
import com.solvatro.mediaadvisor.Activity.Activity_OnlineMemberpayment;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.MemberShipPackage.Activity_Membership;
import com.solvatro.mediaadvisor.Activity.MemberShipPackage.PackageFeatureActivity;
import com.solvatro.mediaadvisor.Activity.MyAddress.Activity_MyAddress;
import com.solvatro.mediaadvisor.CCAvenue.WebViewActivityOnline;
import com.solvatro.mediaadvisor.Model.MembershipPakage.RsaList.RsaListData;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership packages, the package payments and the online payment of a package. */
public class MembershipTest extends AppTest {

    /**
     * Set by newUserWithAddress; a test must call it before any api call that sends the id.
     */
    private String userId;

    @Test
    public void boughtPackageIsMarkedAndAnotherLeadsThroughAnAddressToPayment() throws Exception {
        newUserWithAddress();
        // Records a purchase of package 1, the first row, directly on the server before the list
        // loads.
        api("POST", "rest/packages_payment/store", "user_id", userId, "package_id", "1", "amount", "999");
        Activity_Membership membership = openMembership();
        View silver = row(membership, R.id.recyclerPackages, 0);
        // An owned package offers Upgrade and a purchase date; one not owned offers Buy and hides
        // the date.
        assertEquals("Upgrade", text(silver, R.id.xTvBuy));
        assertTrue(text(silver, R.id.xTvPurchaseDate).startsWith("Purchase Date : 20"));
        assertEquals("Buy", text(row(membership, R.id.recyclerPackages, 1), R.id.xTvBuy));
        assertEquals(View.GONE, row(membership, R.id.recyclerPackages, 1).findViewById(R.id.xTvPurchaseDate).getVisibility());
        // Clicking the package already owned must open nothing.
        silver.performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());

        ActivityPackagePayment payment = toPayment(membership);
        assertEquals("Gold", text(payment, R.id.xTvPackageName));
        assertEquals("Rs.2499", text(payment, R.id.xTvAmount));
        assertEquals("Test User, 12, Pune - 411001", text(payment, R.id.xTvAddress));
        // The payment screen receives the gateway's encryption details, including a generated
        // order id.
        assertFalse(((RsaListData) payment.getIntent().getSerializableExtra("payment_rsaDetails")).getOrderId().isEmpty());
    }

    @Test
    public void cashPaymentIsStoredAndThePackageShowsAsBought() throws Exception {
        newUserWithAddress();
        ActivityPackagePayment payment = toPayment(openMembership());
        click(payment, R.id.xTvCash);
        click(next(Activity_MemberCashpayment.class), R.id.textcontinue);
        next(MainActivity.class);
        // The server's payment entry now points at package 2, the Gold row, and reopening the list
        // marks that row as bought.
        JSONObject bought = api("POST", "rest/packages/list", "user_id", userId).getJSONObject("data").getJSONObject("payment");
        assertEquals(2, bought.getInt("package_id"));
        assertEquals("Upgrade", text(row(openMembership(), R.id.recyclerPackages, 1), R.id.xTvBuy));
    }

    @Test
    public void aRefusedCashPaymentShowsTheServersMessage() throws Exception {
        newUserWithAddress();
        // The Gold package's amount as saved before its price changed.
        app().getSharedPreferences("packagedetails", Context.MODE_PRIVATE).edit().putString("packageid", "2").putString("packageamount", "999").commit();
        // Saved package details whose amount differs from the server's Gold price make the server
        // refuse the cash payment; the app must show the server's message and keep this screen
        // open.
        Activity_MemberCashpayment cash = start(Activity_MemberCashpayment.class);
        click(cash, R.id.textcontinue);
        replied();
        assertEquals("Amount 999 does not match the Gold package price 2499", toast());
        assertFalse(cash.isFinishing());
    }

    @Test
    public void bankAndWalletTransfersNeedATransactionIdWhichIsStored() throws Exception {
        newUserWithAddress();
        ActivityPackagePayment payment = toPayment(openMembership());
        // Wallet and bank details both continue to the same proof screen; the wallet pass only
        // checks that it is reached.
        click(payment, R.id.xTvWalletDetails);
        click(next(Activity_MemberWalletDetails.class), R.id.textcontinue);
        next(Activity_OnlineMemberpayment.class);

        click(payment, R.id.xTvBankDetails);
        click(next(Activity_MemberBankDetails.class), R.id.textcontinue);
        Activity_OnlineMemberpayment proof = next(Activity_OnlineMemberpayment.class);
        // Upload without a transaction id is refused with a toast and no screen change; with one,
        // the payment is stored for Gold and the app returns home.
        click(proof, R.id.textupload);
        assertEquals("Please Enter Transaction ID", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        type(proof, R.id.edittransactionid, "UTR123456");
        click(proof, R.id.textupload);
        next(MainActivity.class);
        assertEquals("Payment of 2499 recorded for the Gold package", toast());
        JSONObject bought = api("POST", "rest/packages/list", "user_id", userId).getJSONObject("data").getJSONObject("payment");
        assertEquals(2, bought.getInt("package_id"));
    }

    @Test
    public void onlinePaymentEncryptsWithTheGatewayKeyAndReportsTheUnpaidResult() throws Exception {
        newUserWithAddress();
        ActivityPackagePayment payment = toPayment(openMembership());
        click(payment, R.id.xTvPayOnline);
        WebViewActivityOnline online = next(WebViewActivityOnline.class);
        payAtGateway(online);
        // The gateway reports the order as unpaid, and the app shows that status as a toast.
        assertEquals("Unpaid", toast());
        String orderId = online.getIntent().getStringExtra("order_id");
        // Queries the gateway's response handler with the same order id to confirm the order
        // reached it with the Gold amount of 2499 and the unpaid status.
        String gateway = Jsoup.connect("https://secure.ccavenue.com/ccavenuephp/Package/ccavResponseHandler.php")
                .data("order_id", orderId).post().text();
        assertTrue(gateway, gateway.contains("order_id " + orderId) && gateway.contains("order_status Unpaid")
                && gateway.contains("amount 2499"));
    }

    private void newUserWithAddress() throws Exception {
        // This address is the first row toPayment selects; its name, house number, city and
        // pincode make up the address line asserted on the payment screen.
        userId = String.valueOf(loggedInUser().getId());
        api("POST", "user/address/add_address", "user_id", userId, "address_type", "Home", "name", "Test User",
                "phone", "9000000000", "house_address", "12", "locality", "Park Street", "city", "Pune", "pincode", "411001");
    }

    /** Home's membership image opens the packages. */
    private static Activity_Membership openMembership() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.xGifMemberShip);
        Activity_Membership membership = next(Activity_Membership.class);
        RecyclerView packages = membership.findViewById(R.id.recyclerPackages);
        // The list is filled once the packages arrive from the server, so the test waits until the
        // adapter is set.
        waitFor("the packages", () -> packages.getAdapter() != null);
        return membership;
    }

    /** Gold → its features → Continue → the first address → Proceed. */
    private static ActivityPackagePayment toPayment(Activity_Membership membership) {
        row(membership, R.id.recyclerPackages, 1).performClick();
        PackageFeatureActivity feature = next(PackageFeatureActivity.class);
        // Gold's price of 2499 already shows on its features screen, with the same "Rs." prefix
        // used on the payment screen.
        assertEquals("Rs.2499", text(feature, R.id.textamount));
        click(feature, R.id.xBtnContinue);
        Activity_MyAddress address = next(Activity_MyAddress.class);
        RecyclerView addresses = address.findViewById(R.id.xRecylMyAddress);
        waitFor("the addresses", () -> addresses.getAdapter() != null);
        // Proceeding without choosing an address is refused with a toast; choosing the first row's
        // radio button lets it through.
        click(address, R.id.xTvPopQuery);
        assertEquals("Please select address", toast());
        row(addresses, 0).findViewById(R.id.xRbDefaultAddress).performClick();
        click(address, R.id.xTvPopQuery);
        return next(ActivityPackagePayment.class);
    }
}
