/*
 * Shows a fixed "Recharge History" screen; it only sets the header title and returns to the
 * previous screen when the back image is tapped.
 */
package com.solvatro.mediaadvisor.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.R;

public class Activity_RechargeHistory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);

        ImageView imageviewback = (ImageView) findViewById(R.id.back);
        // The back image calls onBackPressed rather than finish, so the activity's normal back
        // handling applies.
        imageviewback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_RechargeHistory.this.onBackPressed();
            }
        });
        TextView textview_title1 = (TextView) findViewById(R.id.textview_title1);
        textview_title1.setText("Recharge History");
    }
}
