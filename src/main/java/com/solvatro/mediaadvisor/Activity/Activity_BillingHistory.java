package com.solvatro.mediaadvisor.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.solvatro.mediaadvisor.R;

/**
 * Billing history screen, opened from the wallet: the recharge history screen under its own title.
 */
public class Activity_BillingHistory extends Activity_RechargeHistory {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.textview_title1)).setText("Billing History");
    }
}
