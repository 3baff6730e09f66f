/*
 * Shows the line items of a single order. onCreate reads the order id saved in the "OrderDetails"
 * preferences and starts LoadOrderDetails. That task shows a blocking progress dialog and fetches
 * order_detail with a GET on a background thread. It turns each entry of the reply's "data" array
 * into a FeederInfo_MyOrdersDetails. Back on the main thread it binds the collected list to the
 * recycler view through Adapter_MyOrdersDetails, with this activity as the click callback.
 */
package com.solvatro.mediaadvisor.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Adapter.Adapter_MyOrdersDetails;
import com.solvatro.mediaadvisor.Entity.FeederInfo_MyOrdersDetails;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_MyOrderDetails extends AppCompatActivity implements Adapter_MyOrdersDetails.OnItemClick{
    /**
     * orderid is assigned in onCreate before the task is started, so doInBackground always sees
     * the value read from preferences.
     */
    String orderid,Username,Usermob,Usermail,order_date,status,message,strreason,orderitemid,UserId,ordersInfo;
    JSONParser jsonParser = new JSONParser();
    RecyclerView rView;
    private RecyclerView mFeedRecyler;
    private ArrayList<FeederInfo_MyOrdersDetails> mListFeederInfo;
    /**
     * Each LoadOrderDetails run replaces this list at the start of doInBackground. The same
     * instance is then handed to the adapter in onPostExecute.
     */
    private ArrayList<FeederInfo_MyOrdersDetails> allItems1 = new ArrayList<>();
    ArrayList<HashMap<String, String>> arraylist1;
    ImageView back;
    Dialog dialog1;
    Adapter_MyOrdersDetails mAdapterFeeds;
    private Adapter_MyOrdersDetails.OnItemClick mCallback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_details);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView img = findViewById(R.id.back);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView tv=(TextView)findViewById(R.id.textview_title1);
        tv.setText("My Orders Details");
        SharedPreferences pref=getSharedPreferences("registerUser",MODE_PRIVATE);
        UserId=pref.getString("userId","");
        SharedPreferences pref1=getSharedPreferences("OrderDetails",MODE_PRIVATE);
        // When the key is absent this is the empty string, and that empty value is still sent as
        // order_id.
        orderid=pref1.getString("orderid","");
        mFeedRecyler = findViewById(R.id.recycler_view);
        mFeedRecyler.setLayoutManager(new LinearLayoutManager(this));
        rView = findViewById(R.id.recycler_view);
        rView.setHasFixedSize(true);
        mFeedRecyler.setHasFixedSize(true);
        // Must be set before execute, because onPostExecute passes mCallback into the adapter.
        mCallback = this;
        // onPostExecute is posted to the main thread and cannot run until onCreate has returned,
        // so the lines below still run first.
        new LoadOrderDetails().execute();
        dialog1 = new Dialog(Activity_MyOrderDetails.this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    @Override
    public void onClickedItem(int position, String qty, int add_to_cart) {

    }
    class LoadOrderDetails extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        /**
         * These fields shadow the activity's own status field, so onPostExecute tests the status
         * this task parsed.
         */
        String strcode,strtype,strmessage,response,strresponse,status;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_MyOrderDetails.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            // The dialog can't be dismissed by the user while the request runs. onPostExecute
            // dismisses it in every case.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        public String doInBackground(String... sNgs) {
            allItems1 = new ArrayList<>();

            List<NameValuePair> userPramas = new ArrayList<>();
            userPramas.add(new BasicNameValuePair("order_id", orderid));

            String json_url = "https://orders-api.example/api/rest/order/order_detail";
            // A null result skips all parsing and leaves status null, so onPostExecute only
            // dismisses the progress dialog.
            JSONObject result = jsonParser.makeHttpRequest(json_url, "GET", userPramas);

            Log.e("testing", "userpramas result = " + userPramas);
            Log.e("testing", "json result = " + result);
            if(result!=null) {
                Log.e("testing", "jon2222222222222");
                try {
                    // status is read first. If a later key is missing, the JSONException is caught
                    // with status already set, and onPostExecute still binds whatever items were
                    // added before the failure.
                    status = result.getString("status");
                    strresponse = result.getString("response");
                    // "response" holds a second JSON document, so it is parsed again to reach
                    // code, type and message. A missing key here throws before any item is read.
                    JSONObject jsonObject = new JSONObject(strresponse);
                    strcode = jsonObject.getString("code");
                    strtype = jsonObject.getString("type");
                    strmessage = jsonObject.getString("message");
                    if (status.equals("success")) {
                        status = result.getString("status");
                        strresponse = result.getString("response");
                        String Orderlistingadapter = result.getString("data");
                        Log.e("testing", "adapter value=" + Orderlistingadapter);

                        JSONArray responcearray = new JSONArray(Orderlistingadapter);
                        Log.e("testing", "responcearray value=" + responcearray);
                        for (int i = 0; i < responcearray.length(); i++) {
                            JSONObject product = responcearray.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            FeederInfo_MyOrdersDetails mFeederInfo = new FeederInfo_MyOrdersDetails();
                            // getString throws on a missing key, so one item lacking any of these
                            // fields stops parsing of it and of every later item.
                            mFeederInfo.setId(product.getString("id"));
                            mFeederInfo.setProductid(product.getString("product_id"));
                            mFeederInfo.setTitle(product.getString("name"));
                            mFeederInfo.setPrice(product.getString("total_price"));
                            mFeederInfo.setCart_quantity(product.getString("quantity"));
                            mFeederInfo.setImage(product.getString("image"));
                            // The nested "product" value is read as text and parsed again.
                            // product_flat1 inside it is handled the same way.
                            String orderdetails = product.getString("product");
                            JSONObject orderinfo = new JSONObject(orderdetails);
                            String ordersinfo = orderinfo.getString("product_flat1");
                            Log.e("testing", "adapter value=" + ordersinfo);

                            // An empty product_flat1 array leaves the item's measure unset, but
                            // the item is still added.
                            JSONArray responcearray1 = new JSONArray(ordersinfo);
                            Log.e("testing", "responcearray value=" + responcearray1);
                            // setMeasure overwrites the previous value, so the row shows the last
                            // size_label. The item is added once, after the loop.
                            for (int j = 0; j < responcearray1.length(); j++) {
                                JSONObject product1 = responcearray1.getJSONObject(j);
                                mFeederInfo.setMeasure(product1.getString("size_label"));
                            }
                            allItems1.add(mFeederInfo);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response){
            super.onPostExecute(response);
            pDialog.dismiss();
            // status must be non-null, non-blank and not the literal text null. Both branches bind
            // the adapter, so a non-success status still shows allItems1, which is empty then
            // because items are parsed only on success.
            if (status != null && status.trim().length() != 0 && !status.equals("null")) {
                if (status.equals("success")) {
                    mAdapterFeeds = new Adapter_MyOrdersDetails(Activity_MyOrderDetails.this, allItems1, mCallback);
                    mFeedRecyler.setAdapter(mAdapterFeeds);

                }
                else {
                    mAdapterFeeds = new Adapter_MyOrdersDetails(Activity_MyOrderDetails.this, allItems1, mCallback);
                    mFeedRecyler.setAdapter(mAdapterFeeds);
                }
            }
        }
    }

}
