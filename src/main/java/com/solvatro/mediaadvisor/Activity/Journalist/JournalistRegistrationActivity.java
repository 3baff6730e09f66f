/*
 * Decides between a registration form and a "pending approval" panel, then submits the form. On
 * start both panels are hidden and the stored userId is sent to an existence check; the server's
 * answer picks which panel becomes visible. Proceed hides the keyboard, checks the required fields
 * and the privacy checkbox, then sends the fields through the Retrofit Api. A "success" reply
 * opens the success screen. One ProgressDialog is shown before each request and dismissed in both
 * callbacks. The inner AsyncTask posts a different set of form fields through JSONParser.
 */
package com.solvatro.mediaadvisor.Activity.Journalist;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.PrivacyPolicyActivity;
import com.solvatro.mediaadvisor.Model.Journalist.JournalistResponseModel;
import com.solvatro.mediaadvisor.Model.ResponseDataModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JournalistRegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in mInitWidgets and made non-cancelable in mInitObjects, so the user cannot close it
     * while a request is running. Every shown request callback dismisses it.
     */
    ProgressDialog pDialog;

    RelativeLayout mRelayBack;
    private TextView mTvTitle;
    EditText mEtMediaCompany, mEtPresentDesignation, mEtCompanyAddress, mEtPincode,
            mEtCorrespondanceAddress, mEtTeaserId, mEtMaapitId, mEtMshareId, mEtJournalismExp;
    TextView mTvTermsAndCondition;
    Button mBtnProceed;
    /**
     * Read from the "registerUser" preferences and sent with both the existence check and the
     * registration. It is an empty string if nothing was ever stored.
     */
    String userId;

    /**
     * Read only by RegisterJournalist when it builds its request parameters.
     */
    String Name, Surname, Date, CompanyName, Designation, EmailAddress, PhoneNumber, Address,
            pincode, Correspandence, FaceBookLink, TwitterLink, InstaLink, Youtube, JournalistExprrience;

    JSONParser jsonParser = new JSONParser();

    ScrollView mScrlViewJournalist;
    CheckBox mCbPrivacy;
    RelativeLayout mRelayPendingApproval;
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journalist_registration1);
        mInitWidgets();
        mInitObjects();
        mSetValues();

        // Runs last because it needs cd from mInitObjects, userId from mSetValues and both panels
        // from mInitWidgets.
        checkJournalistRegisterdOrNot();
    }

    private void mInitWidgets() {
        pDialog = new ProgressDialog(this);
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);
        mEtMediaCompany = findViewById(R.id.xEtMediaCompany);
        mEtPresentDesignation = findViewById(R.id.xEtPresentDesignation);
        mEtCompanyAddress = findViewById(R.id.xEtCompanyAddress);
        mEtPincode = findViewById(R.id.xEtPincode);
        mEtCorrespondanceAddress = findViewById(R.id.xEtCorrespondanceAddress);
        mEtTeaserId = findViewById(R.id.xEtTeaserId);
        mEtMaapitId = findViewById(R.id.xEtMaapitId);
        mEtMshareId = findViewById(R.id.xEtMshareId);
        mEtJournalismExp = findViewById(R.id.xEtJournalismExp);
        mTvTermsAndCondition = findViewById(R.id.xTvTermsAndCondition);
        mBtnProceed = findViewById(R.id.xBtnProceed);
        mCbPrivacy = findViewById(R.id.xCbPrivacy);
        mRelayPendingApproval = findViewById(R.id.xRelayPendingApproval);

        mScrlViewJournalist = findViewById(R.id.xScrlViewJournalist);

        // Both panels start hidden, so nothing shows until the existence check answers.
        mScrlViewJournalist.setVisibility(View.GONE);
        mRelayPendingApproval.setVisibility(View.GONE);
    }

    private void mInitObjects() {
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        mRelayBack.setOnClickListener(this);
        mTvTitle.setText("Journalist Registation");
        mTvTermsAndCondition.setOnClickListener(this);
        mBtnProceed.setOnClickListener(this);
        mCbPrivacy.setOnClickListener(this);

        cd = new ConnectionDetector(this);
    }

    private void mSetValues() {
        userId = getSharedPreferences("registerUser", MODE_PRIVATE).getString("userId", "");
    }

    /**
     * True only for zero-length text. A field holding just " " counts as filled and passes
     * validation.
     */
    private boolean isEmpty(EditText mEtText) {
        CharSequence str = mEtText.getText().toString();
        return TextUtils.isEmpty(str);
    }

    /**
     * True only when the text is non-empty and fully matches Patterns.EMAIL_ADDRESS. Text with no
     * "@" fails.
     */
    private boolean isEmail(EditText mEtText) {
        CharSequence email = mEtText.getText().toString();
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time. For example, if the company and pincode fields are both empty, only the company field
     * gets the error and the focus. The teaser, Maapit and Mshare ids are never checked, so they
     * may be empty. The checkbox is checked last and gives only a toast.
     */
    private boolean mCheckValidation() {
        if (isEmpty(mEtMediaCompany)) {
            mEtMediaCompany.setError("Enter Present Company");
            mEtMediaCompany.requestFocus();
            return false;
        } else if (isEmpty(mEtPresentDesignation)) {
            mEtPresentDesignation.setError("Enter Designation");
            mEtPresentDesignation.requestFocus();
            return false;
        } else if (isEmpty(mEtCompanyAddress)) {
            mEtCompanyAddress.setError("Enter Company Address");
            mEtCompanyAddress.requestFocus();
            return false;
        } else if (isEmpty(mEtPincode)) {
            mEtPincode.setError("Enter Pincode");
            mEtPincode.requestFocus();
            return false;
        } else if (isEmpty(mEtCorrespondanceAddress)) {
            mEtCorrespondanceAddress.setError("Enter Address");
            mEtCorrespondanceAddress.requestFocus();
            return false;
        } else if (isEmpty(mEtJournalismExp)) {
            mEtJournalismExp.setError("Enter Experience");
            mEtJournalismExp.requestFocus();
            return false;
        } else if (!mCbPrivacy.isChecked()) {
            Toast.makeText(getApplicationContext(), "Please Accept Terms & Conditions", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.xRelayBack:
                finish();
                break;

            case R.id.xTvTermsAndCondition:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;

            case R.id.xBtnProceed:
                // The keyboard is hidden on every tap, even when validation then fails.
                hideKeyboard();
                if (mCheckValidation()) {
                    if (cd.isConnectingToInternet()) {
                        // callSerVice shows the same dialog again. Its callbacks are where it gets
                        // dismissed.
                        pDialog.show();
                        callSerVice();
                    } else {
                        cd.networkErrorToast();
                    }
                }
                break;
        }
    }

    /**
     * Reply handling: a "success" status with type "account_exists" shows the pending panel, but
     * only when the account status is "pending". Any other account status leaves both panels
     * hidden. A "success" status with any other type shows the form. A non-success status with
     * type "account_not_exists" shows the form. Any other reply toasts the server message and
     * leaves both panels hidden.
     */
    private void checkJournalistRegisterdOrNot() {
        if (cd.isConnectingToInternet()) {
            pDialog.show();

            ApiClient.getClient()
                    .create(Api.class)
                    .journalistExistOrNot(userId)
                    .enqueue(new Callback<JournalistResponseModel>() {
                        @Override
                        public void onResponse(Call<JournalistResponseModel> call, Response<JournalistResponseModel> response) {
                            pDialog.dismiss();
                            // A null body or an empty status leaves both panels hidden.
                            if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() != 0) {
                                // The status must match "success" exactly, including case. The
                                // type and account status below are compared ignoring case.
                                if (response.body().getStatus().equals("success")) {
                                    if (response.body().getResponse().getType().equalsIgnoreCase("account_exists")) {
                                        String status = response.body().getData().getJournalist().getAccountStatus();
                                        if (status.equalsIgnoreCase("pending")) {
                                            mScrlViewJournalist.setVisibility(View.GONE);
                                            mRelayPendingApproval.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        mScrlViewJournalist.setVisibility(View.VISIBLE);
                                        mRelayPendingApproval.setVisibility(View.GONE);
                                    }
                                } else {
                                    // The server message is logged before the type is checked, on
                                    // every non-success reply.
                                    Log.e("testing", response.body().getResponse().getMessage());
                                    // Show Registration Screen
                                    if (response.body().getResponse().getType().equalsIgnoreCase("account_not_exists")) {
                                        mScrlViewJournalist.setVisibility(View.VISIBLE);
                                        mRelayPendingApproval.setVisibility(View.GONE);
                                    } else {
                                        showAlert(response.body().getResponse().getMessage());
                                    }

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JournalistResponseModel> call, Throwable t) {
                            // Both panels stay hidden, and the toast says the network failed.
                            pDialog.dismiss();
                            cd.networkErrorToast();
                        }
                    });

        } else {
            // With no connection, only the toast appears. The check is not retried, so both panels
            // stay hidden until the screen is opened again.
            cd.networkErrorToast();
        }
    }

    /**
     * Takes the nine field values exactly as typed, with no trimming; the three optional ids may
     * be empty strings. The values go to journalistRegistration by position after userId, so their
     * order must match that method's parameter order.
     */
    private void callSerVice() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        Log.e("testing", "RegisterJournalist");

        String mMediaCompany = mEtMediaCompany.getText().toString();
        String mPresentDesignation = mEtPresentDesignation.getText().toString();
        String mCompanyAddress = mEtCompanyAddress.getText().toString();
        String mPincode = mEtPincode.getText().toString();
        String mCorrespondanceAddress = mEtCorrespondanceAddress.getText().toString();
        String mTeaserId = mEtTeaserId.getText().toString();
        String mMaapitId = mEtMaapitId.getText().toString();
        String mMshareId = mEtMshareId.getText().toString();
        String mJournalismExp = mEtJournalismExp.getText().toString();

        // Connectivity is checked again here, even though onClick already checked it just before.
        if (cd.isConnectingToInternet()) {
            pDialog.show();

            ApiClient.getClient()
                    .create(Api.class)
                    .journalistRegistration(
                            userId,
                            mMediaCompany,
                            mPresentDesignation,
                            mCompanyAddress,
                            mPincode,
                            mCorrespondanceAddress,
                            mTeaserId,
                            mMaapitId,
                            mMshareId,
                            mJournalismExp
                    )
                    .enqueue(new Callback<ResponseDataModel>() {
                        @Override
                        public void onResponse(Call<ResponseDataModel> call, Response<ResponseDataModel> response) {
                            pDialog.dismiss();
                            // If the body is null or the status is empty, the dialog is dismissed
                            // and nothing else happens.
                            if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() != 0) {
                                if (response.body().getStatus().equals("success")) {
                                    // This activity is not finished, so it stays on the back stack
                                    // under the success screen.
                                    gotoSuccessScreen();
                                } else {
                                    Log.e("testing", response.body().getResponse().getMessage());
                                    // Any non-success status shows the server's message as a short
                                    // toast.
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

        } else {
            cd.isConnectingToInternet();
        }
    }

    private void gotoSuccessScreen() {
        startActivity(new Intent(this, JournalistSuccessActivity.class));
    }

    private void showAlert(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Background task that posts fifteen form fields, built from the activity's string fields, to
     * a fixed endpoint through JSONParser. It then reads "status" and the nested "response"
     * object. onPostExecute dismisses its dialog and, on "success", toasts and opens the success
     * screen. Its results are passed through the fields below, not through the return value.
     */
    class RegisterJournalist extends AsyncTask<String, String, String> {
        /**
         * This field hides the activity's pDialog, so onPreExecute and onPostExecute use this
         * task's own dialog.
         */
        private ProgressDialog pDialog;

        String response, status, strcode, strtype, strmessage, strresponse;


        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(JournalistRegistrationActivity.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Posts the journalist details to the store endpoint
         */
        @Override
        public String doInBackground(String... args) {
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            Log.e("testing", "RegisterJournalist");

            // Each key is a form field name in the request. The value comes from the matching
            // activity field.
            params.add(new BasicNameValuePair("name", Name));
            params.add(new BasicNameValuePair("last_name", Surname));
            params.add(new BasicNameValuePair("dob", Date));
            params.add(new BasicNameValuePair("organization", CompanyName));
            params.add(new BasicNameValuePair("designation", Designation));
            params.add(new BasicNameValuePair("email", EmailAddress));
            params.add(new BasicNameValuePair("phone", PhoneNumber));
            params.add(new BasicNameValuePair("org_address", Address));
            params.add(new BasicNameValuePair("pincode", pincode));
            params.add(new BasicNameValuePair("address", Correspandence));
            params.add(new BasicNameValuePair("fb_link", FaceBookLink));
            params.add(new BasicNameValuePair("twitter_link", TwitterLink));
            params.add(new BasicNameValuePair("instagram_link", InstaLink));
            params.add(new BasicNameValuePair("youtube_link", Youtube));
            params.add(new BasicNameValuePair("experience", JournalistExprrience));

            // Runs off the main thread in doInBackground. A null result is handled below and
            // leaves status null.
            JSONObject json = jsonParser.makeHttpRequest("https://media-portal.example/portal/api/journalist/store", "POST", params);

            Log.e("testing", "json result = " + json);

            if (json == null) {

                Log.e("testing", "jon2222222222222");


            } else {

                Log.e("testing", "jon2222222222222");


                try {

                    status = json.getString("status");
                    // "response" is read as a string and parsed again as an object. A missing key
                    // throws JSONException, which is caught below, and only the fields read before
                    // it keep their values. For example, if "message" is missing, status, code and
                    // type are set but strmessage stays null. Because status is already set,
                    // onPostExecute still acts on it.
                    strresponse = json.getString("response");

                    JSONObject tempobj = new JSONObject(strresponse);

                    strcode = tempobj.getString("code");
                    strtype = tempobj.getString("type");
                    strmessage = tempobj.getString("message");

                    if (status.equals("success")) {
                        status = json.getString("status");
                        strresponse = json.getString("response");
                        Log.e("testing", "statusSSS");


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            return response;
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        protected void onPostExecute(String file_url) {
            // dismiss the dialog once done
            super.onPostExecute(file_url);
            pDialog.dismiss();


            // Nothing happens beyond the dismiss when status is null, blank or the literal text
            // "null". That covers a null JSON result and a missing "status" key.
            if (status != null && status.trim().length() != 0 && !status.equals("null")) {

                if (status.equals("success")) {
                    // Only an exact "success" triggers the toast and the success screen. Any other
                    // status is ignored silently.
                    Toast.makeText(getApplicationContext(), "You Registered Successfully", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(getApplicationContext(), JournalistSuccessActivity.class);
                    startActivity(intent);

                    Log.e("testing", status);

                }
            }


        }
    }

    /**
     * Does nothing when no view has focus, because hideSoftInputFromWindow needs that view's
     * window token.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

}
