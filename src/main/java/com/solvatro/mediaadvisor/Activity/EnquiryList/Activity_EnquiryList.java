/*
 * Shows the signed-in user's enquiry list fetched with Retrofit, and lets the user cancel an item
 * with a typed reason or reorder it through the adapter's row callback. onCreate runs a fixed
 * order: find views, configure them, read the user id from SharedPreferences, start the list
 * request, then build the reusable cancel dialog. The click handler stores the clicked row's key
 * (and, for cancel, the reason) in fields that the OrderCancel or Reorder AsyncTask reads on its
 * background thread. Each task posts name/value pairs through JSONParser and then acts on the
 * parsed "status". A successful reorder opens MainActivity and closes this screen; a successful
 * cancel only closes the dialog.
 */
package com.solvatro.mediaadvisor.Activity.EnquiryList;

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
import com.solvatro.mediaadvisor.Adapter.Adapter_EnquiryList;
import com.solvatro.mediaadvisor.Entity.FeederInfo_EnquiryList;
import com.solvatro.mediaadvisor.Model.EnquiryList.EnquiryListResponseModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows in Adapter_EnquiryList report clicks through OnItemClick to onClickedItem, and the back
 * panel reports through OnClickListener to onClick.
 */
public class Activity_EnquiryList extends AppCompatActivity implements Adapter_EnquiryList.OnItemClick,View.OnClickListener {

