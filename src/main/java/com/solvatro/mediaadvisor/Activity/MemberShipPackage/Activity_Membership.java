/*
 * Shows the membership packages for the user id stored in the "registerUser" preferences. onCreate
 * finds the views, configures the progress dialog and a vertical RecyclerView, reads the user id,
 * and then requests the list immediately. On a "success" status with a non-empty list, an
 * AdapterPackage built from the packages and the response's payment info is attached; a
 * non-success status shows the server message, and a network failure shows a generic toast. The
 * back control finishes the screen.
 */
package com.solvatro.mediaadvisor.Activity.MemberShipPackage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Adapter.AdapterPackage;
import com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList.MembershipListData;
import com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList.MembershipPayment;
import com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList.MembershipResponseModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Membership extends AppCompatActivity implements View.OnClickListener{

    RecyclerView recyclerPackages;
    ConnectionDetector cd;
    RelativeLayout mRelayBack;
    private TextView mTvTitle;
    ProgressDialog pDialog;
    /**
     * Empty string when no "userId" has been stored; it is still sent to the server in that case.
     */
    String userId;
    AdapterPackage adapterPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        mInitWidgets();
        mInitObjects();
        setValues();
        // Runs last because it needs the configured dialog and ConnectionDetector from
        // mInitObjects and the userId from setValues.
        callCategoryDetails();
    }

    private void mInitWidgets(){
        pDialog = new ProgressDialog(this);
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        recyclerPackages = findViewById(R.id.recyclerPackages);

    }

    private void mInitObjects(){
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        mRelayBack.setOnClickListener(this);
        mTvTitle.setText(getString(R.string.screen_packages));
        cd = new ConnectionDetector(this);

        // Declares that the RecyclerView's own size does not change with its adapter contents.
        recyclerPackages.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerPackages.setLayoutManager(linearLayoutManager);
    }

    private void setValues(){

        SharedPreferences sharedPreferences = getSharedPreferences("registerUser", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
    }

    private void callCategoryDetails(){
        // Without connectivity only a toast is shown; the list stays empty and nothing retries.
        if(cd.isConnectingToInternet()){
            pDialog.show();
            Api categoryDetailsAPI = ApiClient.getClient().create(Api.class);
            Call<MembershipResponseModel> call = categoryDetailsAPI.membershipPackageList(userId);
            call.enqueue(new Callback<MembershipResponseModel>() {
                @Override
                public void onResponse(Call<MembershipResponseModel> call, Response<MembershipResponseModel> response) {
                    pDialog.dismiss();
                    Log.e("testing",String.valueOf(response.body()));
                    // A null body, as on a non-2xx reply, ends silently once the dialog is gone.
                    if(response.body() == null){
                        return;
                    }
                    // A case-sensitive match on "success".
                    if(response.body().getStatus().equals("success")){
                        // An empty list attaches no adapter and shows no message, so the screen
                        // stays blank.
                        if (response.body().getData().getPackagesList().size() !=0)
                      {
                        Log.e("testing",response.body().getData().toString());
                        List<MembershipListData> packagesList = response.body().getData().getPackagesList();
                          MembershipPayment payment = response.body().getData().getPayment();
                          // The adapter gets this activity as its context, the package rows, and
                          // the single payment object shared by all rows.
                          adapterPackage= new AdapterPackage(Activity_Membership.this,packagesList,payment);
                          recyclerPackages.setAdapter(adapterPackage);
                      }
                    }else{
                        Log.e("testing","error");
                        showAlert(response.body().getResponse().getMessage());
                    }

                }

                @Override
                public void onFailure(Call<MembershipResponseModel> call, Throwable t) {
                    pDialog.dismiss();
                    showAlert("Something went wrong");
                }
            });
        }else{
            cd.networkErrorToast();
        }
    }

    private void showAlert(String message){
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        // The back control is the only view id handled.
        switch (v.getId()){
            case R.id.xRelayBack:{
                Activity_Membership.this.finish();
                break;
            }
        }
    }
}
