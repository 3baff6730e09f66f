/*
 * Opens the wallet from the home menu and checks the titles of the wallet, recharge history and
 * billing history screens.
 */
package com.solvatro.mediaadvisor;

import com.solvatro.mediaadvisor.Activity.Activity_BillingHistory;
import com.solvatro.mediaadvisor.Activity.Activity_RechargeHistory;
import com.solvatro.mediaadvisor.Activity.Activity_Wallet;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet and its histories. */
public class WalletTest extends AppTest {

    @Test
    public void walletOpensRechargeAndBillingHistoryUnderTheirTitles() throws Exception {
        loggedInUser();
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_wallet);
        Activity_Wallet wallet = next(Activity_Wallet.class);
        assertEquals("Recharge", text(wallet, R.id.textview_title1));
        click(wallet, R.id.linearlayoutrecharge);
        assertEquals("Recharge History", text(next(Activity_RechargeHistory.class), R.id.textview_title1));
        // The billing click goes to the same wallet instance used for recharge, after the recharge
        // history screen was opened.
        click(wallet, R.id.linearlayoutbilling);
        assertEquals("Billing History", text(next(Activity_BillingHistory.class), R.id.textview_title1));
    }
}
