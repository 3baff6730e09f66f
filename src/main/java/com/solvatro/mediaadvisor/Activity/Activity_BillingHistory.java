package com.solvatro.mediaadvisor.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.R;

/**
 * Billing history screen, opened from the wallet. Like the recharge history it shows its title and
 * a back button.
 */
public class Activity_BillingHistory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);

        ImageView imageviewback = (ImageView) findViewById(R.id.back);
        imageviewback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_BillingHistory.this.onBackPressed();
            }
        });
        TextView textview_title1 = (TextView) findViewById(R.id.textview_title1);
        textview_title1.setText("Billing History");
    }
}
