/*
 * Fetches the address list in onResume each time the screen resumes, so an address saved on the
 * add screen appears on return. A tap in the list comes back through onClickedItem, which only
 * records selectedAddressPos. The action button then reads that index into addressListData and
 * runs callToProceed or callToPlaceOrder, chosen by previousScreenName. Both requests assume the
 * list has loaded and an address is picked. onClick shows the progress dialog before either
 * request, and each of their callbacks dismisses it.
 */
package com.solvatro.mediaadvisor.Activity.MyAddress;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.ActivityPackagePayment;
import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Adapter.MyAddress.Adapter_AddressList;
import com.solvatro.mediaadvisor.Model.MembershipPakage.MembershipList.MembershipListData;
import com.solvatro.mediaadvisor.Model.MembershipPakage.RsaList.RsaResponsModel;
import com.solvatro.mediaadvisor.Model.MyAddresses.AddressList.AddressListData;
import com.solvatro.mediaadvisor.Model.MyAddresses.AddressList.AddressListResponseModel;
import com.solvatro.mediaadvisor.Model.ResponseDataModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.sharedPrefs;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's saved addresses. After one is picked, it either starts package payment or
 * posts an enquiry, depending on the screen that opened it.
 */
public class Activity_MyAddress extends AppCompatActivity implements View.OnClickListener , Adapter_AddressList.OnItemClick{

    private static final String TAG = Activity_MyAddress.class.getSimpleName() ;

