/*
 * Collects an address for the signed-in user and saves it with one AddNewAddress request. The form
 * starts empty, or is prefilled from an AddressListData passed in for editing. onCreate binds
 * views and wires click handling, then setvalues reads the "isEditAddress" extra to pick the mode
 * and fill the form. The current-location card reverse-geocodes the StaticUtils coordinates and,
 * once the user confirms in a dialog, overwrites pincode, house, city and state. Save checks the
 * address type and the required fields before callingServer, whose callback closes the screen on
 * success.
 */
package com.solvatro.mediaadvisor.Activity.MyAddress;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.solvatro.mediaadvisor.Model.Login.UserDetailsModel;
import com.solvatro.mediaadvisor.Model.MyAddresses.AddNewAddress.AddAddressResponseModel;
import com.solvatro.mediaadvisor.Model.MyAddresses.AddressList.AddressListData;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.StaticUtils;
import com.solvatro.mediaadvisor.Utilities.sharedPrefs;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_AddNewAddess extends AppCompatActivity implements View.OnClickListener{
private  String TAG = Activity_AddNewAddess.class.getSimpleName();
    RelativeLayout mRelayBack;
    private TextView mTvTitle;
    CardView mCvCurrentLoc;
    private TextInputEditText mTietPincode;
    private TextInputEditText mTietHouseAddress;
    private TextInputEditText mTietAreaAddress;
    private TextInputEditText mTietCity;
    private TextInputEditText mTietState;
    private TextInputEditText mTietLandMark;
    private TextInputEditText mTietName;
    private TextInputEditText mTietPhoneNumber;
    private TextInputEditText mTietAlternateNumber;
    private Button mBtnSave;
     ConnectionDetector cd;
    private RadioGroup mRgAddress;
    private RadioButton mRbHomeAddress,mRbWorkAddress,mRbOthersAddress;
    /**
     * addressId is the item's id when editing and an empty string when adding; it is sent either
     * way. addressType is read from the item when editing and reset from the checked radio button
     * on each save.
     */
    String  userId,addressType,addressId;
    ProgressDialog pDialog;
    /**
     * Set once in setvalues from the intent extra; a missing extra counts as false, meaning add
     * mode.
     */
    Boolean isEditAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__add_new_addess);
        mInitWidgets();
        mInitObjects();
        setvalues();

    }

    private void mInitWidgets() {
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        mCvCurrentLoc = findViewById(R.id.xCvCurrentLoc);
        mTietPincode = findViewById(R.id.xTietPincode);
        mTietHouseAddress = findViewById(R.id.xTietHouseAddress);
        mTietAreaAddress = findViewById(R.id.xTietAreaAddress);
        mTietCity = findViewById(R.id.xTietCity);
        mTietState = findViewById(R.id.xTietState);
        mTietLandMark = findViewById(R.id.xTietLandMark);
        mTietName = findViewById(R.id.xTietName);
        mTietPhoneNumber = findViewById(R.id.xTietPhoneNumber);
        mTietAlternateNumber = findViewById(R.id.xTietAlternateNumber);
        mBtnSave = findViewById(R.id.xBtnSave);
        mRgAddress = findViewById(R.id.xRgAddress);
        mRbHomeAddress = findViewById(R.id.xRbHomeAddress);
        mRbWorkAddress = findViewById(R.id.xRbWorkAddress);
        mRbOthersAddress = findViewById(R.id.xRbOthersAddress);
    }
    private void mInitObjects() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        mRelayBack.setOnClickListener(this);
        mCvCurrentLoc.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
         cd = new ConnectionDetector(this);
        mTvTitle.setText(getString(R.string.screen_add_a_new_address));
    }
    private void setvalues(){
        // Falls back to an empty string when no "u_id" is stored, and that empty id is then sent
        // with the request.
        userId= sharedPrefs.sharedPreferences.getString("u_id", "");

        Intent i = getIntent();
        // The extra decides between filling the form from an existing address and prefilling
        // contact details from the stored profile.
        isEditAddress = i.getBooleanExtra("isEditAddress",false);

        if (isEditAddress){
        //edit address
             AddressListData getAddress = (AddressListData) i.getSerializableExtra("edit_address");
             // Converts the numeric id to text, so an id of 42 becomes "42" in the request.
             addressId =  String.valueOf(getAddress.getId())+"";
             mTietPincode.setText(String.valueOf(getAddress.getpincode()));
             mTietHouseAddress.setText(String.valueOf(getAddress.getHouseNo()));
             mTietAreaAddress.setText(String.valueOf(getAddress.getLocality()));
             mTietCity.setText(String.valueOf(getAddress.getCity()));
             mTietState.setText(String.valueOf(getAddress.getState()));
             // String.valueOf on a null landmark would show the text "null", so a missing landmark
             // leaves the field empty.
             if (getAddress.getLandmark() != null){
                 mTietLandMark.setText(String.valueOf(getAddress.getLandmark()));
             }
             mTietName.setText(String.valueOf(getAddress.getName()));
             mTietPhoneNumber.setText(String.valueOf(getAddress.getPhone()));
             mTietAlternateNumber.setText(String.valueOf(getAddress.getAlternatePhone()));
             // The stored type picks the radio button: "Home" and "Work" match case-insensitively,
             // and any other value, including "null" for a missing type, checks Others.
             addressType = String.valueOf(getAddress.getAddressType());
             if (addressType.equalsIgnoreCase("Home")){
                 mRbHomeAddress.setChecked(true);
             }else if (addressType.equalsIgnoreCase("Work")){
                 mRbWorkAddress.setChecked(true);
             }else {
                 mRbOthersAddress.setChecked(true);
             }
        }else {
            //add address
            addressId ="";
            try {
                // Prefills name and phone from the profile JSON stored under "u_details". If
                // nothing is stored, Gson returns null for the empty string, the setText calls
                // throw, the catch logs it and both fields stay blank.
                if (sharedPrefs.sharedPreferences!=null){
                String detailsJson = sharedPrefs.sharedPreferences.getString("u_details", "");
                UserDetailsModel responseModel = new Gson().fromJson(detailsJson, UserDetailsModel.class);
                    mTietPhoneNumber.setText(responseModel.getPhone());
                    mTietName.setText(responseModel.getFullname());
            }} catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View view) {

        // Handles three views: back closes the screen, the location card starts the geocode
        // lookup, and Save validates and submits.
        switch (view.getId()) {
            case R.id.xRelayBack:
                finish();
                break;
            case R.id.xCvCurrentLoc:
                // The Geocoder lookup needs the network, so it is skipped with a toast when
                // offline.
                if (cd.isConnectingToInternet()) {
                    showAddress();
                }else{
                    cd.networkErrorToast();
                }
                break;
            case R.id.xBtnSave:

                // A result of -1 means no address type is chosen, which is checked before the text
                // fields.
                int intSelectedId = mRgAddress.getCheckedRadioButtonId();
                if (intSelectedId== -1){
                    showAlert(getString(R.string.please_choose_address_type));
                }else {
                    // The request is sent only after validation passes; on failure,
                    // checkValidataion has already shown a toast.
                    if(checkValidataion()){

                        // Maps the checked radio button to the value sent: "Home", "Work", or
                        // lowercase "others" for the third option.
                        if (intSelectedId==R.id.xRbHomeAddress){
                            addressType = "Home";
                        }else if(intSelectedId==R.id.xRbWorkAddress){
                            addressType = "Work";
                        }else{
                            addressType = "others";
                        }

                        callingServer();
                    }
                }

                break;
        }


    }

    /**
     * Reverse-geocodes the static latitude and longitude, asking for at most one result. When a
     * result is found, a dialog shows its first address line. The form changes only after CONFIRM,
     * and CANCEL leaves it as it was.
     */
    void showAddress() {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        Log.e("latitude","latitude--"+ StaticUtils.latitude);
        Log.e("longitude","longitude--"+ StaticUtils.longitude);

        try {
            // This lookup runs synchronously on the calling thread; an IOException is only logged,
            // and no dialog is shown.
            List<Address> finalAddresses = geocoder.getFromLocation(StaticUtils.latitude, StaticUtils.longitude, 1);
            // An empty or null result list shows nothing, so tapping the card can appear to do
            // nothing.
            if (finalAddresses != null && finalAddresses.size() > 0) {
                new AlertDialog.Builder(this)
                        .setIcon(null)
                        .setTitle("Update with these details?")
                        .setMessage(finalAddresses.get(0).getAddressLine(0))
                        .setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The list is captured by the listener, so the same first result
                                // shown in the dialog is the one applied.
                                updateAddressValues(finalAddresses);
                            }
                        })
                        .setNegativeButton("CANCEL", null)
                        .show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies fields of the first geocoded Address into the form. Area address and landmark are not
     * touched, and the user's name and phone are kept.
     */
    void updateAddressValues(List<Address> finalAddresses) {
        Address currentAddress=null;
                currentAddress = finalAddresses.get(0);
        mTietPincode.setText(currentAddress.getPostalCode());
        // Joins street number, street and sub-locality with commas, for example "12,Main
        // Road,Central".
        mTietHouseAddress.setText(currentAddress.getSubThoroughfare()+","+currentAddress.getThoroughfare()+","+currentAddress.getSubLocality());
        mTietCity.setText(currentAddress.getLocality());
        mTietState.setText(currentAddress.getAdminArea());
    }

    /**
     * Sends the form to the AddNewAddress endpoint as one asynchronous call. The country is fixed
     * to "India" and the last two arguments are empty strings. The name-value list built first is
     * only logged, and the call passes field text directly.
     */
    private void callingServer() {
        List<NameValuePair> userpramas = new ArrayList<>();
        userpramas.add(new BasicNameValuePair("user_id", userId+""));
        userpramas.add(new BasicNameValuePair("address_type", addressType+ ""));
        userpramas.add(new BasicNameValuePair("name", mTietName.getText().toString()+ ""));
        userpramas.add(new BasicNameValuePair("phone", mTietPhoneNumber.getText().toString()+ ""));
        userpramas.add(new BasicNameValuePair("alternate_phone", mTietAlternateNumber.getText().toString()+ ""));
        userpramas.add(new BasicNameValuePair("house_no", mTietHouseAddress.getText().toString()+ ""));
        userpramas.add(new BasicNameValuePair("locality", mTietName.getText().toString()+ ""));
        userpramas.add(new BasicNameValuePair("landmark", mTietLandMark.getText().toString()+ ""));
        userpramas.add(new BasicNameValuePair("city", mTietCity.getText().toString()+ ""));
        userpramas.add(new BasicNameValuePair("state", mTietState.getText().toString()+ ""));
        userpramas.add(new BasicNameValuePair("pincode", mTietPincode.getText().toString()+ ""));
        userpramas.add(new BasicNameValuePair("country", mTietState.getText().toString()+ ""));
        userpramas.add(new BasicNameValuePair("latitude", ""+ ""));
        userpramas.add(new BasicNameValuePair("longitude", ""+ ""));

        Log.e(TAG, "userpramas = " + userpramas);

        // The dialog cannot be cancelled, so it blocks input until one of the two callbacks below
        // dismisses it.
        pDialog.show();
        Api service = ApiClient.getClient().create(Api.class);

        // Argument order is user, address id, type, name, phone, alternate phone, house, area,
        // landmark, city, state, pincode, country, then two empty values.
        Call<AddAddressResponseModel> call = service.AddNewAddress(userId,addressId,addressType, mTietName.getText().toString(),
                mTietPhoneNumber.getText().toString(), mTietAlternateNumber.getText().toString(), mTietHouseAddress.getText().toString(),
                mTietAreaAddress.getText().toString(), mTietLandMark.getText().toString(),
                mTietCity.getText().toString(), mTietState.getText().toString(), mTietPincode.getText().toString(),"India","","");

        call.enqueue(new Callback<AddAddressResponseModel>() {

            @Override
            public void onResponse(Call<AddAddressResponseModel> call, Response<AddAddressResponseModel> response) {
                pDialog.dismiss();
                // Only the exact status "success" closes the screen, returning to the list, which
                // reloads in onResume. Any other non-empty status shows the server message. A null
                // body (an HTTP error) or an empty status only dismisses the dialog.
                if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() != 0) {
                    if (response.body().getStatus().equals("success")) {
                        finish();
                    }else {
                        Log.e("testing", "error");

                       showAlert(response.body().getResponse().getMessage());
                    }
                }


            }

            @Override
            public void onFailure(Call<AddAddressResponseModel> call, Throwable t) {
                // A network failure only dismisses the dialog, so no message appears and the form
                // stays filled for another try.
                pDialog.dismiss();


            }
        });
    }

    //show alert
    private void showAlert(String alerText) {
        // Shows every message for this screen as a short toast.
        Toast.makeText(Activity_AddNewAddess.this, alerText, Toast.LENGTH_SHORT).show();
    }

    /**
     * Requires pincode, house, area, city, state and name to be non-empty. Landmark, phone and
     * alternate phone may be blank.
     */
    private boolean checkValidataion() {
        Log.e("testing", "error");
        // isEmpty counts whitespace as content, so a field holding only a space passes.
        if (mTietPincode.getText().toString().isEmpty() || mTietHouseAddress.getText().toString().isEmpty() || mTietAreaAddress.getText().toString().isEmpty() ||
                mTietCity.getText().toString().isEmpty() ||  mTietState.getText().toString().isEmpty() || mTietName.getText().toString().isEmpty()) {
            showAlert(getString(R.string.please_enter_all_feilds));
            return false;
        }else{
            return true;
        }
    }

}
