/*
 * Records a package payment for the saved user and package once the user taps continue. onCreate
 * loads the user id and the package details from two preference files into fields. Continue starts
 * LoadUpload, which posts user id, amount and package id. On a "success" status it restarts the
 * app at MainActivity in a cleared task. Any other outcome shows a toast and keeps the user on
 * this screen.
 */
package com.solvatro.mediaadvisor.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_MemberCashpayment extends AppCompatActivity {
    JSONParser jsonParser = new JSONParser();
    TextView textcontinue;
    /**
     * All five are filled once in onCreate and are not refreshed afterwards, so changes saved
     * later elsewhere are not seen by an already-open screen.
     */
    String UserId,packageid,packageamount,packagetitle,packagedesc;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_cashpayment);

        SharedPreferences settings = getSharedPreferences("registerUser", MODE_PRIVATE);
        UserId = settings.getString("userId","");

        // A missing key yields "", which LoadUpload then sends as an empty amount or package_id.
        SharedPreferences sett = getSharedPreferences("packagedetails", MODE_PRIVATE);
        packageid = sett.getString("packageid","");
        packageamount = sett.getString("packageamount","");
        packagetitle = sett.getString("packagetitle","");
        packagedesc = sett.getString("packagedesc","");

        ImageView back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        textcontinue = (TextView) findViewById(R.id.textcontinue);
        textcontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Each tap starts a new task, but the non-cancelable progress dialog appears
                // synchronously inside execute(), covering the screen until the reply is handled.
                new LoadUpload().execute();
            }
        });


    }

    /**
     * Posts the payment record and routes on the server's status. status, strmessage and the other
     * fields are filled in doInBackground and read in onPostExecute, which AsyncTask runs
     * afterwards.
     */
    class LoadUpload extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        String status,response,strcode,strtype,strmessage,strresponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_MemberCashpayment.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();

        }
        @Override
        public String doInBackground(String... args) {

            ArrayList<NameValuePair> userpramas = new ArrayList<NameValuePair>();

            // The amount sent is the stored packageamount string as saved, unconverted.
            userpramas.add(new BasicNameValuePair("user_id", UserId));
            userpramas.add(new BasicNameValuePair("amount", packageamount));
            userpramas.add(new BasicNameValuePair("package_id", packageid));

            String url="https://shop-backend.example/api/rest/packages_payment/store";
            JSONObject json = jsonParser.makeHttpRequest(url, "POST", userpramas);
            // Logs the outgoing parameter list alongside the raw reply for debugging.
            Log.e("testing", "userpramas result = " + userpramas);
            Log.e("testing", "json result = " + json);
            if (json != null)
            {
                Log.e("testing", "jon2222222222222");
                try {
                    // status is read before the nested response is parsed, so a later
                    // JSONException leaves status set while strmessage may still be null.
                    status = json.getString("status");
                    strresponse= json.getString("response");
                    JSONObject jobresponse = new JSONObject(strresponse);
                    strcode = jobresponse.getString("code");
                    strtype = jobresponse.getString("type");
                    strmessage = jobresponse.getString("message");
                    if (status.equals("success"))
                    {
                        status = json.getString("status");
                        strresponse= json.getString("response");

                    }
                } catch (JSONException e) {
                    // Errors are only logged, so onPostExecute falls back on whatever status
                    // holds.
                    e.printStackTrace();
                }


            }
            return response;

        }
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // Dismissed first so the dialog closes on every branch below.
            pDialog.dismiss();

            // On failure the user stays on this screen and sees the server's message, or a plain
            // one when no reply came.
            if (status != null && status.trim().length() != 0 && !status.equals("null"))
            {
                if (status.equals("success"))
                {
                    Intent intent = new Intent(Activity_MemberCashpayment.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the task's existing activities and starts
                    // MainActivity as its root, so Back from it cannot return to the payment
                    // screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);


                    finish();

                } else {
                    // strmessage comes from the server's response object for non-success replies.
                    Toast.makeText(Activity_MemberCashpayment.this, strmessage, Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(Activity_MemberCashpayment.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }

    }


}
