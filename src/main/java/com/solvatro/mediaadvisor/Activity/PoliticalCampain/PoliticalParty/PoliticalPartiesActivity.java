/*
 * Lists political parties in a three-column grid and opens a party's website in WebviewActivity
 * when its cell is tapped. setAdapter creates the adapter empty before any data arrives.
 * getPartiesList then fetches the list once, stores it in dataList and gives the same list to the
 * adapter. Because both hold that list, a clicked position always indexes the party shown in that
 * cell. The request runs only when ConnectionDetector reports a connection; otherwise a network
 * toast appears and the grid stays empty.
 */
package com.solvatro.mediaadvisor.Activity.PoliticalCampain.PoliticalParty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Webview.WebviewActivity;
import com.solvatro.mediaadvisor.Adapter.PoliticalCampain.PoliticalParty.PoliticalPartAdapter;
import com.solvatro.mediaadvisor.Model.PoliticalParty.PoliticalParty;
import com.solvatro.mediaadvisor.Model.PoliticalParty.PoliticalPartyResponseModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.SimpleClass.Functions;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PoliticalPartiesActivity extends AppCompatActivity {


    private ConnectionDetector cd;
    private String userId;
    private RelativeLayout mRelayBack;
    private TextView mTvTitle;
    PoliticalPartAdapter adapter;
    /**
     * Null until the first successful response, and replaced by reference each time data arrives.
     */
    List<PoliticalParty> dataList;
    RecyclerView politicalListRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_political_parties);
        mInitWidgets();
        mInitObjects();
        mSetValues();
        setAdapter();
        getPartiesList();
    }

    private void mInitWidgets() {
        mRelayBack = (RelativeLayout) findViewById(R.id.xRelayBack);
        politicalListRv = findViewById(R.id.politicalListRv);
        mTvTitle = (TextView) findViewById(R.id.xTvTitle);
    }

    private void mInitObjects() {
        cd = new ConnectionDetector(this);

        // setAdapter runs after this and installs a GridLayoutManager, so the grid, not this
        // linear layout, is what appears.
        politicalListRv.setLayoutManager(new LinearLayoutManager(this));
        politicalListRv.setHasFixedSize(true);
        mTvTitle.setText("Political Parties");

        mRelayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void mSetValues() {
        SharedPreferences pref = getSharedPreferences("registerUser", MODE_PRIVATE); // 0 - for private mode
        userId = pref.getString("userId", "");
    }


    private void setAdapter() {
        // The click handler indexes dataList by position. If dataList is still null or the
        // position is out of range, the exception is caught, and the user sees the same toast as
        // for a missing link.
        adapter = new PoliticalPartAdapter(getApplicationContext(), new PoliticalPartAdapter.OnItemClick() {
            @Override
            public void onClickedItem(int position) {
                Intent intent = new Intent(getApplicationContext(), WebviewActivity.class);
                try {
                    // A null URL and an empty URL both give the "needs to update" toast, and no
                    // activity starts.
                    if(dataList.get(position).getUrl() != null) {
                        if (!dataList.get(position).getUrl().isEmpty()) {
                            // The URL and party name go to WebviewActivity under the keys link and
                            // title.
                            intent.putExtra("link", dataList.get(position).getUrl());
                            intent.putExtra("title", dataList.get(position).getName());
                            startActivity(intent);
                        } else {
                            Functions.showToast(getApplicationContext(), "Website link needs to update");
                        }
                    }else{
                        Functions.showToast(getApplicationContext(), "Website link needs to update");
                    }
                }catch (Exception e){
                    Functions.showToast(getApplicationContext(), "Website link needs to update");

                }
            }
        });
        // Three columns; with six parties, for example, the grid shows two rows.
        politicalListRv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        politicalListRv.setAdapter(adapter);
    }

    private void getPartiesList() {
        // Connectivity is checked before the loader is shown, so the offline path never opens it.
        if (cd.isConnectingToInternet()) {
            // Exceptions thrown while building or enqueuing the call are caught and dropped
            // without a message.
            try {

                Functions.Show_loader(this, false, false);

                Api api = ApiClient.getClient().create(Api.class);
                Call<PoliticalPartyResponseModel> call = api.politicalParties();

                call.enqueue(new Callback<PoliticalPartyResponseModel>() {
                    @Override
                    public void onResponse(Call<PoliticalPartyResponseModel> call, Response<PoliticalPartyResponseModel> response) {
                        Functions.cancel_loader();

                        // The list changes only when the status is exactly "success" and data is
                        // non-null. Null data or no body (an HTTP error status) leaves the current
                        // list in place.
                        if (response.body() != null && response.body().getStatus() != null) {
                            if (response.body().getStatus().length() != 0) {
                                if (response.body().getStatus().equals("success")) {
                                    if (response.body().getData() != null) {
                                        // The adapter gets the same list object, so rows and click
                                        // lookups stay in step.
                                        dataList = response.body().getData().getPoliticalParties();

                                        adapter.setData(dataList);
                                        // notifyDataSetChanged redraws every cell, since the whole
                                        // list was swapped at once.
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Functions.cancel_loader();
                                    // A non-success status shows this fixed text; the server's own
                                    // message is not read.
                                    String responseMessage = "Something went wrong";
                                    Functions.showToast(getApplicationContext(), responseMessage);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PoliticalPartyResponseModel> call, Throwable t) {
                        Functions.cancel_loader();
                        // Transport failures show the throwable's localized message instead of a
                        // fixed text.
                        Functions.showToast(getApplicationContext(), t.getLocalizedMessage());
                    }
                });
            } catch (Exception ignored) {

            }

        } else {
            cd.networkErrorToast();
        }
    }

}
