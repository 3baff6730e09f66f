/*
 * Help menu that routes each panel tap. About Us, Terms and Privacy Policy each open
 * WebviewActivity with a page address under the "link" extra and a heading under "title". Contact
 * Us opens Activity_Contactus with no extras, and the back panel finishes the activity. onCreate
 * finds the views first, then registers this activity as the click listener for all five panels,
 * and onClick picks the action by view id.
 */
package com.solvatro.mediaadvisor.Activity.Help;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.Webview.WebviewActivity;
import com.solvatro.mediaadvisor.R;

public class Activity_Help extends AppCompatActivity implements View.OnClickListener {

    private TextView mTvTitle;

    /**
     * Five tappable panels, all routed through onClick below.
     */
    RelativeLayout mRelayBack,mRelayAboutUs,mRelayContactUs,mRelayPrivacyPolicy,mRelayTerms;

    /**
     * Declared here, but no code in this class creates or shows it.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        mInitWidgets();
        mInitObjects();
        setValues();
    }

    /**
     * Runs before mInitObjects, which uses every view found here.
     */
    private void mInitWidgets() {

        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        mRelayAboutUs=findViewById(R.id.xRelayAboutUs);
        mRelayContactUs=findViewById(R.id.xRelayContactUs);
        mRelayTerms=findViewById(R.id.xRelayTerms);
        mRelayPrivacyPolicy=findViewById(R.id.xRelayPrivacyPolicy);
    }

    /**
     * Registering the same listener twice on one view keeps just the last one, so About Us gets
     * one handler.
     */
    private void mInitObjects() {

        mTvTitle.setText(getString(R.string.screen_help));
        mRelayBack.setOnClickListener(this);
        mRelayAboutUs.setOnClickListener(this);
        mRelayAboutUs.setOnClickListener(this);
        mRelayContactUs.setOnClickListener(this);
        mRelayTerms.setOnClickListener(this);
        mRelayPrivacyPolicy.setOnClickListener(this);
    }
    private void setValues() {


    }
    @Override
    public void onClick(View view) {

        // Ids not listed here fall through without any action.
        switch (view.getId()) {
            case R.id.xRelayBack:
                finish();
                break;
            case R.id.xRelayAboutUs:
                // Each web page entry builds its own Intent with both extras; WebviewActivity gets
                // the page address and the screen heading from them.
                Intent in1 = new Intent(Activity_Help.this, WebviewActivity.class);
                in1.putExtra("link","https://shop-portal.example/links/about_us.html");
                in1.putExtra("title","About Us");
                startActivity(in1);
                break;
            case R.id.xRelayContactUs:
                gotoNextActivity(Activity_Contactus.class);
                break;
            case R.id.xRelayTerms:
                Intent in3 = new Intent(Activity_Help.this, WebviewActivity.class);
                in3.putExtra("link","https://shop-portal.example/links/terms_conditions.html");
                in3.putExtra("title","Terms And Conditions");
                startActivity(in3);
                break;
            case R.id.xRelayPrivacyPolicy:
                Intent in2 = new Intent(Activity_Help.this, WebviewActivity.class);
                in2.putExtra("link","https://shop-portal.example/links/privacy_policy.html");
                in2.putExtra("title","Privacy Policy");
                startActivity(in2);
                break;

        }
    }
    /**
     * Starts the given activity class from this one with no extras and leaves this screen on the
     * back stack.
     */
    private void gotoNextActivity(Class aClass) {
        Intent intent = new Intent(this, aClass);
        startActivity(intent);
    }

}