    private TextView mTvTitle;
    RelativeLayout mRelayBack, mRelayNoData;
    private RecyclerView mRvEnquiry;
    /**
     * Each background task replaces this with a new empty list before sending its request.
     */
    private ArrayList<FeederInfo_EnquiryList> allItems1 = new ArrayList<FeederInfo_EnquiryList>();
    ConnectionDetector cd;
    ProgressDialog pDialog;
    /**
     * Holds this activity; callService hands it to every new adapter so row clicks reach
     * onClickedItem.
     */
    private Adapter_EnquiryList.OnItemClick mCallback;
    String userId;
    Adapter_EnquiryList mAdapterEnquirylist;
    /**
     * One dialog is kept for every cancel; its content view and listeners are set again on each
     * type 1 click.
     */
    Dialog dialog1;
    /**
     * Written by the submit button and read by OrderCancel.doInBackground when that runs, not when
     * execute() is called.
     */
    String strreason;
    JSONParser jsonParser = new JSONParser();
    /**
     * Key of the last clicked row, sent as "order_id" by Reorder or as "id" by OrderCancel.
     */
    String orderitemid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_list);
        mInitWidgets();
        mInitObjects();
        setValues();
        callService();
        // Built after the list request starts; rows can only be clicked once the adapter is set in
        // the response callback, so the dialog exists before onClickedItem can use it.
        dialog1 = new Dialog(Activity_EnquiryList.this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    private void mInitWidgets() {
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        // Created here but configured in mInitObjects; both run before callService calls show().
        pDialog = new ProgressDialog(Activity_EnquiryList.this);
        mRelayNoData=findViewById(R.id.xRelayNoData);
        mRvEnquiry=findViewById(R.id.xRvEnquiry);
        cd=new ConnectionDetector(Activity_EnquiryList.this);

    }

    private void mInitObjects() {
        mTvTitle.setText(getString(R.string.screen_my_enquiry_list));
        mRelayBack.setOnClickListener(this);
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        mCallback = this;
        // Item changes won't resize the RecyclerView, so layout can skip measuring it again.
        mRvEnquiry.setHasFixedSize(true);
        mRvEnquiry.setLayoutManager(new LinearLayoutManager(this));
        cd = new ConnectionDetector(Activity_EnquiryList.this);
    }

    private void setValues() {
        // A missing userId becomes "" and is sent as is.
        SharedPreferences pref = getSharedPreferences("registerUser",MODE_PRIVATE);
        userId= pref.getString("userId","");
    }

    private void callService() {
        // When offline no request is made and a network toast is shown; the list and no-data
        // panels keep their layout defaults.
        if(cd.isConnectingToInternet()) {
            pDialog.show();
            Api api = ApiClient.getClient().create(Api.class);
            Call<EnquiryListResponseModel> call=api.getEnquiryListData(userId);
            // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on
            // the main thread, so views can be changed there.
            call.enqueue(new Callback<EnquiryListResponseModel>() {
                @Override
                public void onResponse(Call<EnquiryListResponseModel> call, Response<EnquiryListResponseModel> response) {
                    // Dismissed before any check, so the loader closes on every response,
                    // including a null body.
                    pDialog.dismiss();
                    // A null body or a null or empty status shows nothing further.
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() != 0) {

                        if (response.body().getStatus().equals("success")) {
                            // An empty data list shows the no-data panel and hides the list; for
                            // example, zero items shows the panel and three items shows the list
                            // with three rows.
                            if(response.body().getData().size()==0)
                            {
                                mRelayNoData.setVisibility(View.VISIBLE);
                                mRvEnquiry.setVisibility(View.GONE);
                            }else {
                                mRelayNoData.setVisibility(View.GONE);
                                mRvEnquiry.setVisibility(View.VISIBLE);
                                // A new adapter is built for each successful response, using the
                                // data list from the body directly.
                                mAdapterEnquirylist=new Adapter_EnquiryList(Activity_EnquiryList.this,response.body().getData(),mCallback);
                                mRvEnquiry.setAdapter(mAdapterEnquirylist);
                            }


                        } else {
                            Log.e("testing","error");
                            // On any status other than "success", the message from the nested
                            // response object is shown as a toast.
                            String msg = response.body().getResponse().getMessage();
                            showAlert(msg);
                        }


                    }
                }

                @Override
                public void onFailure(Call<EnquiryListResponseModel> call, Throwable t) {
                    // On a network or parse failure only the loader closes; no message is shown.
                    pDialog.dismiss();
                }
            });


        }else{
            cd.networkErrorToast();
        }
    }

    private void showAlert(String str) {
        Toast.makeText(Activity_EnquiryList.this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickedItem(int position, String strkey,int type) {
        Log.e("testing", "Pos:" + position + "Qty:" +strkey);
        Log.e("testing","status  = "+type);
        orderitemid=strkey;
        // type 1: cancel with a reason, type 2: reorder
        if(type==1){
            // Setting the content view again gives fresh views, so the listeners below replace the
            // ones from the last click.
            dialog1.setContentView(R.layout.customdialogbox);
            final EditText editreason = (EditText) dialog1.findViewById(R.id.editreason);

            final Button butsubmit = (Button) dialog1.findViewById(R.id.butsubmit);
            ImageView imgcancel = (ImageView) dialog1.findViewById(R.id.imgcancel);
            butsubmit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // An empty field shows a toast and leaves the dialog open; any non-empty text,
                    // even spaces, starts the cancel.
                    if(editreason.getText().toString()!=null && editreason.getText().toString().length()!=0){
                        strreason=editreason.getText().toString();
                        // The dialog stays open during the request and is closed only when
                        // OrderCancel sees "success".
                        new OrderCancel().execute();
                    }else {
                        Toast.makeText(Activity_EnquiryList.this, "Enter Reason", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            imgcancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog1.dismiss();
                }
            });
            dialog1.show();
        }else if(type==2){
            // Reorder starts straight away with no confirmation step.
            new Reorder().execute();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xRelayBack:
                finish();
                break;
        }
    }
    /**
     * Posts order_id and user_id to the reorder endpoint; on "success" it returns the user to
     * MainActivity.
     */
    class Reorder extends AsyncTask<String, String, String> {

        /**
         * This ProgressDialog shadows the activity's pDialog, so the list loader is not touched by
         * this task.
         */
        private ProgressDialog pDialog;
        String status;
        String response;
        String strresponse;
        String strcode,strtype,strmessage;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_EnquiryList.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @SuppressWarnings("deprecation")
        @Override
        public String doInBackground(String... args) {
            allItems1 = new ArrayList<FeederInfo_EnquiryList>();
            List<NameValuePair> pramas = new ArrayList<NameValuePair>();
            pramas.add(new BasicNameValuePair("order_id", orderitemid));
            pramas.add(new BasicNameValuePair("user_id", userId));


            // The request runs in doInBackground because Android rejects network calls on the main
            // thread; a null result leaves every field null.
            JSONObject json = jsonParser.makeHttpRequest(
                    "https://shop-portal.example/api/rest/re_order/store",
                    "POST", pramas);

            Log.e("testing", "userpramas result = " + pramas);
            Log.e("testing", "json result = " + json);

            if (json != null) {
                Log.e("testing", "jon2222222222222");
                try {
                    // "response" is read as a string and parsed again as an object. A missing key
                    // throws JSONException, which is caught: status is read first, so it is kept
                    // even when the nested parse fails.
                    status = json.getString("status");
                    strresponse=json.getString("response");
                    JSONObject responseobject = new JSONObject(strresponse);
                    strcode = responseobject.getString("code");
                    strtype = responseobject.getString("type");
                    strmessage= responseobject.getString("message");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // onPostExecute ignores this return value and reads the status field set above
            // instead.
            return response;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            // A null status, a blank one, or the literal text "null" is skipped; of the rest, only
            // an exact "success" acts, and other values do nothing.
            if (status != null &&
                    status.trim().length() != 0 && !status.equals("null")) {
                if(status.equals("success")) {
                    Intent in1 = new Intent(Activity_EnquiryList.this, MainActivity.class);
                    // MainActivity is started, then this activity is finished so Back does not
                    // return to the list.
                    startActivity(in1);
                    finish();

                }


            }
        }
    }
    /**
     * Posts id, user_id and the typed reason to the cancel endpoint; on "success" it closes the
     * reason dialog.
     */
    class OrderCancel extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        String status;
        String response;
        String strresponse;
        String strcode,strtype,strmessage;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_EnquiryList.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @SuppressWarnings("deprecation")
        @Override
        public String doInBackground(String... args) {
            allItems1 = new ArrayList<FeederInfo_EnquiryList>();
            List<NameValuePair> pramas = new ArrayList<NameValuePair>();
            pramas.add(new BasicNameValuePair("id", orderitemid));
            pramas.add(new BasicNameValuePair("user_id", userId));
            pramas.add(new BasicNameValuePair("reason", strreason));


            // Same JSONParser call and null handling as in Reorder, with the reason added as a
            // third pair.
            JSONObject json = jsonParser.makeHttpRequest(
                    "https://shop-portal.example/api/rest/order/cancel",
                    "POST", pramas);

            Log.e("testing", "userpramas result = " + pramas);
            Log.e("testing", "json result = " + json);

            if (json != null) {
                Log.e("testing", "jon2222222222222");
                try {
                    // Same two-step parse as in Reorder; a failure after status still leaves
                    // status set.
                    status = json.getString("status");
                    strresponse=json.getString("response");
                    JSONObject responseobject = new JSONObject(strresponse);
                    strcode = responseobject.getString("code");
                    strtype = responseobject.getString("type");
                    strmessage= responseobject.getString("message");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return response;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (status != null &&
                    status.trim().length() != 0 && !status.equals("null")) {
                if(status.equals("success")) {
                    // Only the dialog closes; callService is not called again, so the list keeps
                    // its current rows.
                    dialog1.dismiss();

                }


            }
        }
    }
}
