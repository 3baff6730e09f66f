package com.solvatro.mediaadvisor.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Adapter.Adapter_address;
import com.solvatro.mediaadvisor.Entity.FeederInfo_address;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.EndUrls;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Payment address step of an enquiry, opened by Adapter_EnquiryList: lists the user's addresses
 * in Adapter_address, whose Select opens Activity_OrderPayment. Delete removes the address and
 * reloads the list.
 */
public class Activity_PaymentAddress extends AppCompatActivity implements Adapter_address.OnItemClick {
    String UserId;
    JSONParser jsonParser = new JSONParser();
    RecyclerView mFeedRecyler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_details);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.textview_title1)).setText("Select Address");
        UserId = getSharedPreferences("registerUser", MODE_PRIVATE).getString("userId", "");
        mFeedRecyler = findViewById(R.id.recycler_view);
        mFeedRecyler.setLayoutManager(new LinearLayoutManager(this));
        new LoadAddress().execute();
    }

    @Override
    public void onClickedItem(int position, int addressId, int key) {
        new LoadAddress().execute(String.valueOf(addressId));
    }

    /** Deletes the address whose id is given, if any, then loads the list. */
    class LoadAddress extends AsyncTask<String, String, ArrayList<FeederInfo_address>> {

        @Override
        protected ArrayList<FeederInfo_address> doInBackground(String... deleteId) {
            List<NameValuePair> userPramas = new ArrayList<>();
            if (deleteId.length > 0) {
                userPramas.add(new BasicNameValuePair(EndUrls.DeleteAddress_id, deleteId[0]));
                jsonParser.makeHttpRequest(EndUrls.DeleteAddress_URL, "POST", userPramas);
                userPramas = new ArrayList<>();
            }
            userPramas.add(new BasicNameValuePair(EndUrls.GetPaymentAddress_user_id, UserId));
            JSONObject result = jsonParser.makeHttpRequest(EndUrls.GetPaymentAddress_URL, "GET", userPramas);
            JSONArray data = result == null ? null : result.optJSONArray("data");
            ArrayList<FeederInfo_address> allItems1 = new ArrayList<>();
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject address = data.optJSONObject(i);
                FeederInfo_address mFeederInfo = new FeederInfo_address();
                mFeederInfo.setId(address.optString("id"));
                mFeederInfo.setTextname(address.optString("name"));
                mFeederInfo.setTextaddress(address.optString("house_no"));
                mFeederInfo.setTextlandmark(address.optString("locality"));
                mFeederInfo.setLandMark1(address.optString("landmark"));
                mFeederInfo.setTextpincode(address.optString("pincode"));
                mFeederInfo.setEmailId(address.optString("email"));
                mFeederInfo.setState(address.optString("state"));
                mFeederInfo.setCity(address.optString("city"));
                mFeederInfo.setCountry(address.optString("country"));
                allItems1.add(mFeederInfo);
            }
            return allItems1;
        }

        @Override
        protected void onPostExecute(ArrayList<FeederInfo_address> allItems1) {
            mFeedRecyler.setAdapter(new Adapter_address(Activity_PaymentAddress.this, allItems1, Activity_PaymentAddress.this));
        }
    }
}
