/*
 * Shows the user's name, email and phone, read from the "registerUser" shared preferences, under a
 * settings title with a back bar that closes the screen. onCreate calls mInitWidgets, mInitObjects
 * and setValues in that order, because listeners and texts can only be set once the views have
 * been found.
 */
package com.solvatro.mediaadvisor.Activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.R;

public class Activity_Settings extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout mRelayBack;

    private TextView mTvTitle;

    ProgressDialog pDialog;
    String userId, userName, userMail, userPhone;

    TextView mTvName, mTvMail, mTvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        mInitWidgets();
        mInitObjects();
        setValues();
    }

    private void mInitWidgets() {
        mRelayBack = (RelativeLayout) findViewById(R.id.xRelayBack);
        mTvTitle = (TextView) findViewById(R.id.xTvTitle);
        // Created here so that mInitObjects can set its message and make it non-cancelable.
        pDialog = new ProgressDialog(Activity_Settings.this);
        mTvName = (TextView) findViewById(R.id.xTvName);
        mTvMail = (TextView) findViewById(R.id.xTvMail);
        mTvPhone = (TextView) findViewById(R.id.xTvPhone);
    }

    private void mInitObjects() {
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        mRelayBack.setOnClickListener(this);

        mTvTitle.setText(getString(R.string.screen_settings));
    }

    private void setValues() {

        // Same preferences file and "userId" key that the search screen reads.
        SharedPreferences registerUseredit = getSharedPreferences("registerUser", MODE_PRIVATE);

        userId = registerUseredit.getString("userId", "");
        userName = registerUseredit.getString("username", "");
        userMail = registerUseredit.getString("useremail", "");
        userPhone = registerUseredit.getString("userphone", "");

        // A stored literal "null" is skipped, which keeps the layout's own text. A missing key
        // yields "", which is set and blanks the field.
        if (!userName.equals("null")) {
            mTvName.setText(userName);
        }
        if (!userMail.equals("null")) {
            mTvMail.setText(userMail);
        }
        if (!userPhone.equals("null")) {
            mTvPhone.setText(userPhone);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back bar is handled, and any other view id falls through with no effect.
        switch (view.getId()) {
            case R.id.xRelayBack:
                finish();
                break;
        }
    }


}
