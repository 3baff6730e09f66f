/*
 * Shows the account menu: a back button and two rows that open the orders list and the settings
 * screen. onCreate looks up the views, then sets the title and registers this activity as the
 * click listener for all three. onClick picks the action by view id.
 */
package com.solvatro.mediaadvisor.Activity.MyAccount;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.Activity_MyOrders;
import com.solvatro.mediaadvisor.Activity.Activity_Settings;
import com.solvatro.mediaadvisor.R;

public class Activity_MyAccount extends AppCompatActivity implements View.OnClickListener
{
    private TextView mTvTitle;
    RelativeLayout mRelayBack;
    LinearLayout mLinLayMyOrders, mLinLaySettings;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        mInitWidgets();
        // mInitObjects must run after mInitWidgets, because it sets the title and listeners on the
        // views that call looks up.
        mInitObjects();
    }

    private void mInitWidgets()
    {
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        pDialog = new ProgressDialog(Activity_MyAccount.this);
        mLinLayMyOrders = findViewById(R.id.xLinLayMyOrders);
        mLinLaySettings = findViewById(R.id.xLinLaySettings);


    }

    private void mInitObjects()
    {
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        mTvTitle.setText(getString(R.string.screen_my_Account));
        mRelayBack.setOnClickListener(this);
        mLinLayMyOrders.setOnClickListener(this);
        mLinLaySettings.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Back closes this screen, while the two rows open new screens on top of it, so returning
        // from either one lands here again.
        switch (view.getId())
        {
            case R.id.xRelayBack:
                finish();
                break;

            case R.id.xLinLaySettings:
                startActivity(new Intent(Activity_MyAccount.this, Activity_Settings.class));
                break;

            case R.id.xLinLayMyOrders:
                startActivity(new Intent(Activity_MyAccount.this, Activity_MyOrders.class));
                break;
        }

    }
}
