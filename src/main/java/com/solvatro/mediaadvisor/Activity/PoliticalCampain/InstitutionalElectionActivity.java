/*
 * Shows the child entries of one institutional election sub-category, plus call, WhatsApp and
 * email contact buttons. onCreate runs in a fixed order. It finds the views, wires the listeners,
 * reads the sub-category id and title from the launching intent, attaches an empty adapter, and
 * then requests the list through Retrofit. A successful response hands the child list to the
 * adapter and refreshes it. Other responses either show a toast or leave the list empty.
 */
package com.solvatro.mediaadvisor.Activity.PoliticalCampain;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Adapter.PoliticalCampain.Institutional.SubInstitutionalAdapter;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional.ChildList;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.Institutional.SubInstitutionalRespModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.SimpleClass.Functions;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstitutionalElectionActivity extends AppCompatActivity {
    RecyclerView recycler_view;
    private SubInstitutionalAdapter adapter;
    private ConnectionDetector cd;
    private String userId,sub_category_id;
    private RelativeLayout mRelayBack;
    private TextView mTvTitle;
    TextView callus;
    TextView whatApp;
    TextView Email;
    /**
     * Holds the child list from the last successful response; it stays null until one arrives.
     */
    List<ChildList> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutional_election);
        // mSetValues must run before getInstitutionalList because it sets sub_category_id.
        // setAdapter must also run first, so the response callback has an adapter to fill.
        mInitWidgets();
        mInitObjects();
        mSetValues();
        setAdapter();
        getInstitutionalList();
    }

    private void mInitWidgets() {
        mRelayBack = (RelativeLayout) findViewById(R.id.xRelayBack);
        mTvTitle = (TextView) findViewById(R.id.xTvTitle);
        callus = (TextView) findViewById(R.id.callus);
        whatApp = (TextView) findViewById(R.id.what_app);
        Email = (TextView) findViewById(R.id.email);
        recycler_view =(RecyclerView) findViewById(R.id.recycler_view);
    }

    private void mInitObjects() {
        cd = new ConnectionDetector(this);
        mRelayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This manager is replaced in setAdapter by a one-column GridLayoutManager, which lays
        // items out the same way.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setHasFixedSize(true);
        whatApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getPackageInfo throws NameNotFoundException when WhatsApp is not installed,
                    // which sends control to the store fallback below.
                    getApplicationContext().getPackageManager().getPackageInfo("com.whatsapp",PackageManager.GET_ACTIVITIES);
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+91 9000000000"));
                    startActivity(sendIntent);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    try {
                        // A market: link needs an installed store app; when no activity handles
                        // it, ActivityNotFoundException switches to the web store page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.whatsapp")));

                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.whatsapp")));
                    }
                }
            }
        });

        callus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed. Any exception is printed and otherwise ignored.
                    Intent sendIntent = new Intent(Intent.ACTION_DIAL);
                    sendIntent.setData(Uri.parse("tel:+91 9000000000"));
                    startActivity(sendIntent);

                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ACTION_SEND intent with a plain text type and a recipient array, wrapped in a
                // chooser so the user picks the mail app.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@company.example"});
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Send mail"));
            }
        });
    }

    private void mSetValues() {
        // userId reads as an empty string when the key is missing.
        SharedPreferences pref = getSharedPreferences("registerUser",MODE_PRIVATE);
        userId = pref.getString("userId","");
        Intent i = getIntent();
        if (i != null)
        {
            // When the extra is missing, sub_category_id stays null, and the request step later
            // fails inside its try block.
            sub_category_id = i.getStringExtra("sub_categoryid");
            String title = i.getStringExtra("sub_category_title");
            mTvTitle.setText(title);
        }
    }
    private void setAdapter(){
        adapter = new SubInstitutionalAdapter(getApplicationContext(), new SubInstitutionalAdapter.OnItemClick() {
            @Override
            public void onClickedItem(int position) {

            }
        });
        recycler_view.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        recycler_view.setAdapter(adapter);
    }

    private void getInstitutionalList() {
        if (cd.isConnectingToInternet()) {
            try {
                // The loader opens before the request and is closed first in every callback path,
                // and in the catch block.
                Functions.Show_loader(this, false, false);

                // Integer.valueOf throws NumberFormatException for a null or non-numeric id before
                // enqueue runs. The catch below then closes the loader, and no request or toast
                // follows.
                ApiClient.getClient()
                        .create(Api.class)
                        .subInstitutionalList(
                                Integer.valueOf(sub_category_id)
                        ).enqueue(new Callback<SubInstitutionalRespModel>() {
                    @Override
                    public void onResponse(Call<SubInstitutionalRespModel> call, Response<SubInstitutionalRespModel> response) {
                        Functions.cancel_loader();
                        // No body (an HTTP error status) or a missing or empty status ends the
                        // callback without touching the list; the loader is already closed.
                        if (response.body() == null || response.body().getStatus() == null || response.body().getStatus().length() == 0) {
                            return;
                        }
                        // Only the exact status "success" fills the list; a null child list leaves
                        // the adapter unchanged.
                        if (response.body().getStatus().equals("success")) {
                            if (response.body().getData().getChildList() != null){
                                dataList = response.body().getData().getChildList();
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                            }



                        } else {
                            // A status other than success shows the message that the server
                            // returned in the response body.
                            Functions.cancel_loader();
                            Functions.showToast(getApplicationContext(),response.body().getResponse().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<SubInstitutionalRespModel> call, Throwable t) {
                        Functions.cancel_loader();
                        // A network error or a body that cannot be parsed shows the exception's
                        // localized message.
                        Functions.showToast(getApplicationContext(),t.getLocalizedMessage());
                    }
                });
            } catch (Exception e) {
                Functions.cancel_loader();
            }
        } else {
            // Offline, the screen shows the connection toast and sends no request, so the list
            // stays empty.
            cd.networkErrorToast();
        }
    }
}
