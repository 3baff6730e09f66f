package com.solvatro.mediaadvisor.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.EndUrls;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Proof of an offline package payment (bank transfer or wallet): a required transaction id and an
 * optional photo, posted with the package from prefs packagedetails to POSTPackagePayment_URL.
 */
public class Activity_OnlineMemberpayment extends AppCompatActivity {
    private static final int SELECT_FILE = 1;
    JSONParser jsonParser = new JSONParser();
    EditText edittransactionid;
    TextView textphotopath;
    String UserId, packageid, packageamount, strtransactionid;
    Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__online_orderfinalpayment);

        UserId = getSharedPreferences("registerUser", MODE_PRIVATE).getString("userId", "");
        SharedPreferences packageDetails = getSharedPreferences("packagedetails", MODE_PRIVATE);
        packageid = packageDetails.getString("packageid", "");
        packageamount = packageDetails.getString("packageamount", "");

        edittransactionid = findViewById(R.id.edittransactionid);
        textphotopath = findViewById(R.id.textphotopath);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.textphoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
            }
        });
        findViewById(R.id.textupload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strtransactionid = edittransactionid.getText().toString().trim();
                if (strtransactionid.length() != 0) {
                    new LoadUpload().execute();
                } else {
                    Toast.makeText(Activity_OnlineMemberpayment.this, "Please Enter Transaction ID", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK && data != null) {
            photoUri = data.getData();
            textphotopath.setText(photoUri.toString());
        }
    }

    private String photoBase64() {
        if (photoUri == null) {
            return "";
        }
        try (InputStream in = getContentResolver().openInputStream(photoUri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    class LoadUpload extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Activity_OnlineMemberpayment.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            List<NameValuePair> userpramas = new ArrayList<NameValuePair>();
            userpramas.add(new BasicNameValuePair(EndUrls.POSTPackagePayment_user_id, UserId));
            userpramas.add(new BasicNameValuePair(EndUrls.POSTPackagePayment_amount, packageamount));
            userpramas.add(new BasicNameValuePair(EndUrls.POSTPackagePayment_transaction_id, strtransactionid));
            userpramas.add(new BasicNameValuePair(EndUrls.POSTPackagePayment_member_id, packageid));
            userpramas.add(new BasicNameValuePair(EndUrls.POSTPackagePayment_photo, photoBase64()));
            return jsonParser.makeHttpRequest(EndUrls.POSTPackagePayment_URL, "POST", userpramas);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();
            if (json == null) {
                return;
            }
            Toast.makeText(Activity_OnlineMemberpayment.this, json.optJSONObject("response").optString("message"), Toast.LENGTH_SHORT).show();
            if ("success".equals(json.optString("status"))) {
                Intent intent = new Intent(Activity_OnlineMemberpayment.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }
}
