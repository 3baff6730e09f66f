/*
 * Shows the signed-in user's cart totals from the server and lets them choose a payment mode, then
 * places the order. onCreate reads the saved user id, hides both layout sections and starts
 * LoadCartTotal, whose onPostExecute reveals them and fills the amount views only when the server
 * reports success. The radio handlers write selectpaymentstatus and selectpaymenttype, and
 * validatesubmit reads them later. For payment on delivery it starts LoadStoreOrder, which posts
 * the user id and payment mode id. On success successdialog shows the order id and amount, and its
 * OK button returns to MainActivity.
 */
package com.solvatro.mediaadvisor.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Checkout extends AppCompatActivity implements View.OnClickListener
{
    /**
     * One parser instance serves both tasks; makeHttpRequest is only called from doInBackground,
     * off the UI thread.
     */
    JSONParser jsonParser = new JSONParser();
    TextView texttotal,textdeliverycharges,textgst,textamountpayable,textfinaltotal;
    RadioButton radioonline,radiopaydelivery;
    LinearLayout linearlayoutmain,linearlayoutbottom;
    Button butsubmit;

    /**
     * Both stay empty until a radio button is clicked. validatesubmit treats empty,
     * whitespace-only or the literal "null" as no choice made.
     */
    String selectpaymentstatus="";
    String selectpaymenttype="";
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);

        ImageView back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
        TextView title = (TextView)findViewById(R.id.textview_title1);
        title.setText("Checkout");

        // When no id has been saved, getString yields "", and that empty value is what both
        // requests send as user_id.
        SharedPreferences settings = getSharedPreferences("registerUser", MODE_PRIVATE);
        userid = settings.getString("userId","");

        texttotal = (TextView)findViewById(R.id.texttotal);
        textdeliverycharges = (TextView)findViewById(R.id.textdeliverycharges);
        textgst = (TextView)findViewById(R.id.textgst);
        textamountpayable = (TextView)findViewById(R.id.textamountpayable);
        textfinaltotal = (TextView)findViewById(R.id.textfinaltotal);

        linearlayoutmain = (LinearLayout)findViewById(R.id.linearlayoutmain);
        linearlayoutbottom = (LinearLayout)findViewById(R.id.linearlayoutbottom);
        butsubmit = (Button)findViewById(R.id.butsubmit);

        // Both sections start hidden and become visible only after LoadCartTotal gets a "success"
        // status. On any other outcome they stay hidden.
        linearlayoutmain.setVisibility(View.GONE);
        linearlayoutbottom.setVisibility(View.GONE);

        radioonline = (RadioButton)findViewById(R.id.radioonline);
        radiopaydelivery = (RadioButton)findViewById(R.id.radiopaydelivery);

        radioonline.setOnClickListener(this);
        radiopaydelivery.setOnClickListener(this);
        butsubmit.setOnClickListener(this);

        // onCreate runs again whenever the activity is recreated, for example on rotation, so the
        // totals are fetched anew each time.
        new LoadCartTotal().execute();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.butsubmit:
                validatesubmit();
                break;
            case R.id.radioonline:
                // "2" is sent later as payment_mode_id, and the type string is what validatesubmit
                // branches on.
                selectpaymentstatus = "2";
                selectpaymenttype = "online_payment";
                // Both buttons are set explicitly, so exactly one of the two shows as checked
                // after any click.
                radioonline.setChecked(true);
                radiopaydelivery.setChecked(false);
                break;
            case R.id.radiopaydelivery:
                selectpaymentstatus = "1";
                selectpaymenttype = "payment_on_delivery";
                radioonline.setChecked(false);
                radiopaydelivery.setChecked(true);
                break;
        }
    }

    /**
     * Example: tapping submit before any radio leaves selectpaymentstatus as "", so the length
     * check fails and a toast asks for a mode. After tapping pay on delivery the fields hold "1"
     * and "payment_on_delivery", both checks pass, and LoadStoreOrder starts.
     */
    private void validatesubmit() {

        if(selectpaymentstatus!=null && selectpaymentstatus.trim().length()!=0 && !selectpaymentstatus.trim().equals("null")){
            Log.e("testing","selectpaymentstatus = "+selectpaymentstatus);
            Log.e("testing","selectpaymenttype = "+selectpaymenttype);
            if(selectpaymenttype!=null && selectpaymenttype.trim().length()!=0 && !selectpaymenttype.trim().equals("null")){
                if(selectpaymenttype.trim().equals("payment_on_delivery")){
                    new LoadStoreOrder().execute();
                }else if(selectpaymenttype.trim().equals("online_payment")){

                }
            }else {
                Toast.makeText(this,"Please Select Payment Mode", Toast.LENGTH_LONG).show();
            }
        }else {
            Toast.makeText(this,"Please Select Payment Mode", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the cart's sub total, delivery charges, GST and grand total for userid and shows
     * them. It also decides whether the checkout sections become visible.
     */
    class LoadCartTotal extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        /**
         * These fields are written in doInBackground and read in onPostExecute. AsyncTask runs
         * onPostExecute only after doInBackground has returned, so the values are ready by then.
         */
        String status,response,strcode,strtype,strmessage,strresponse,strsubtotal,strdeliverycharges,strgst,strgrandtotal;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread inside execute(), so this non-cancelable dialog
            // covers the screen before the request begins.
            pDialog = new ProgressDialog(Activity_Checkout.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();

        }
        @Override
        public String doInBackground(String... args) {

            ArrayList<NameValuePair> userpramas = new ArrayList<NameValuePair>();


            userpramas.add(new BasicNameValuePair("user_id", userid));

            String url="https://shop-backend.example/api/rest/cart/total";
            JSONObject json = jsonParser.makeHttpRequest(url, "POST", userpramas);
            Log.e("testing", "json result = " + json);
            // When no JSON comes back, status stays null, and onPostExecute then keeps both
            // sections hidden.
            if (json != null) {

                Log.e("testing", "jon2222222222222");
                try {
                    // The expected reply has a top-level status, a response holding code, type and
                    // message, and, on success, a data object with the totals. status is read
                    // first, so it keeps its value even if a later lookup throws.
                    status = json.getString("status");
                    strresponse= json.getString("response");
                    // With org.json, getString on a nested object returns its JSON text, so
                    // re-parsing it here works whether the server sends an object or a JSON
                    // string.
                    JSONObject jobresponse = new JSONObject(strresponse);
                    strcode = jobresponse.getString("code");
                    strtype = jobresponse.getString("type");
                    strmessage = jobresponse.getString("message");
                    if (status.equals("success"))
                    {
                        status = json.getString("status");
                        strresponse= json.getString("response");
                        String  adaptervalue= json.getString("data");
                        Log.e("testing","adapter value="+adaptervalue);
                        JSONObject transactionsobj = new JSONObject(adaptervalue);

                        // The amounts stay as strings and are displayed verbatim, with no numeric
                        // parsing or formatting.
                        strsubtotal = transactionsobj.getString("sub_total");
                        strdeliverycharges = transactionsobj.getString("delivery_charges");
                        strgst = transactionsobj.getString("gst");
                        strgrandtotal = transactionsobj.getString("grand_total");
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged. The task still finishes, and onPostExecute
                    // decides from whatever status holds.
                    e.printStackTrace();
                }


            }
            return response;

        }
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // The dialog is dismissed before any branch, so it closes on success, failure and
            // missing reply alike.
            pDialog.dismiss();

            if (status != null && status.trim().length() != 0 && !status.equals("null"))
            {
                if (status.equals("success"))
                {
                    linearlayoutmain.setVisibility(View.VISIBLE);
                    linearlayoutbottom.setVisibility(View.VISIBLE);
                    // Each amount is prefixed with the R.string.Rs resource. The grand total fills
                    // both the amount payable and the final total views.
                    texttotal.setText(getResources().getString(R.string.Rs)+strsubtotal);
                    textdeliverycharges.setText(getResources().getString(R.string.Rs)+strdeliverycharges);
                    textgst.setText(getResources().getString(R.string.Rs)+strgst);
                    textamountpayable.setText(getResources().getString(R.string.Rs)+strgrandtotal);
                    textfinaltotal.setText(getResources().getString(R.string.Rs)+strgrandtotal);

                } else {
                    linearlayoutmain.setVisibility(View.GONE);
                    linearlayoutbottom.setVisibility(View.GONE);
                }
            } else{
                linearlayoutmain.setVisibility(View.GONE);
                linearlayoutbottom.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Places the order for the current cart with the chosen payment mode and reports the result.
     * On success it hands the order id, amount and server message to successdialog.
     */
    class LoadStoreOrder extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        String status,response,strcode,strtype,strmessage,strresponse,strorder_id,stramount;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Checkout.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();

        }
        @Override
        public String doInBackground(String... args) {

            ArrayList<NameValuePair> userpramas = new ArrayList<NameValuePair>();
            userpramas.add(new BasicNameValuePair("user_id", userid));
            // payment_mode_id carries the radio choice, which is "1" when this path is reached
            // from validatesubmit. credits_price is always sent as "0".
            userpramas.add(new BasicNameValuePair("payment_mode_id", selectpaymentstatus));
            userpramas.add(new BasicNameValuePair("credits_price", "0"));

            // Send Name-Value pairs to server
            String url="https://shop-backend.example/api/rest/order/store";
            JSONObject json = jsonParser.makeHttpRequest(url, "POST", userpramas);
            Log.e("testing", "json result = " + json);
            if (json != null)
            {
                Log.e("testing", "jon2222222222222");
                try {
                    // Same reply layout as the cart total call, but the data object carries
                    // order_id and amount.
                    status = json.getString("status");
                    strresponse= json.getString("response");
                    JSONObject jobresponse = new JSONObject(strresponse);
                    strcode = jobresponse.getString("code");
                    strtype = jobresponse.getString("type");
                    strmessage = jobresponse.getString("message");
                    if (status.equals("success"))
                    {
                        status = json.getString("status");
                        strresponse= json.getString("response");

                        String  adaptervalue= json.getString("data");
                        Log.e("testing","adapter value="+adaptervalue);
                        JSONObject transactionsobj = new JSONObject(adaptervalue);

                        // These two values reach the user only through the success dialog text.
                        strorder_id = transactionsobj.getString("order_id");
                        stramount = transactionsobj.getString("amount");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            return response;

        }
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            pDialog.dismiss();

            // Only success opens the confirmation. Any other status shows the server's message,
            // and no reply at all a plain one.
            if (status != null && status.trim().length() != 0 && !status.equals("null"))
            {
                if (status.equals("success"))
                {
                    successdialog(strorder_id,stramount,strmessage);
                } else {
                    Toast.makeText(Activity_Checkout.this, strmessage, Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(Activity_Checkout.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Shows a non-cancelable confirmation built from the order reply. Its only button clears back
     * to MainActivity and closes checkout. Example: message "Order placed", id 57 and amount 450
     * display as "Order placed", then "OrderId: 57", then "Payable Amount: 450", separated by
     * blank lines.
     */
    private void successdialog(String strorder_id, String stramount, String strmessage) {

        AlertDialog adb = new AlertDialog.Builder(Activity_Checkout.this).create();
        adb.setTitle("Success");
        // Back and outside taps cannot dismiss the dialog, so OK is the only way out of it.
        adb.setCancelable(false);
        adb.setMessage(strmessage+"\n\nOrderId: "+strorder_id+"\n\n"+"Payable Amount: "+stramount);
        adb.setIcon(R.drawable.tick);

        adb.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {
                Intent i = new Intent(Activity_Checkout.this,MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
                // removed instead of gaining a second copy on top.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // Finishing here also drops checkout in case MainActivity was started fresh.
                finish();
            }
        });
        adb.show();
    }

}
