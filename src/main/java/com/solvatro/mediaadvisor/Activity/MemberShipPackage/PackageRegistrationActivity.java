/*
 * Collects a membership applicant's personal details, validates them on the device, and posts them
 * to a remote user-store endpoint before opening the package payment screen. onCreate looks up the
 * views and makes this activity the click listener for all of them, and onClick routes each tap by
 * view id. Proceed runs mCheckValidation and checks connectivity, then callSerVice copies the
 * field text into the activity's String fields and starts RegisterJournalist. That background task
 * reads those fields and a stored user id, sends them as form parameters and keeps the parsed
 * reply in its own fields. Its onPostExecute then starts ActivityPackagePayment when the reply
 * status is success.
 */
package com.solvatro.mediaadvisor.Activity.MemberShipPackage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.ActivityPackagePayment;
import com.solvatro.mediaadvisor.Activity.PrivacyPolicyActivity;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.JSONParser;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageRegistrationActivity extends AppCompatActivity implements View.OnClickListener
{
    private TextView mTvTitle;
    RelativeLayout mRelayBack;
    TextView mTvTermsAndCondition;
    EditText mEtUserName, mEtSurName, mEtEmailAddress, mEtMobileNumber, mEtDOB, mEtAddress, mEtPincode, mEtTypeOfBusiness;
    /**
     * Snapshot of the form text, filled by callSerVice on the UI thread just before the task
     * starts and read by doInBackground; edits made while a request is running are not sent.
     */
    String Name, Surname, Address, EmailAddress, PhoneNumber, pincode, LineOfBusiness, Date;
    Button mBtnProceed;
    /**
     * Configured in mInitObjects as a non-cancelable please-wait loader; it is visible only
     * between onClick and callSerVice.
     */
    ProgressDialog pDialog;
    CheckBox mCbPrivacy;
    ImageView mIvCalender;
    Spinner mSpinnerGender;


    ConnectionDetector cd;
    /**
     * Used by the background task to send the POST and turn the reply into a JSONObject.
     */
    JSONParser jsonParser = new JSONParser();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_registration);
        // Order matters: mInitObjects sets listeners and text on the views that mInitWidgets looks
        // up, so calling it first would hit null references.
        mInitWidgets();
        mInitObjects();
        setUpValues();
    }

    private void mInitWidgets()
    {
        pDialog = new ProgressDialog(PackageRegistrationActivity.this);
        mRelayBack = findViewById(R.id.xRelayBack);
        mTvTitle = findViewById(R.id.xTvTitle);


        mEtUserName = findViewById(R.id.xEtUserName);
        mEtSurName = findViewById(R.id.xEtSurName);
        mEtEmailAddress = findViewById(R.id.xEtEmailAddress);
        mEtMobileNumber = findViewById(R.id.xEtMobileNumber);
        mEtDOB = findViewById(R.id.xEtDOB);
        mEtAddress = findViewById(R.id.xEtAddress);
        mEtPincode = findViewById(R.id.xEtPincode);
        mEtTypeOfBusiness = findViewById(R.id.xEtTypeOfBusiness);
        mTvTermsAndCondition = findViewById(R.id.xTvTermsAndCondition);
        mSpinnerGender = findViewById(R.id.xSpinnerGender);
        mBtnProceed = findViewById(R.id.xBtnProceed);
        mIvCalender = findViewById(R.id.xIvCalender);
        mCbPrivacy = findViewById(R.id.xCbPrivacy);
    }

    private void mInitObjects()
    {
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        mRelayBack.setOnClickListener(this);
        mTvTitle.setText("Address");

        mTvTermsAndCondition.setOnClickListener(this);
        mBtnProceed.setOnClickListener(this);
        mIvCalender.setOnClickListener(this);
        // Tapping the checkbox also reaches onClick, which has no case for it; only its checked
        // state matters, and mCheckValidation reads it.
        mCbPrivacy.setOnClickListener(this);

        cd = new ConnectionDetector(PackageRegistrationActivity.this);
    }

    private void setUpValues()
    {
    }

    /**
     * True only when the field holds no characters, so whitespace-only input such as two spaces
     * counts as filled.
     */
    private boolean isEmpty(EditText etText)
    {
        return TextUtils.isEmpty(etText.getText().toString());
    }

    private boolean isEmail(EditText etEmail)
    {
        String email = etEmail.getText().toString();

        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * Checks the fields top to bottom and stops at the first failure, which gets an inline error
     * and focus, or a toast for gender and the privacy box, and returns false. The
     * line-of-business field is never checked, so it may be sent empty, and the mobile number and
     * pincode are only checked for being non-empty.
     */
    private boolean mCheckValidation()
    {
        String selectedGender = mSpinnerGender.getSelectedItem().toString();

        if (isEmpty(mEtUserName))
        {
            mEtUserName.setError("Enter user name");
            mEtUserName.requestFocus();
            return false;
        }
        else if (isEmpty(mEtSurName))
        {
            mEtSurName.setError("Enter SurName");
            mEtSurName.requestFocus();
            return false;
        }
        else if (!isEmail(mEtEmailAddress))
        {
            mEtEmailAddress.setError("Enter EmailAddress");
            mEtEmailAddress.requestFocus();
            return false;
        }
        else if (isEmpty(mEtMobileNumber))
        {
            mEtMobileNumber.setError("Enter PhoneNumber");
            mEtMobileNumber.requestFocus();
            return false;
        }
        else if (isEmpty(mEtDOB))
        {
            mEtDOB.setError("Select Date");
            mEtDOB.requestFocus();
            return false;
        }
        else if (selectedGender.equals("Select Gender"))
        {
            Toast.makeText(PackageRegistrationActivity.this, "Please Select Gender", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (isEmpty(mEtAddress))
        {
            mEtAddress.setError("Enter Address");
            mEtAddress.requestFocus();
            return false;
        }
        else if (isEmpty(mEtPincode))
        {
            mEtPincode.setError("Enter Pincode");
            mEtPincode.requestFocus();
            return false;
        }
        else if (!mCbPrivacy.isChecked())
        {
            Toast.makeText(getApplicationContext(), "Please Accept Terms & Conditions", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }


    @Override
    public void onClick(View view)
    {
        // Every registered view shares this listener, so the view id picks the action; the privacy
        // checkbox has no case and does nothing here.
        switch (view.getId())
        {
            case R.id.xRelayBack:
                finish();
                break;

            case R.id.xBtnProceed:
                // The keyboard is hidden on every Proceed tap, whether or not validation passes.
                hideKeyboard();
                if (mCheckValidation())
                {
                    // The request starts only when validation passed and a connection is present;
                    // otherwise ConnectionDetector shows its network error toast.
                    if (cd.isConnectingToInternet())
                    {
                        pDialog.show();
                        callSerVice();
                    }
                    else
                    {
                        cd.networkErrorToast();
                    }
                }
                break;

            case R.id.xTvTermsAndCondition:
                startActivity(new Intent(PackageRegistrationActivity.this, PrivacyPolicyActivity.class));
                break;

            case R.id.xIvCalender:
                // android.icu.util.Calendar, used by setDOB, exists only from API 24 (N), so on
                // older devices the calendar icon does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    setDOB();
                }
                break;
        }
    }

    /**
     * Opens a date picker that starts on today, limited to the years 1900 through the current year
     * and to no date after now. It writes the chosen date into the DOB field as day/month/year
     * without zero padding.
     */
    private void setDOB()
    {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerFragmentDialog fragment = DatePickerFragmentDialog.newInstance(new DatePickerFragmentDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePickerFragmentDialog newFragment, int year, int monthOfYear, int dayOfMonth)
            {
                // Months arrive zero-based, like the Calendar.MONTH value passed in as the start
                // month, so one is added: picking 5 March 1990 gives monthOfYear 2 and the text
                // 5/3/1990.
                mEtDOB.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            }

        }, currentYear, currentMonth, currentDay);
        fragment.show(getSupportFragmentManager(), null);

        fragment.setMaxDate(System.currentTimeMillis());
        fragment.setYearRange(1900, currentYear);
        fragment.setCancelColor(getResources().getColor(R.color.colorPrimaryDark));
        fragment.setOkColor(getResources().getColor(R.color.colorPrimary));
        fragment.setAccentColor(getResources().getColor(R.color.colorAccent));
        fragment.setOkText("OK");
        fragment.setCancelText("Cancel");
    }

    private void hideKeyboard()
    {
        // getCurrentFocus is null when no view has focus, and then there is no window token to
        // hide the keyboard from.
        if (getCurrentFocus() != null)
        {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Hands the form's values to RegisterJournalist, which shows its own dialog while it posts.
     */
    private void callSerVice()
    {
        pDialog.dismiss();
        // These are read on the UI thread before execute(), so the background thread sees the
        // values as they were at the tap.
        Name = mEtUserName.getText().toString();
        Surname = mEtSurName.getText().toString();
        EmailAddress = mEtEmailAddress.getText().toString();
        PhoneNumber = mEtMobileNumber.getText().toString();
        Date = mEtDOB.getText().toString();
        Address = mEtAddress.getText().toString();
        pincode = mEtPincode.getText().toString();
        LineOfBusiness = mEtTypeOfBusiness.getText().toString();
        new RegisterJournalist().execute();
    }

    /**
     * Non-static inner task that reads the activity's form fields and jsonParser directly and
     * keeps a reference to the activity until it finishes. status stays null unless a reply with a
     * status key arrives, and onPostExecute acts only on that field.
     */
    class RegisterJournalist extends AsyncTask<String, String, String>
    {
        /**
         * Shadows the activity's pDialog; this dialog is the one on screen during the request.
         */
        private ProgressDialog pDialog;
        String strcode, strmessage, strtype, status, strresponse, response;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            pDialog = new ProgressDialog(PackageRegistrationActivity.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        public String doInBackground(String... args)
        {
            List<NameValuePair> params = new ArrayList<>();
            Log.e("testing", "RegisterJournalist");
            // You can add parameters to the request using BasicNameValuePair
            SharedPreferences preferences = getSharedPreferences("registerUser", MODE_PRIVATE);
            // An empty string is sent as the id when nothing is stored under userId in the
            // registerUser preferences.
            String userId = preferences.getString("userId", "");
            Log.e("userId", "userid====splash" + userId);

            params.add(new BasicNameValuePair("id", userId));
            params.add(new BasicNameValuePair("name", Name));
            params.add(new BasicNameValuePair("last_name", Surname));
            params.add(new BasicNameValuePair("dob", Date));
            params.add(new BasicNameValuePair("email", EmailAddress));
            params.add(new BasicNameValuePair("phone", PhoneNumber));
            params.add(new BasicNameValuePair("address", Address));
            params.add(new BasicNameValuePair("pincode", pincode));
            params.add(new BasicNameValuePair("line_of_business", LineOfBusiness));

            // A blocking call, which is allowed here because doInBackground runs off the UI
            // thread; a null result skips parsing and leaves status null.
            JSONObject json = jsonParser.makeHttpRequest("http://backend.example/newsandads/api/user/store", "POST", params);

            Log.e("testing", "json result = " + json);

            if (json != null)
            {
                Log.e("testing", "jon2222222222222");
                try
                {
                    // The reply is a wrapper whose response value is itself a JSON string, parsed
                    // a second time for code, type and message. A missing key throws
                    // JSONException, caught below, and leaves the later fields null, though
                    // status, read first, may already be set.
                    status = json.getString("status");
                    strresponse = json.getString("response");
                    JSONObject responseobj = new JSONObject(strresponse);
                    strcode = responseobj.getString("code");
                    strtype = responseobj.getString("type");
                    strmessage = responseobj.getString("message");
                    if (status.equals("success"))
                    {
                        status = json.getString("status");
                        strresponse = json.getString("response");
                        Log.e("testing", "statusSSS");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                Log.e("testing", "jon2222222222222");
            }
            // onPostExecute does not use this returned value; it reads the task's status field
            // instead.
            return response;
        }

        @Override
        protected void onPostExecute(String json)
        {
            super.onPostExecute(json);
            // Runs on the UI thread after doInBackground, and the dialog is dismissed on every
            // outcome.
            pDialog.dismiss();
            if (status != null)
            {
                if (status.trim().length() == 0 || status.equals("null") || status == null)
                {
                }
                else
                {
                    // Only the exact status success opens ActivityPackagePayment, and this screen
                    // is not finished, so back returns to the filled form. Any other status, or a
                    // failed request, leaves the user here with no message.
                    if (status.equals("success"))
                    {

                        Intent intent = new Intent(PackageRegistrationActivity.this, ActivityPackagePayment.class);
                        startActivity(intent);
                        Log.e("testing", status);
                    }
                    else
                    {

                    }


                }
            }


        }
    }


}
