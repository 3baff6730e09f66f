/*
 * Shows a "Recharge" menu screen with a back button and two rows. The recharge row opens
 * Activity_RechargeHistory and the billing row opens Activity_BillingHistory, neither with extras,
 * and the screen holds no state of its own.
 */
package com.solvatro.mediaadvisor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.R;

public class Activity_Wallet extends AppCompatActivity {

    LinearLayout linearlayoutrecharge,linearlayoutbilling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);


        ImageView btnBack = (ImageView) findViewById(R.id.back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves through the normal back handling rather than finish().
                onBackPressed();
            }
        });

        TextView title = (TextView) findViewById(R.id.textview_title1);
        // Set in code, so it replaces the layout's text for this shared title view.
        title.setText("Recharge");


        linearlayoutrecharge=(LinearLayout)findViewById(R.id.linearlayoutrecharge);
        linearlayoutbilling=(LinearLayout)findViewById(R.id.linearlayoutbilling);

        linearlayoutrecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the history screen on top of this one, so back returns here.
                Intent intent = new Intent(Activity_Wallet.this, Activity_RechargeHistory.class);
                startActivity(intent);
            }
        });

        linearlayoutbilling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also passes no extras, so the billing screen gets no context from this one.
                Intent intent = new Intent(Activity_Wallet.this, Activity_BillingHistory.class);
                startActivity(intent);
            }
        });

    }
}
