/*
 * Fetches the election data in one request and keeps its lists in static fields of Variables. It
 * then builds a four-tab ViewPager driven by TabsPagerAdapter. The tabs are created only inside
 * the success path of the request, so an offline device, an empty status or a failed call leaves
 * the screen without tabs. The back header and the options menu are set up separately from the
 * request.
 */
package com.solvatro.mediaadvisor.Activity.PoliticalCampain;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.solvatro.mediaadvisor.Adapter.TabsPagerAdapter;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.PoliticalData;
import com.solvatro.mediaadvisor.Model.PoliticalCampaign.PoliticalResponseModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.SimpleClass.Functions;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.Variables;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PoliticalCampaignActivity extends AppCompatActivity {

    RelativeLayout mRelayBack;
    ConnectionDetector cd;
    /**
     * Created fresh in each onCreate as an empty PoliticalData instance.
     */
    public PoliticalData politicalData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_political_campaign);
        politicalData = new PoliticalData();
        cd = new ConnectionDetector(this);
        // The request runs asynchronously, and Retrofit on Android delivers its callbacks on the
        // main thread. That means the tabs are built only after onCreate has returned and the back
        // button is wired.
        callService();

        mRelayBack = findViewById(R.id.xRelayBack);
        mRelayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void callService() {

        // Offline, only the connection toast is shown and no tabs are created.
        if(cd.isConnectingToInternet()){

            try {
                Functions.Show_loader(this, false, false);

                ApiClient.getClient()
                        .create(Api.class)
                        .electionsListData(
                        ).enqueue(new Callback<PoliticalResponseModel>() {
                    @Override
                    public void onResponse(Call<PoliticalResponseModel> call, Response<PoliticalResponseModel> response) {
                        Functions.cancel_loader();
                        // A missing body, or a null or empty status, returns after closing the
                        // loader, with no tabs and no toast.
                        if (response.body()==null || response.body().getStatus()==null || response.body().getStatus().length()==0)
                            return;
                        if (response.body().getStatus().equals("success")){
                            // Only the elections list is null-checked; the voter desk and
                            // institutional lists are stored as received, null or not.
                            if (response.body().getData().getElections() != null){
                                // These static fields outlive this activity and are overwritten by
                                // each successful load.
                                Variables.electionsDataList = response.body().getData().getElections();
                                Variables.voterDeskDataList = response.body().getData().getVoterDesk();
                                Variables.institutionalDataList = response.body().getData().getInstitutionalElection();
                                createtabView();
                            }


                        }else {
                            Functions.cancel_loader();
                            Functions.showToast(getApplicationContext(),"Something went wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<PoliticalResponseModel> call, Throwable e) {
                        Functions.cancel_loader();
                        Functions.showToast(getApplicationContext(),e.getLocalizedMessage());
                    }
                });
            }catch (Exception e){

            }

        }else{
            cd.networkErrorToast();
        }


    }



    /**
     * Adds four tabs and attaches a new pager adapter sized to the tab count, which is 4 here. It
     * runs once per successful response.
     */
    private void createtabView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what lets onCreateOptionsMenu inflate its menu into
        // it.
        setSupportActionBar(toolbar);

        //Initializing the tablayout
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        //Adding the tabs using addTab() method
        tabLayout.addTab(tabLayout.newTab().setText("ELECTIONS"));
        tabLayout.addTab(tabLayout.newTab().setText("POLITICAL PARTY"));
        tabLayout.addTab(tabLayout.newTab().setText("VOTER DESK"));
        tabLayout.addTab(tabLayout.newTab().setText("INSTITUTIONAL ELECTION"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //Initializing viewPager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

        //Creating our pager adapter
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(adapter);

        //Syncing the tabs and the pager in both directions
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Switching the pager to the selected tab's index, together with the page-change listener
        // above, keeps tab and page in step both ways.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
}