    private TextView mTvTitle;
    private TextView mTvAddressesCount;
    LinearLayout mLinAddnewAddress;
    LinearLayout mLinlayAddresses;
    RecyclerView mRecylMyAddress;
    /**
     * Replaced with the server's list on each successful load; both submit methods read the picked
     * address from it by index.
     */
    List<AddressListData> addressListData ;
    private Adapter_AddressList.OnItemClick mCallback;
    Adapter_AddressList mAdapter;
    RelativeLayout mRelayBack;
    ProgressDialog pDialog;
    String  userId;
    private TextView mTvPopQuery;
    ConnectionDetector cd;
    /**
     * -1 means no address picked. The value survives reloads and is handed to each new adapter.
     */
    int selectedAddressPos = -1;
    /**
     * Read from the intent and may be null; each comparison calls equalsIgnoreCase on the literal,
     * so null simply means enquiry mode.
     */
    private String previousScreenName ="";
    /**
     * Set only in proceed mode, where callToProceed reads its id.
     */
    MembershipListData membershipListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__my_address);
        mInitWidgets();
        mInitObjects();
        setValues();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Reloads on every resume, including the first one after onCreate, which is how a newly
        // added address reaches the list.
        if (cd.isConnectingToInternet()) {
            callTogetAddressList();
        } else {
            cd.networkErrorToast();
        }

    }

    private void mInitWidgets(){
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        mTvAddressesCount = findViewById(R.id.xTvAddressesCount);
        mLinAddnewAddress = findViewById(R.id.xLinAddnewAddress);
        mLinlayAddresses = findViewById(R.id.xLinlayAddresses);
        mRecylMyAddress = findViewById(R.id.xRecylMyAddress);
        mTvPopQuery = findViewById(R.id.xTvPopQuery);
    }
    private void mInitObjects() {
        // The activity itself is the adapter's item-tap callback, passed in each time a new
        // adapter is built.
        mCallback=this;
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        mTvPopQuery.setOnClickListener(this);
        cd = new ConnectionDetector(this);
        mRelayBack.setOnClickListener(this);
        mLinAddnewAddress.setOnClickListener(this);
        mRecylMyAddress.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecylMyAddress.setLayoutManager(layoutManager);
        mTvTitle.setText(getString(R.string.screen_my_addresses));
        // The list panel stays hidden until a load returns at least one address.
        mLinlayAddresses.setVisibility(View.GONE);

    }
    private void setValues(){
        // An empty id is used if none is stored, as on the add screen.
        userId= sharedPrefs.sharedPreferences.getString("u_id", "");

        Intent i = getIntent();

        // "PackageFeatureActivity" as the "screen_name" extra switches the button to proceed mode;
        // no extra (the cart's Continue) means the enquiry mode. Proceed mode also needs a
        // MembershipListData under "package_details", which callToProceed reads.
        previousScreenName = i.getStringExtra("screen_name");
        if ("PackageFeatureActivity".equalsIgnoreCase(previousScreenName)){
            mTvPopQuery.setText(getString(R.string.proceed_text));
            membershipListData = (MembershipListData) i.getSerializableExtra("package_details");
        }else{
            mTvPopQuery.setText(getString(R.string.pop_query_text));
        }



    }
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.xRelayBack:
                finish();
                break;
            case R.id.xTvPopQuery:
                // Requests are sent only after an address is picked; otherwise a toast asks for
                // one.
                if (selectedAddressPos != -1){

                    if (cd.isConnectingToInternet()) {
                        // Shown here rather than inside the two request methods; each of their
                        // callbacks dismisses it.
                        pDialog.show();
                        if ("PackageFeatureActivity".equalsIgnoreCase(previousScreenName)){
                            callToProceed();
                        }else {
                            callToPlaceOrder();
                        }

                    } else {
                        cd.networkErrorToast();
                    }

                }else{
                    showAlert("Please select address");
                }


                break;
            case R.id.xLinAddnewAddress:
                Intent intent = new Intent(Activity_MyAddress.this,Activity_AddNewAddess.class);
                // Opens the add screen with edit mode off; the resulting list refresh happens in
                // onResume on return.
                intent.putExtra("isEditAddress",false);
                startActivity(intent);
                break;
        }


    }



    private void callTogetAddressList() {
        // Each load shows the non-cancellable dialog, and both callbacks dismiss it.
        pDialog.show();
        Api service = ApiClient.getClient().create(Api.class);

        Call<AddressListResponseModel> call = service.addressList(userId);
        call.enqueue(new Callback<AddressListResponseModel>() {

            @Override
            public void onResponse(Call<AddressListResponseModel> call, Response<AddressListResponseModel> response) {
                pDialog.dismiss();
                // Proceeds only on a body with a non-empty status. A null body or an empty status
                // just dismisses the dialog, and a non-success status is only logged.
                if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() != 0) {
                    if (response.body().getStatus().equals("success")) {
                        addressListData = response.body().getData();

                        // An empty list leaves the panel and any previous adapter as they were.
                        if (addressListData.size()!=0){

                            mAdapter = new Adapter_AddressList(Activity_MyAddress.this,addressListData,selectedAddressPos,mCallback);
                            mRecylMyAddress.setAdapter(mAdapter);
                            mLinlayAddresses.setVisibility(View.VISIBLE);
                            // The heading uses the list size, for example 3 addresses gives "3
                            // SAVED ADDRESSES".
                            mTvAddressesCount.setText(addressListData.size()+" SAVED ADDRESSES");
                        }
                    } else {
                        Log.e("testing", "error");


                    }
                }


            }

            @Override
            public void onFailure(Call<AddressListResponseModel> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }
    private void callToProceed() {

        Api service = ApiClient.getClient().create(Api.class);
        // Requires the MembershipListData from the "package_details" extra, which is set only in
        // proceed mode.
        String package_id = membershipListData.getId().toString();
        // The picked position indexes the most recently loaded list.
        String address_id = addressListData.get(selectedAddressPos).getId().toString();

        Log.e(TAG, "package_id "+ package_id);
        Log.e(TAG, "address_id "+ address_id);
        Log.e(TAG, "userId "+ userId);
        Call<RsaResponsModel> call = service.rsaForPayment(userId, package_id, address_id);
        call.enqueue(new Callback<RsaResponsModel>() {

            @Override
            public void onResponse(Call<RsaResponsModel> call, Response<RsaResponsModel> response) {
                pDialog.dismiss();
                if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() != 0) {
                    if (response.body().getStatus().equals("success")) {

                        // On success, opens the payment screen with the picked address, the RSA
                        // data from the response and the package. This screen stays underneath, so
                        // going back returns here.
                        Intent intent = new Intent(Activity_MyAddress.this,ActivityPackagePayment.class);
                        intent.putExtra("payment_address",addressListData.get(selectedAddressPos));
                        intent.putExtra("payment_rsaDetails",response.body().getData());
                        intent.putExtra("package_details",membershipListData);
                        startActivity(intent);

                    } else {
                        Log.e("testing", "error");

                        showAlert(response.body().getResponse().getMessage());
                    }
                }


            }

            @Override
            public void onFailure(Call<RsaResponsModel> call, Throwable t) {
                pDialog.dismiss();
                // Unlike the list load, a failed submit also shows the network toast.
                cd.networkErrorToast();
            }
        });
    }
    /**
     * Posts an enquiry for the chosen address.
     */
    private void callToPlaceOrder() {
        Api service = ApiClient.getClient().create(Api.class);
        String address_id = addressListData.get(selectedAddressPos).getId().toString();
        // Sends only the user id and the picked address id.
        Call<ResponseDataModel> call = service.postEnquiry(userId, address_id);
        call.enqueue(new Callback<ResponseDataModel>() {

            @Override
            public void onResponse(Call<ResponseDataModel> call, Response<ResponseDataModel> response) {
                pDialog.dismiss();
                if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() != 0) {
                    if (response.body().getStatus().equals("success")) {
                        // Shows the server's message, then returns to MainActivity.
                        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above MainActivity when
                        // it is already in the task.
                        showAlert(response.body().getResponse().getMessage().toString());
                        Intent intent = new Intent(Activity_MyAddress.this,MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Log.e("testing", "error");
                        showAlert(response.body().getResponse().getMessage());
                    }
                }


            }

            @Override
            public void onFailure(Call<ResponseDataModel> call, Throwable t) {
                pDialog.dismiss();
                cd.networkErrorToast();
            }
        });
    }
    private void showAlert(String alerText) {
        Toast.makeText(Activity_MyAddress.this, alerText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickedItem(int position) {
        // Records the tap only; nothing is sent until the action button is pressed.
        selectedAddressPos = position;
    }
}
