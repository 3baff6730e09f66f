/*
 * Shows one membership package passed in as the Serializable extra "package_details". It stores
 * the package's id, amount, title and description as strings in the "packagedetails" preferences,
 * and on Continue opens Activity_MyAddress with the same package object. onCreate finds the views,
 * wires the clicks and then calls setupValues, which expects the extra to be present and each of
 * those four fields to be non-null.
 */
package com.solvatro.mediaadvisor.Activity.MemberShipPackage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.MyAddress.Activity_MyAddress;
import com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList.MembershipListData;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;

public class PackageFeatureActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PackageFeatureActivity";

    RelativeLayout mRelayBack;
    private TextView mTvTitle;
    ConnectionDetector cd;
    Button mBtnContinue;
    ProgressDialog pDialog;
    /**
     * String copies of the package fields, made once in setupValues.
     */
    String userId,packagetitle,packagedesc,packageamount,packageid;
    TextView textamount,xTvCategoryType,xTvPackageDescription;
    MembershipListData membershipListData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_feature);
        mInitWidgets();
        mInitObjects();
        setupValues();
    }

    private void mInitWidgets(){
        pDialog = new ProgressDialog(this);
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        mBtnContinue = findViewById(R.id.xBtnContinue);
        textamount = findViewById(R.id.textamount);
        xTvCategoryType = findViewById(R.id.xTvCategoryType);
        xTvPackageDescription = findViewById(R.id.xTvPackageDescription);

    }

    private void mInitObjects(){
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        mRelayBack.setOnClickListener(this);
        mBtnContinue.setOnClickListener(this);
        cd = new ConnectionDetector(this);
    }

    private void setupValues() {
        SharedPreferences sharedPreferences = getSharedPreferences("registerUser", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        // The extra must be a MembershipListData; it is kept in this field so that Continue can
        // pass it on.
        membershipListData = (MembershipListData)getIntent().getSerializableExtra("package_details");

        // Each field goes through toString because the preferences below store plain strings.
        packageid = membershipListData.getId().toString();
        packageamount = membershipListData.getAmount().toString();
        packagetitle = membershipListData.getTitle().toString();
        packagedesc = membershipListData.getDescription().toString();
        // Activity_MemberCashpayment and Activity_OnlineMemberpayment read the package from here.
        getSharedPreferences("packagedetails", Context.MODE_PRIVATE).edit().putString("packageid", packageid)
                .putString("packageamount", packageamount).putString("packagetitle", packagetitle)
                .putString("packagedesc", packagedesc).apply();
        // The package title is used both as the screen title and as the category label.
        mTvTitle.setText(packagetitle);
        String rs = getResources().getString(R.string.Rs);
        // The currency prefix from R.string.Rs is joined with the amount with no space, so an
        // amount of "499" is shown directly after that prefix.
        textamount.setText( rs +packageamount);

        xTvCategoryType.setText(packagetitle);
        xTvPackageDescription.setText(packagedesc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.xRelayBack:{
                PackageFeatureActivity.this.finish();
                break;
            }
            case R.id.xBtnContinue: {
                // Connectivity is checked before moving on, even though this screen itself makes
                // no request.
                if(cd.isConnectingToInternet()){

                    Intent i = new Intent(PackageFeatureActivity.this, Activity_MyAddress.class);
                    // Tags the launch with this screen's name so the address screen receives which
                    // caller opened it.
                    i.putExtra("screen_name", "PackageFeatureActivity");
                    // Passes the same Serializable package object that this screen received.
                    i.putExtra("package_details",membershipListData);
                    startActivity(i);
                }else{
                    cd.networkErrorToast();
                }
                break;
            }
        }
    }
}
