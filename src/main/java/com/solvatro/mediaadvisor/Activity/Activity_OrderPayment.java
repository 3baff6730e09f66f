/*
 * Shows the enquiry amount and lets the user pay online through a gateway web view or choose a
 * wallet or cash option. onCreate reads billing details from the launching Intent and the enquiry
 * ID and amount from SharedPreferences. onStart draws a fresh order ID each time the screen
 * becomes visible. The online radio hands everything to WalletDetails' sibling web view through
 * CCAvenueMethod. The other radios store the chosen label as the payment mode and open the wallet
 * details screen, which leads on to the final payment screen.
 */
package com.solvatro.mediaadvisor.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.CCAvenue.WebViewActivityOnline;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.ServiceUtility;

public class Activity_OrderPayment extends AppCompatActivity {
    RadioButton radioPaytm, radioPhonePay, radiogooglepay, radioonline, radioCash;
    TextView textamount;
    /**
     * Gateway parameters that are fixed in onCreate and passed unchanged to the web view.
     */
    private String straccessCode, strmerchantId, strcurrency, strrsaKeyUrl, strredirectUrl, strcancelUrl;
    /**
     * Replaced in onStart, so each return to this screen, for example back from the web view,
     * sends a new order ID.
     */
    Integer strorderId;
    /**
     * These start empty and are replaced only by Intent extras that are not the literal text
     * "null", so the web view gets "" rather than "null".
     */
    String strpaymentaddress = "", strpaymentcity = "", strpaymentstate = "", strpaymentcountry = "", strpaymentpincode = "", registerphone = "";
    String registername = "",registeremail = "",enquiryid,enquiryamount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_payment);

        straccessCode="YOUR_ACCESS_CODE";
        strmerchantId="YOUR_MERCHANT_ID";
        strcurrency="INR";
        strrsaKeyUrl="http://app-backend.example/ccavenuephp/Enquiry/GetRSA.php";

        strredirectUrl="http://app-backend.example/ccavenuephp/Enquiry/ccavResponseHandler.php";
        strcancelUrl="http://app-backend.example/ccavenuephp/Enquiry/ccavResponseHandler.php";


        // Pincode and address are copied without the "null" check, and the address gets its own
        // check before truncation in CCAvenueMethod.
        strpaymentpincode = getIntent().getStringExtra("textpincode");
        strpaymentaddress = getIntent().getStringExtra("textaddress");

        // The launching Intent must carry the name, emailId, state, city and country extras, since
        // each is compared with "null" before it is used.
        if (!getIntent().getStringExtra("name").equals("null")) {
            registername = getIntent().getStringExtra("name");
        }
        if (!getIntent().getStringExtra("emailId").equals("null")) {
            registeremail = getIntent().getStringExtra("emailId");
        }

        if (!getIntent().getStringExtra("state").equals("null")) {
            strpaymentstate = getIntent().getStringExtra("state");
        }
        if (!getIntent().getStringExtra("city").equals("null")) {
            strpaymentcity = getIntent().getStringExtra("city");
        }
        if (!getIntent().getStringExtra("country").equals("null")) {
            strpaymentcountry = getIntent().getStringExtra("country");
        }


        // Enquiry ID and amount come from the same "EnquiryDetails" file that the final payment
        // screen reads.
        SharedPreferences getEnquiryInfo = getSharedPreferences("EnquiryDetails", MODE_PRIVATE);
        enquiryid=getEnquiryInfo.getString("enquiryid","");
        enquiryamount=getEnquiryInfo.getString("enquiryamount","");

        String strrupee = getResources().getString(R.string.Rs);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        radioonline = findViewById(R.id.radioonline);
        radiogooglepay = findViewById(R.id.radiogooglepay);
        radioPhonePay = findViewById(R.id.radioPhonePay);
        radioPaytm = findViewById(R.id.radioPaytm);
        radioCash = findViewById(R.id.radioCash);
        textamount = findViewById(R.id.textamount);

        // The amount is shown after the Rs string resource. A blank or "null" amount shows an
        // empty label instead.
        if (enquiryamount != null && enquiryamount.trim().length() != 0 && !enquiryamount.trim().trim().equals("null")) {
            textamount.setText(strrupee + enquiryamount);
        } else {
            textamount.setText("");
        }

        radioonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is checked again at tap time. Without it there is nothing to charge,
                // so a toast is shown instead of opening the gateway.
                if (enquiryamount != null && enquiryamount.trim().length() != 0 && !enquiryamount.trim().trim().equals("null")) {
                    CCAvenueMethod();
                    // Unchecks the radio so it can be tapped again after returning from the web
                    // view.
                    radioonline.setChecked(false);
                } else {
                    Toast.makeText(Activity_OrderPayment.this, "Amount not Exists", Toast.LENGTH_SHORT).show();
                }


            }
        });




        // The wallet options save the chosen one's name as the payment mode and show its details.
        View.OnClickListener wallet = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The radio's visible text is stored as "paymentmode", and the final payment
                // screen posts it as payment_mode_id.
                getSharedPreferences("paymentdetails", MODE_PRIVATE).edit().putString("paymentmode", ((RadioButton) view).getText().toString()).commit();
                startActivity(new Intent(Activity_OrderPayment.this, Activity_OrderWalletDetails.class));
            }
        };
        radiogooglepay.setOnClickListener(wallet);
        radioPhonePay.setOnClickListener(wallet);
        radioPaytm.setOnClickListener(wallet);
        // Cash shares the wallet listener, so it also saves its label and opens the wallet details
        // screen.
        radioCash.setOnClickListener(wallet);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new random order ID from ServiceUtility.randInt with bounds 0 and 9999999, drawn on
        // every start.
        strorderId = ServiceUtility.randInt(0, 9999999);
    }

    private void CCAvenueMethod() {
        Log.e("testing", "orderid = " + strorderId);
        Log.e("testing", "orderid registername = " + registername);
        Log.e("testing", "orderid strpaymentaddress = " + strpaymentaddress);
        Log.e("testing", "orderid strpaymentcity = " + strpaymentcity);
        Log.e("testing", "orderid strpaymentstate = " + strpaymentstate);
        Log.e("testing", "orderid strpaymentpincode = " + strpaymentpincode);
        Log.e("testing", "orderid strpaymentcountry = " + strpaymentcountry);


        // All four values must be non-empty after trimming, or the web view is not opened and a
        // toast lists the requirement.
        String vAccessCode = ServiceUtility.chkNull(straccessCode).toString().trim();
        String vMerchantId = ServiceUtility.chkNull(strmerchantId).toString().trim();
        String vCurrency = ServiceUtility.chkNull(strcurrency).toString().trim();
        String vAmount = ServiceUtility.chkNull(enquiryamount).toString().trim();


        if (!vAccessCode.equals("") && !vMerchantId.equals("") && !vCurrency.equals("") && !vAmount.equals("")) {
            Intent intent = new Intent(getApplicationContext(), WebViewActivityOnline.class);
            intent.putExtra("access_code", ServiceUtility.chkNull(straccessCode).toString().trim());
            intent.putExtra("merchant_id", ServiceUtility.chkNull(strmerchantId).toString().trim());

            // The Integer order ID goes through chkNull and toString, so the web view gets it as a
            // String extra.
            intent.putExtra("order_id", ServiceUtility.chkNull(strorderId).toString().trim());
            intent.putExtra("currency", ServiceUtility.chkNull(strcurrency).toString().trim());
            intent.putExtra("amount", ServiceUtility.chkNull(enquiryamount).toString().trim());
            intent.putExtra("enquiryid", ServiceUtility.chkNull(enquiryid).toString().trim());
            intent.putExtra("redirect_url", ServiceUtility.chkNull(strredirectUrl).toString().trim());
            intent.putExtra("cancel_url", ServiceUtility.chkNull(strcancelUrl).toString().trim());
            intent.putExtra("rsa_key_url", ServiceUtility.chkNull(strrsaKeyUrl).toString().trim());

            intent.putExtra("billing_name", ServiceUtility.chkNull(registername).toString().trim());
            intent.putExtra("billing_address", ServiceUtility.chkNull(strpaymentcity).toString().trim());
            intent.putExtra("billing_zip", ServiceUtility.chkNull(strpaymentpincode).toString().trim());
            intent.putExtra("billing_city", ServiceUtility.chkNull(strpaymentcity).toString().trim());
            intent.putExtra("billing_state", ServiceUtility.chkNull(strpaymentstate).toString().trim());
            intent.putExtra("billing_country", ServiceUtility.chkNull(strpaymentcountry).toString().trim());
            intent.putExtra("billing_tel", ServiceUtility.chkNull(registerphone).toString().trim());
            intent.putExtra("billing_email", ServiceUtility.chkNull(registeremail).toString().trim());


            // Delivery address is cut to at most 60 characters
            String substring = "";
            // The address is sent only when it is not blank and not "null", otherwise
            // delivery_address is "".
            if (strpaymentaddress != null && strpaymentaddress.trim().length() != 0 && !strpaymentaddress.equals("null")) {

                // Uses the trimmed length for the check but cuts the untrimmed string. For
                // example, an 85-character address becomes its first 60 characters, while a
                // 40-character one is sent whole.
                if (strpaymentaddress.trim().length() >= 60) {
                    substring = strpaymentaddress.substring(0, 60);

                } else {
                    substring = strpaymentaddress;

                }
            }

            Log.e("testing", "orderid substring = " + substring);


            intent.putExtra("delivery_name", ServiceUtility.chkNull(registername).toString().trim());
            intent.putExtra("delivery_address", ServiceUtility.chkNull(substring).toString().trim());
            intent.putExtra("delivery_city", ServiceUtility.chkNull(strpaymentcity).toString().trim());
            intent.putExtra("delivery_state", ServiceUtility.chkNull(strpaymentstate).toString().trim());
            intent.putExtra("delivery_zip", ServiceUtility.chkNull(strpaymentpincode).toString().trim());
            intent.putExtra("delivery_country", ServiceUtility.chkNull(strpaymentcountry).toString().trim());
            intent.putExtra("delivery_tel", ServiceUtility.chkNull(registerphone).toString().trim());
            // NEW_TASK is included because the Intent is built with the application context, and
            // CLEAR_TOP clears activities above an existing web view instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {
            Toast.makeText(getApplicationContext(), "All parameters are mandatory", Toast.LENGTH_LONG).show();
        }
    }
}
