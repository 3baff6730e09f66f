package com.solvatro.mediaadvisor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.CCAvenue.WebViewActivityOnline;
import com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList.MembershipListData;
import com.solvatro.mediaadvisor.Model.MembershipPakage.RsaList.RsaListData;
import com.solvatro.mediaadvisor.Model.MyAddresses.AddressList.AddressListData;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.EndUrls;

/**
 * Package payment screen, opened by Activity_MyAddress with the chosen address, the order the
 * server made for the package (payment_rsaDetails) and the package. It offers online payment
 * through the gateway, cash, bank transfer and wallet. PackageRegistrationActivity opens it with
 * no extras: there is no order to pay online, so that option is hidden.
 */
public class ActivityPackagePayment extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout mRelayBack;
    TextView mTvTitle, mTvPackageName, mTvAmount, mTvAddress;
    RsaListData rsaListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_payment);
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        mTvPackageName = findViewById(R.id.xTvPackageName);
        mTvAmount = findViewById(R.id.xTvAmount);
        mTvAddress = findViewById(R.id.xTvAddress);
        mTvTitle.setText("Package Payment");

        Intent intent = getIntent();
        MembershipListData packageDetails = (MembershipListData) intent.getSerializableExtra("package_details");
        AddressListData address = (AddressListData) intent.getSerializableExtra("payment_address");
        rsaListData = (RsaListData) intent.getSerializableExtra("payment_rsaDetails");
        if (rsaListData != null) {
            mTvPackageName.setText(packageDetails.getTitle().toString());
            mTvAmount.setText(getString(R.string.Rs) + rsaListData.getAmount());
            mTvAddress.setText(address.getName() + ", " + address.getHouseNo() + ", " + address.getCity() + " - " + address.getpincode());
        } else {
            findViewById(R.id.xTvPayOnline).setVisibility(View.GONE);
        }

        mRelayBack.setOnClickListener(this);
        findViewById(R.id.xTvPayOnline).setOnClickListener(this);
        findViewById(R.id.xTvCash).setOnClickListener(this);
        findViewById(R.id.xTvBankDetails).setOnClickListener(this);
        findViewById(R.id.xTvWalletDetails).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xRelayBack:
                finish();
                break;
            case R.id.xTvPayOnline:
                Intent intent = new Intent(this, WebViewActivityOnline.class);
                intent.putExtra("access_code", EndUrls.CCAvenue_Accesscode);
                intent.putExtra("merchant_id", EndUrls.CCAvenue_Merchantid);
                intent.putExtra("order_id", rsaListData.getOrderId());
                intent.putExtra("currency", EndUrls.CCAvenue_INR);
                intent.putExtra("amount", rsaListData.getAmount());
                intent.putExtra("redirect_url", EndUrls.CCAvenue_PackageRedirect);
                intent.putExtra("cancel_url", EndUrls.CCAvenue_PackageCancel);
                intent.putExtra("rsa_key_url", EndUrls.CCAvenue_PackageRSA);
                startActivity(intent);
                break;
            case R.id.xTvCash:
                startActivity(new Intent(this, Activity_MemberCashpayment.class));
                break;
            case R.id.xTvBankDetails:
                startActivity(new Intent(this, Activity_MemberBankDetails.class));
                break;
            case R.id.xTvWalletDetails:
                startActivity(new Intent(this, Activity_MemberWalletDetails.class));
                break;
        }
    }
}
