/*
 * Lists the signed-in user's orders and lets the user cancel or reorder one. onCreate binds the
 * views, reads userId from preferences and starts LoadOrderList. That task GETs order/list and
 * binds the parsed FeederInfo_MyOrders rows through Adapter_MyOrders. The adapter reports taps
 * through onClickedItem: type 1 opens a reason dialog that runs OrderCancel, and type 2 runs
 * Reorder. Both tasks read orderitemid, userId and strreason from activity fields set on the main
 * thread beforehand. A successful cancel reloads the list, and a successful reorder opens
 * MainActivity and closes this screen.
 */
package com.solvatro.mediaadvisor.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Adapter.Adapter_MyOrders;
import com.solvatro.mediaadvisor.Entity.FeederInfo_MyOrders;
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

public class Activity_MyOrders extends AppCompatActivity implements Adapter_MyOrders.OnItemClick, View.OnClickListener {
    /**
     * userId, orderitemid and strreason are written on the main thread and read in the tasks'
     * doInBackground. Each must be set before the task that reads it is executed.
     */
    String userId,Username,Usermob,Usermail,order_date,status,message,strreason,orderitemid, ordersInfo;
    JSONParser jsonParser = new JSONParser();
    private RecyclerView mRecyclerMyOrders;
    private ArrayList<FeederInfo_MyOrders> mListFeederInfo;
    /**
     * Each LoadOrderList replaces this list, and onClickedItem indexes into it by adapter
     * position.
     */
    private ArrayList<FeederInfo_MyOrders> allItems1 = new ArrayList<>();
    ArrayList<HashMap<String, String>> arraylist1;
    ImageView back;
    Dialog dialog1;
    Adapter_MyOrders mAdapterFeeds;
    private Adapter_MyOrders.OnItemClick mCallback;
    RelativeLayout mRelayBack;
    private TextView mTvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__my_orders);
        // mInitWidgets must run before mInitObjects, which calls methods on the views it finds.
        mInitWidgets();
        mInitObjects();
        // userId is read before LoadOrderList starts below, so the request carries it.
        setValues();
        // Set before execute because LoadOrderList.onPostExecute passes mCallback to the adapter.
        mCallback = this;
        new LoadOrderList().execute();
        // onPostExecute runs on the main thread only after onCreate returns, so dialog1 exists
        // before any row can be tapped.
        dialog1 = new Dialog(Activity_MyOrders.this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void mInitWidgets() {
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        mRecyclerMyOrders = findViewById(R.id.xRecyclerMyOrders);
    }

    private void mInitObjects() {
        mTvTitle.setText(getString(R.string.screen_my_Orders));
        mRelayBack.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerMyOrders.setLayoutManager(layoutManager);
        mRecyclerMyOrders.setHasFixedSize(true);
    }

    private void setValues() {
        SharedPreferences pref = getSharedPreferences("registerUser", MODE_PRIVATE);
        // The empty string when no user id was stored. It is sent unchanged as user_id.
        userId = pref.getString("userId", "");
    }


    @Override
    public void onClickedItem(final int position, String orderNumber,int type) {
        Log.e("testing", "Pos:"+position+ "Qty:"+orderNumber);
        Log.e("testing", "status  = "+type);
        Log.e("testing", "title inm  = "+allItems1.get(position).getOrderID());
        // position must index the list the adapter was built with. orderitemid is the order's
        // "id" value, not its "order_number".
        orderitemid = allItems1.get(position).getOrderID();
        if (type==1) {
            // Setting the layout again on each cancel tap inflates fresh views, so the reason
            // field starts empty every time.
            dialog1.setContentView(R.layout.customdialogbox);
            final EditText editreason = (EditText) dialog1.findViewById(R.id.editreason);
            Button butsubmit = (Button) dialog1.findViewById(R.id.butsubmit);
            ImageView imgcancel = (ImageView) dialog1.findViewById(R.id.imgcancel);
            butsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an empty field is rejected. Text made only of spaces is accepted and
                    // sent as the reason.
                    if (editreason.getText().toString() == null || editreason.getText().toString().length() == 0) {
                        Toast.makeText(Activity_MyOrders.this, "Enter Reason", Toast.LENGTH_SHORT).show();
                    } else {
                        strreason = editreason.getText().toString();
                        // The dialog stays open while the request runs. OrderCancel closes it only
                        // on success, so after a failure the user can submit again or close it
                        // with imgcancel.
                        new OrderCancel().execute();
                    }

                }
            });
            imgcancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog1.dismiss();
                }
            });
            dialog1.show();
        }
        else if(type==2){
            // Reorder starts at once with no confirmation, using the orderitemid set above.
            new Reorder().execute();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves every view registered with this activity, but only the back layout
        // is handled.
        if (v.getId()==R.id.xRelayBack)
        {
            onBackPressed();
        }
    }

    class Reorder extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        String strcode,strtype,strmessage,response,strresponse,status;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_MyOrders.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        public String doInBackground(String... sNgs) {
            List<NameValuePair> userPramas = new ArrayList<>();
            // The order's "id" value from the list is sent under the key order_id here, while
            // OrderCancel sends it under "id".
            userPramas.add(new BasicNameValuePair("order_id", orderitemid));
            userPramas.add(new BasicNameValuePair("user_id", userId));

            String json_url = "https://orders-api.example/api/rest/re_order/store";
            JSONObject result = jsonParser.makeHttpRequest(json_url, "POST", userPramas);

            Log.e("testing", "userpramas result = " + userPramas);
            Log.e("testing", "json result = " + result);
            // A null result skips parsing and leaves status null, so onPostExecute only dismisses
            // the progress dialog.
            if(result!=null) {
                Log.e("testing", "jon2222222222222");
                try {
                    // status is read first, so it stays set even if reading "response" or its keys
                    // throws afterward.
                    status = result.getString("status");
                    strresponse = result.getString("response");
                    JSONObject jsonObject = new JSONObject(strresponse);
                    strcode = jsonObject.getString("code");
                    strtype = jsonObject.getString("type");
                    strmessage = jsonObject.getString("message");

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
            if (status != null && status.trim().length() != 0 && !status.equals("null")) {
                // Only a success status moves on. MainActivity is started and finish removes this
                // screen from the back stack, so Back won't return to the old list.
                if (status.equals("success")) {
                    Intent intent = new Intent(Activity_MyOrders.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    class OrderCancel extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        String strcode,strtype,strmessage,response,strresponse,status;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_MyOrders.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        public String doInBackground(String... sNgs) {
            List<NameValuePair> userPramas = new ArrayList<>();
            userPramas.add(new BasicNameValuePair("id", orderitemid));
            userPramas.add(new BasicNameValuePair("user_id", userId));
            // strreason holds the text entered in the dialog at submit time.
            userPramas.add(new BasicNameValuePair("reason", strreason));

            String json_url = "https://orders-api.example/api/rest/order/cancel";
            JSONObject result = jsonParser.makeHttpRequest(json_url, "POST", userPramas);

            Log.e("testing", "userpramas result = " + userPramas);
            Log.e("testing", "json result = " + result);
            if(result!=null) {
                Log.e("testing", "jon2222222222222");
                try {
                    status = result.getString("status");
                    strresponse = result.getString("response");
                    JSONObject jsonObject = new JSONObject(strresponse);
                    strcode = jsonObject.getString("code");
                    strtype = jsonObject.getString("type");
                    strmessage = jsonObject.getString("message");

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
            // On any non-success result the reason dialog stays open and the list is not reloaded.
            if (status != null && status.trim().length() != 0 && !status.equals("null")) {
                if (status.equals("success")) {
                    dialog1.dismiss();
                    // A new task instance is needed because each AsyncTask can be executed only
                    // once. The reload builds a new adapter that replaces the old one.
                    new LoadOrderList().execute();

                }
            }
        }
    }

    class LoadOrderList extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        String strcode,strtype,strmessage,response,strresponse,status;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_MyOrders.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        public String doInBackground(String... sNgs) {
            // The list is rebuilt from scratch.
            allItems1 = new ArrayList<>();

            List<NameValuePair> userPramas = new ArrayList<>();
            // The list is filtered only by user_id, so an empty userId still sends the request.
            userPramas.add(new BasicNameValuePair("user_id", userId));

            String json_url = "https://orders-api.example/api/rest/order/list";
            JSONObject result = jsonParser.makeHttpRequest(json_url, "GET", userPramas);

            Log.e("testing", "userpramas result = " + userPramas);
            Log.e("testing", "json result = " + result);
            if (result != null) {
                Log.e("testing", "jon2222222222222");
                try {
                    // status is read before anything that can throw. A parse failure later still
                    // leaves it set, and whatever rows were added before the failure get bound.
                    status = result.getString("status");
                    strresponse = result.getString("response");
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
                            // getJSONObject throws if an entry is not an object, which ends the
                            // loop and keeps only the rows added so far.
                            JSONObject product = responcearray.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            FeederInfo_MyOrders mFeederInfo = new FeederInfo_MyOrders();
                            // optString returns "" for a missing key, so an order lacking a field
                            // still appears with that field blank. For example, an order without
                            // payment_mode is listed with an empty payment mode.
                            mFeederInfo.setDeliverystatus(product.optString("order_status"));
                            mFeederInfo.setOrderstatusid(product.optString("order_status_id"));
                            mFeederInfo.setOrderdate(product.optString("order_date"));
                            mFeederInfo.setOrderid(product.optString("order_number"));
                            // setOrderID stores "id" and setOrderid stores "order_number".
                            // onClickedItem reads the former through getOrderID.
                            mFeederInfo.setOrderID(product.optString("id"));
                            mFeederInfo.setTotalprice(product.optString("grand_total"));
                            mFeederInfo.setPaymentmode(product.optString("payment_mode"));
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
            // Both branches bind the adapter. A non-success status shows allItems1, which is then
            // empty because rows are parsed only on success.
            if (status != null && status.trim().length() != 0 && !status.equals("null")) {
                if (status.equals("success")) {
                    mAdapterFeeds = new Adapter_MyOrders(Activity_MyOrders.this, allItems1, mCallback);
                    mRecyclerMyOrders.setAdapter(mAdapterFeeds);

                }
                else {
                    mAdapterFeeds = new Adapter_MyOrders(Activity_MyOrders.this, allItems1, mCallback);
                    mRecyclerMyOrders.setAdapter(mAdapterFeeds);
                }
            }
        }
    }
}
