/*
 * Shows the rules for journalist membership and a Proceed button that opens the registration form
 * only when a connection is detected. Otherwise it shows the network error toast from
 * ConnectionDetector. onCreate binds the views first and then sets the text and listeners.
 */
package com.solvatro.mediaadvisor.Activity.Journalist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.codesgood.views.JustifiedTextView;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;

public class JournalistPdfActivity extends AppCompatActivity implements View.OnClickListener {
    Button mBtnProceed;
    ConnectionDetector cd;
    JustifiedTextView mTvjustified_paragraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journalist_registration_pdf);
        // Must run before mInitObjects, because that method uses the views found here.
        mInitWidgets();
        mInitObjects();
    }

    private void mInitWidgets() {
        mBtnProceed = findViewById(R.id.xBtnProceed);
        mTvjustified_paragraph = findViewById(R.id.xTvjustified_paragraph);
    }

    private void mInitObjects() {
        mTvjustified_paragraph.setText(Html.fromHtml("You may qualify for\u00a0Journalist\u00a0membership if you work for a news " +
                "outlet supported by advertising, paid subscriptions, or " +
                "funded by a non\u2013profit organization. Such organizations " +
                "must operate with editorial independence from any " +
                "political, government, commercial or special interest " +
                "and produce work primarily to disseminate news. " +
                "Professions that usually qualify under this category " +
                "include:"));

        mBtnProceed.setOnClickListener(this);
        cd = new ConnectionDetector(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xBtnProceed:
                // Connectivity is checked on each tap, not once at startup, so a connection lost
                // after the screen opens is still caught.
                if (cd.isConnectingToInternet()) {

                    startActivity(new Intent(getApplicationContext(), JournalistRegistrationActivity.class));
                } else {
                    cd.networkErrorToast();
                }
                break;
        }
    }
}
