/*
 * Collects a new user's sign-up form, checks it locally, and posts it together with the phone,
 * token and country details that the launching screen passed in as intent extras. onCreate finds
 * the views, wires the click handlers, then reads the extras and shows the country code and phone
 * number in the mobile field. Tapping sign-up hides the keyboard, runs checkValidation, checks
 * connectivity, shows the blocking progress dialog and calls callService. Each branch of
 * callService dismisses that dialog again. On a "success" status the returned user data is saved
 * through sharedPrefs and MainActivity replaces the whole task; otherwise a server message or a
 * generic toast is shown.
 */
package com.solvatro.mediaadvisor.Activity.Login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Model.Login.RegisterUserRequest;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsModel;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsReponseModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.SimpleClass.Functions;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.sharedPrefs;
import com.google.gson.Gson;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener, so one onClick switch on the view id handles the back
 * control, the sign-up button and the calendar icon.
 */
public class Activity_Register extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "Activity_Register";

    RelativeLayout mRelayBack;
    private TextView mTvTitle;
    ConnectionDetector cd;
    Button mBtnSignUp;
    ProgressDialog pDialog;
    EditText  mEtFullName,mEtUserName,mEtEmailAddress,mEtMobileNumber,
              mEtDOB,mEtPassword,mEtConfirmPsd;
    ImageView mIvCalender;
    Spinner mSpinnerGender;
    /**
     * These five values come only from intent extras in setValues, and getStringExtra gives null
     * for any extra that was not supplied.
     */
    private String authToken;
    private String phoneNumber;
    private String countryCode;
    private String countryName;
    private String deviceDetails;
    /**
     * Holds the most recently enqueued registration call; it is assigned only in callService.
     */
    private Call<UserDetailsReponseModel> registerUserCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__register);
        // Order matters: mInitObjects sets listeners on views that mInitWidgets found, and
        // setValues writes into mEtMobileNumber.
        mInitWidgets();
        mInitObjects();
        setValues();
    }

    private void mInitWidgets(){
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        pDialog = new ProgressDialog(this);
        mEtUserName = findViewById(R.id.xEtUserName);
        mEtFullName = findViewById(R.id.xEtFullName);
        mEtEmailAddress = findViewById(R.id.xEtEmailAddress);
        mEtMobileNumber = findViewById(R.id.xEtMobileNumber);
        mEtDOB = findViewById(R.id.xEtDOB);
        mEtPassword = findViewById(R.id.xEtPasswrd);
        mEtConfirmPsd = findViewById(R.id.xEtConfirmPassword);
        mIvCalender = findViewById(R.id.xIvCalender);
        mSpinnerGender = findViewById(R.id.xSpinnerGender);
        mBtnSignUp = findViewById(R.id.xBtnSignUp);

    }

    private void mInitObjects(){
        pDialog.setMessage(getString(R.string.loader_please_wait));
        // Not cancelable, so the user cannot close it while a request is in flight; only the
        // callService branches dismiss it.
        pDialog.setCancelable(false);
        mRelayBack.setOnClickListener(this);
        mTvTitle.setText(getString(R.string.screen_Registration));
        cd = new ConnectionDetector(this);
        mIvCalender.setOnClickListener(this);
        mBtnSignUp.setOnClickListener(this);
    }

    private void setValues(){
        Intent intent = getIntent();
        authToken = intent.getStringExtra("auth_token");
        phoneNumber = intent.getStringExtra("phone_number");
        countryCode = intent.getStringExtra("country_code");
        countryName =  intent.getStringExtra("country_name");
        deviceDetails =  intent.getStringExtra("deviceDetails");

        // With countryCode "+91" and phoneNumber "9876543210" this shows "+91 - 9876543210"; a
        // missing extra appears as "null". The request sends the phoneNumber field itself, not
        // this text.
        mEtMobileNumber.setText(countryCode + " - " + phoneNumber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.xRelayBack:{
                Activity_Register.this.finish();
                break;
            }
            case R.id.xBtnSignUp:{
                hideKeyboard();
                // Validation runs first: a failing field gets its error and focus, and no request
                // is sent.
                if(checkValidation()) {
                    if (cd.isConnectingToInternet()) {
                        // The dialog is shown before the call starts.
                        pDialog.show();
                        callService();
                    } else {
                        cd.networkErrorToast();
                    }
                }
                break;
            }
            case R.id.xIvCalender:{
                // setDOB uses android.icu.util.Calendar, which exists only from API 24 (N), so on
                // older devices tapping the icon does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setDOB();
                }
                break;
            }
        }
    }

    private void callService(){

        try{
            // Form values are read at send time; the gender is the spinner item's text, which
            // checkValidation has already checked against the placeholder.
            String fullName = mEtFullName.getText().toString();
            String userName = mEtUserName.getText().toString();
            String emailId = mEtEmailAddress.getText().toString();
            String dob = mEtDOB.getText().toString();
            String gender = mSpinnerGender.getSelectedItem().toString();
            String password = mEtPassword.getText().toString();
            // Falls back to an empty string when no "fcm_token" has been stored.
            String device_token = sharedPrefs.sharedPreferences.getString("fcm_token", "");

            // The date of birth is sent in the d/M/yyyy text that setDOB writes. Phone number,
            // auth token and country fields come from the intent extras rather than from the form.
            RegisterUserRequest registerUserRequest = new RegisterUserRequest(fullName, "",
                    userName, emailId, phoneNumber, password, dob, gender, authToken, device_token, deviceDetails, countryCode, countryName);



            // A fresh Api proxy is created from ApiClient's Retrofit instance for each sign-up
            // attempt.
            registerUserCall = ApiClient.getClient().create(Api.class).RegisterUser(registerUserRequest);
            // enqueue runs the request in the background, and Retrofit on Android delivers these
            // callbacks on the main thread, so they can touch views directly.
            registerUserCall.enqueue(new Callback<UserDetailsReponseModel>() {
                @Override
                public void onResponse(Call<UserDetailsReponseModel> call, Response<UserDetailsReponseModel> response) {
                    pDialog.dismiss();
                    // A null body means a non-2xx reply. In that case the dialog is dismissed and
                    // a plain error toast is shown.
                    if(response.body() != null){
                        UserDetailsReponseModel userDetailsReponseModel = response.body();
                        // equalsIgnoreCase, so "Success" or "SUCCESS" also counts as success.
                        if(userDetailsReponseModel.getStatus().equalsIgnoreCase("success")){
                            // User data is saved before MainActivity starts, so it is already
                            // stored when that screen opens.
                            sharedPrefs.saveToSharedPreferece(userDetailsReponseModel.getData());
                            Intent i = new Intent(Activity_Register.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so
                            // pressing back in MainActivity does not return to this form.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }else{
                            // On a non-success status the message comes from the body's nested
                            // response object and is both logged and toasted.
                            Log.e(TAG, "onResponse: " + response.body().getResponse().getMessage());
                            Functions.showToast(Activity_Register.this, response.body().getResponse().getMessage());
                        }
                    }else if(response.errorBody() != null) {
                        Functions.showToast(Activity_Register.this, "Something went wrong");
                    }
                }

                @Override
                public void onFailure(Call<UserDetailsReponseModel> call, Throwable t) {
                    // Network failure closes the dialog and shows a plain error toast.
                    pDialog.dismiss();
                    Functions.showToast(Activity_Register.this, "Something went wrong");
                }
            });


        }catch (Exception e){
            pDialog.dismiss();
            Functions.showToast(Activity_Register.this, "Unable to fetch post.Please try again.");
        }
    }

    private void showAlert(String message){
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();

    }

    /**
     * Serialises the user as JSON under "u_details" and stores the id and token as strings, where
     * "" + null would yield "null". It then sets the "is_login" flag.
     */
    private void mSaveUserDetails(UserDetailsModel userDetailsModel){
        Gson gson = new Gson();
        String json = gson.toJson(userDetailsModel);

        SharedPreferences.Editor editor = sharedPrefs.sharedPreferences.edit();
        editor.putString("u_details", json);
        editor.putString("u_id", ""+userDetailsModel.getId());
        editor.putString("auth_token", ""+userDetailsModel.getAuthToken());
        editor.putBoolean("is_login", true);
        // commit writes synchronously and returns a result, unlike apply.
        editor.commit();

    }

    /**
     * Checks run in a fixed order and stop at the first failure, which sets that field's error and
     * usually its focus. Only when every check passes is true returned. For example, a password of
     * "abc12" that matches its confirmation gets past the match check but fails the 6-character
     * minimum.
     */
    private Boolean checkValidation(){

        if(isEmpty(mEtFullName)){
            mEtFullName.setError("Enter user name");
            mEtFullName.requestFocus();
            return false;
        }else if(mEtFullName.getText().toString().length() < 3){
            mEtFullName.setError("Full Name should be atleast 3 charactors");
            mEtFullName.requestFocus();
            return false;
        }else if(isEmpty(mEtUserName)){
            mEtUserName.setError("Enter user name");
            mEtUserName.requestFocus();
            return false;
        }else if(mEtUserName.getText().toString().length() < 3){
            mEtUserName.setError("User Name should be atleast 3 charactors");
            mEtUserName.requestFocus();
            return false;
        } else if(!isEmail(mEtEmailAddress)){
            mEtEmailAddress.setError("Enter valid email!");
            mEtEmailAddress.requestFocus();
            return false;
        }  else if(isEmpty(mEtMobileNumber)){
            mEtMobileNumber.setError("Enter valid phone number");
            mEtMobileNumber.requestFocus();
            return false;
        }  else if(isEmpty(mEtDOB)){
            mEtDOB.setError("Enter DOB");
            return false;
        } else if(isEmpty(mEtPassword)){
            mEtPassword.setError("Enter password");
            mEtPassword.requestFocus();
            return false;
        }  else if(isEmpty(mEtConfirmPsd)){
            mEtConfirmPsd.setError("Enter confirm password");
            mEtConfirmPsd.requestFocus();
            return false;
        }  else if(!mEtPassword.getText().toString().equals(mEtConfirmPsd.getText().toString())){
            mEtConfirmPsd.setError("Password not matched");
            mEtConfirmPsd.requestFocus();
            return false;
        }  else if(mEtPassword.getText().toString().length() < 6){
            mEtConfirmPsd.setError("Password should be atleast 6 charactors");
            mEtConfirmPsd.requestFocus();
            return false;
        }  else if(mSpinnerGender.getSelectedItem().toString().equals("Select Gender")){
            Toast.makeText(this, "Please Select Gender", Toast.LENGTH_SHORT).show();
            return false;
        }else {
            return true;
        }
    }

    private boolean isEmail(EditText editText) {
        String str = editText.getText().toString();
        // The empty check comes first, and then the whole string must match Android's
        // EMAIL_ADDRESS pattern.
        return !TextUtils.isEmpty(str) && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    private boolean isEmpty(EditText editText) {
        // Whitespace-only text counts as not empty here.
        return TextUtils.isEmpty(editText.getText().toString());

    }

    private void setDOB(){
        // The picker opens on today's date.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerFragmentDialog dialog = DatePickerFragmentDialog.newInstance(new DatePickerFragmentDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerFragmentDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1; picking 5 March 1990 writes "5/3/1990",
                // with no zero padding.
                mEtDOB.setText((dayOfMonth)+"/"+(monthOfYear+1)+"/"+year);
            }
        },year,month,day);
        dialog.show(getSupportFragmentManager(), null);
        // Capping the date at now stops future birth dates, and the year range below runs from
        // 1900 to the current year.
        dialog.setMaxDate(System.currentTimeMillis());
        dialog.setYearRange(1900,year);
        dialog.setCancelColor(getResources().getColor(R.color.colorPrimaryDark));
        dialog.setOkColor(getResources().getColor(R.color.colorPrimary));
        dialog.setAccentColor(getResources().getColor(R.color.colorAccent));
        dialog.setOkText("OK");
        dialog.setCancelText("Cancel");
    }

    private void hideKeyboard() {
        // getCurrentFocus is null when no view has focus, and in that case there is no window
        // token to hide the keyboard from.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

}
