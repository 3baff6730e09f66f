/*
 * Lists the products of one category in a two-column grid. onCreate binds the views, reads the
 * category id and title from the launching intent and the user id from the "registerUser"
 * preferences, then starts an AsyncTask. The task shows its own progress dialog, performs a GET
 * request through JSONParser on a background thread and parses each product into allSampleData.
 * onPostExecute, on the main thread, builds the adapter from that list. A floating button opens a
 * messaging app with a preset text.
 */
package com.solvatro.mediaadvisor.Activity.CategoryWiseProducts;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codesgood.views.JustifiedTextView;
import com.solvatro.mediaadvisor.Adapter.CategorywiselistAdapter;
import com.solvatro.mediaadvisor.Model.NewCategoryListModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.JSONParser;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_CategoryWiseListing extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "Activity_CategoryWiseListing";
    RelativeLayout mRelayBack;
    private TextView mTvTitle;
    JustifiedTextView mJustifiedTvDesc;
    FloatingActionButton mFloating;

    /**
     * Configured in mInitObjects but never shown here; the AsyncTask creates and shows its own
     * dialog field of the same name.
     */
    ProgressDialog pDialog;
    String userId;
    String category_id;

    //Adapter for show all the products category wise
    ArrayList<NewCategoryListModel> allSampleData;
    RecyclerView mRvProductList;
    CategorywiselistAdapter adapter;

    //parser for the product list request
    JSONParser jsonParser = new JSONParser();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_wise_listing);
        mInitWidgets();
        mInitObjects();
        // Must run before the task starts, because doInBackground reads category_id and userId
        // from these fields.
        setValues();

        // A new task instance is created on each onCreate, since an AsyncTask instance can be
        // executed only once.
        new GetSubcstarogyList().execute();

    }

    private void mInitWidgets() {

        mRelayBack = (RelativeLayout) findViewById(R.id.xRelayBack);
        mTvTitle = (TextView) findViewById(R.id.xTvTitle);
        pDialog = new ProgressDialog(this);
        mFloating = (FloatingActionButton) findViewById(R.id.xFloating);
        mJustifiedTvDesc = (JustifiedTextView) findViewById(R.id.xJustifiedTvDesc);
        //Adapter for show all the products category wise
        mRvProductList = (RecyclerView) findViewById(R.id.my_recycler_view);

    }

    private void mInitObjects() {
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);

        //Set ClickListner
        mRelayBack.setOnClickListener(this);
        mFloating.setOnClickListener(this);

        //Adapter for show all the products category wise
        allSampleData = new ArrayList<>();
        mRvProductList.setHasFixedSize(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(Activity_CategoryWiseListing.this, 2);
        mRvProductList.setLayoutManager(gridLayoutManager);
    }

    private void setValues() {
        Intent i = getIntent();
        if (i != null) {
            // Reads the extras "categoryid" and "productName" set by the launching screen.
            category_id = i.getStringExtra("categoryid").toString();
            mTvTitle.setText(i.getStringExtra("productName"));
        }

        SharedPreferences registerPref = getSharedPreferences("registerUser", MODE_PRIVATE);
        // Reads from the private "registerUser" file; an absent key gives an empty user id, which
        // is still sent as a parameter.
        userId = registerPref.getString("userId", "");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.xRelayBack:
                // Closes this activity directly with finish() instead of routing through
                // onBackPressed.
                finish();
                break;

            case R.id.xFloating:
                String bodytext = getResources().getString(R.string.Homepagewhatsappmsg);
                Uri uri = Uri.parse("smsto:" + "5550100100");
                // SENDTO with an smsto: URI addresses the message to that number, and "sms_body"
                // carries the preset text.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                sendIntent.putExtra("sms_body", bodytext);
                // Restricting the intent to one package makes only that app's activities eligible
                // to handle it.
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);
                break;
        }
    }

    private class GetSubcstarogyList extends AsyncTask<Void, Void, Void> {


        /**
         * Parsed fields of the reply: the top-level status plus the code, type and message read
         * from the nested "response" object.
         */
        String headers, strresponse, status, strcode, strtype, strmessage;

        /**
         * Shadows the activity's pDialog, so onPreExecute and onPostExecute show and dismiss this
         * task's own dialog.
         */
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(Activity_CategoryWiseListing.this);
            pDialog.setMessage(getString(R.string.loader_please_wait));
            pDialog.setCancelable(false);
            pDialog.show();


        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Sends the user id, the category id, page "1" and pagination "required", so one
            // request fetches only the first page.
            List<NameValuePair> userpramas = new ArrayList<>();
            userpramas.add(new BasicNameValuePair("user_id", userId));
            userpramas.add(new BasicNameValuePair("id", category_id));
            userpramas.add(new BasicNameValuePair("page", "1"));
            userpramas.add(new BasicNameValuePair("pagination", "required"));

            Log.e("testing", "userId = " + userId);
            Log.e("testing", "category_id = " + category_id);
            Log.e("testing", "userpramas = " + userpramas);


            String url_select = "https://shop.example/api/rest/category/product_list";

            // Runs on the background thread. A null result takes the else branch, which shows a
            // toast and leaves the list empty.
            JSONObject json = jsonParser.makeHttpRequest(url_select, "GET", userpramas);
            Log.e("testing", "json = " + json);


            if (json != null) {
                try {
                    status = json.getString("status");
                    strresponse = json.getString("response");
                    // "response" and "data" are read as strings and parsed again. Android's
                    // org.json getString turns a nested object into its JSON text, so this works
                    // whether the server sends an object or an encoded string.
                    JSONObject objresponse = new JSONObject(strresponse);
                    strcode = objresponse.getString("code");
                    strtype = objresponse.getString("type");
                    strmessage = objresponse.getString("message");
                    // Fill the product list from the response data
                    if (status.equals("success")) {
                        status = json.getString("status");
                        strresponse = json.getString("response");

                        String strdata = json.getString("data");
                        JSONObject objdata = new JSONObject(strdata);


                        String strProducts_list = objdata.getString("products_list");
                        JSONArray jsonArray = new JSONArray(strProducts_list);
                        // Each array element becomes one model with seven string fields. A missing
                        // key throws JSONException and stops the loop, keeping items already
                        // added.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject explrObject = jsonArray.getJSONObject(i);
                            NewCategoryListModel sample = new NewCategoryListModel();

                            sample.setName(explrObject.getString("name"));
                            sample.setProductId(explrObject.getString("product_id"));
                            sample.setCategory_id(explrObject.getString("category_id"));
                            sample.setDescription(explrObject.getString("description"));
                            sample.setImage_url(explrObject.getString("image_url"));
                            sample.setSku(explrObject.getString("sku"));
                            sample.setType(explrObject.getString("type"));


                            allSampleData.add(sample);
                        }


                    }

                } catch (final JSONException e) {
                    // doInBackground is off the main thread, so toasts must be posted through
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Activity_CategoryWiseListing.this,
                                    "Json parsing error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();

                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Activity_CategoryWiseListing.this, "Couldn't get json from server. Check LogCat for possible errors!", Toast.LENGTH_LONG).show();

                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            // The adapter is built even after a parse error, a null reply or a non-success status,
            // using whatever items were added, possibly none.
            adapter = new CategorywiselistAdapter(Activity_CategoryWiseListing.this, allSampleData, userId);

            mRvProductList.setAdapter(adapter);

        }


    }
}
