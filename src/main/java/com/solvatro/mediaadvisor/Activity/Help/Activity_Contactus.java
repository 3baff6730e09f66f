/*
 * Shows a contact screen that only sets its title and makes the back panel finish the activity;
 * setValues does nothing.
 */
package com.solvatro.mediaadvisor.Activity.Help;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.R;

public class Activity_Contactus extends AppCompatActivity implements View.OnClickListener {

    private TextView mTvTitle;
    RelativeLayout mRelayBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        mInitWidgets();
        mInitObjects();
        setValues();
    }
    private void mInitWidgets() {

        mRelayBack=findViewById(R.id.xRelayBack);
        mTvTitle=findViewById(R.id.xTvTitle);
    }
    /**
     * Must run after mInitWidgets, since it uses the views found there.
     */
    private void mInitObjects() {
        mTvTitle.setText(getString(R.string.screen_contact_us));
        mRelayBack.setOnClickListener(this);

    }
    private void setValues() {

    }
    @Override
    public void onClick(View view) {

        // Only the back panel is registered with this listener, so it is the only case handled.
        switch (view.getId()) {
            case R.id.xRelayBack:
                finish();
                break;

        }
    }
}
