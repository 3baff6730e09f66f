package com.solvatro.mediaadvisor.Activity.Login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Adapter.AdapterCountryNames;
import com.solvatro.mediaadvisor.Model.Login.LoginUserRequest;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsReponseModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.SimpleClass.Functions;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.sharedPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen. The user picks a country from the shipped list and enters a phone number. A known
 * phone is stored and goes home; an unknown one goes to Activity_Register with the phone, country
 * and tokens.
 */
public class Activity_Login_Page extends AppCompatActivity implements View.OnClickListener, AdapterCountryNames.OnItemClick {

    TextView mTvCountry;
    EditText mEtPhone;
    Button mBtnLogin;
    RecyclerView mRecyCountries;
    ProgressDialog pDialog;
    ConnectionDetector cd;
    JSONArray countryNamesArray;
    String countryName, countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);
        mTvCountry = findViewById(R.id.xTvCountry);
        mEtPhone = findViewById(R.id.xEtPhone);
        mBtnLogin = findViewById(R.id.xBtnLogin);
        mRecyCountries = findViewById(R.id.xRecyCountries);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        cd = new ConnectionDetector(this);
        mBtnLogin.setOnClickListener(this);

        countryNamesArray = readCountries();
        mRecyCountries.setLayoutManager(new LinearLayoutManager(this));
        mRecyCountries.setAdapter(new AdapterCountryNames(this, this, countryNamesArray));
        onClickedItem(0);
    }

    private JSONArray readCountries() {
        InputStream inputStream = getResources().openRawResource(R.raw.countries);
        try {
            return new JSONArray(new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next());
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    @Override
    public void onClickedItem(int position) {
        JSONObject country = countryNamesArray.optJSONObject(position);
        countryName = country.optString("name");
        countryCode = country.optString("dial_code");
        mTvCountry.setText(countryName + " " + countryCode);
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            mEtPhone.setError("Enter phone number");
            mEtPhone.requestFocus();
        } else if (cd.isConnectingToInternet()) {
            pDialog.show();
            callService();
        } else {
            cd.networkErrorToast();
        }
    }

    private void callService() {
        final String phoneNumber = mEtPhone.getText().toString().trim();
        // The session token is made on the device; the server keeps it as the user's auth token.
        final String authToken = UUID.randomUUID().toString();
        final String deviceDetails = Build.MANUFACTURER + " " + Build.MODEL;
        String fcmToken = sharedPrefs.sharedPreferences.getString("fcm_token", "");

        ApiClient.getClient().create(Api.class)
                .LoginUser(new LoginUserRequest(phoneNumber, authToken, fcmToken, deviceDetails))
                .enqueue(new Callback<UserDetailsReponseModel>() {
                    @Override
                    public void onResponse(Call<UserDetailsReponseModel> call, Response<UserDetailsReponseModel> response) {
                        pDialog.dismiss();
                        UserDetailsReponseModel body = response.body();
                        if (body == null) {
                            return;
                        }
                        if ("success".equalsIgnoreCase(body.getStatus())) {
                            sharedPrefs.saveToSharedPreferece(body.getData());
                            Intent intent = new Intent(Activity_Login_Page.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if ("account_not_exists".equals(body.getResponse().getType())) {
                            Intent intent = new Intent(Activity_Login_Page.this, Activity_Register.class);
                            intent.putExtra("auth_token", authToken);
                            intent.putExtra("phone_number", phoneNumber);
                            intent.putExtra("country_code", countryCode);
                            intent.putExtra("country_name", countryName);
                            intent.putExtra("deviceDetails", deviceDetails);
                            startActivity(intent);
                        } else {
                            Functions.showToast(Activity_Login_Page.this, body.getResponse().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserDetailsReponseModel> call, Throwable t) {
                        pDialog.dismiss();
                    }
                });
    }
}
