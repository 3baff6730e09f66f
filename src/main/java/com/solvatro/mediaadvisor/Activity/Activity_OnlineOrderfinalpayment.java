/*
 * Records payment for an enquiry that is paid outside the app. The user types a transaction ID,
 * can pick a photo from the camera or gallery, and the screen posts the order to the backend.
 * onCreate loads the user, enquiry, amount, payment-mode and address values from four
 * SharedPreferences files, and LoadUpload posts them together with the typed ID. The photo path
 * goes from the permission request through a chooser dialog and onActivityResult into
 * filepathimage and the path label. LoadUpload sets status, type and message in the background,
 * and onPostExecute uses them to pick a success dialog or a toast.
 */
package com.solvatro.mediaadvisor.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.JSONParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_OnlineOrderfinalpayment extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult, so the chooser opens only for this
     * storage request.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;
    TextView textphotopath,textphoto,textupload;
    EditText edittransactionid;
    private String filepathimage = null;
    String strtransactionid,UserId,enquiryid,enquiryamount,paymentmode,addressid;
    /**
     * REQUEST_CAMERA1 and REQUEST_CAMERA are both 0 and SELECT_FILE is 1, and onActivityResult
     * uses these codes to tell a camera result from a gallery result.
     */
    int REQUEST_CAMERA1 = 0, REQUEST_CAMERA = 0,SELECT_FILE = 1;
    JSONParser jsonParser = new JSONParser();
    /**
     * Holds the thumbnail from the last camera capture, which is then written to disk as a JPEG.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__online_orderfinalpayment);

        // Each value falls back to "" when its preference is absent, and LoadUpload sends it
        // unchanged in that case.
        SharedPreferences loginsession = getSharedPreferences("registerUser", MODE_PRIVATE);
        UserId = loginsession.getString("userId", "");

        SharedPreferences getEnquiryInfo = getSharedPreferences("EnquiryDetails", MODE_PRIVATE);
        enquiryid=getEnquiryInfo.getString("enquiryid","");
        enquiryamount=getEnquiryInfo.getString("enquiryamount","");

        // The "paymentmode" value is written by the wallet radio listener on the payment-options
        // screen, so it holds the label of the chosen option.
        SharedPreferences getPaymentInfo = getSharedPreferences("paymentdetails", MODE_PRIVATE);
        paymentmode=getPaymentInfo.getString("paymentmode","");

        SharedPreferences getDeliveryInfo = getSharedPreferences("addressdetails", MODE_PRIVATE);
        addressid=getDeliveryInfo.getString("addressid","");

        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        edittransactionid = findViewById(R.id.edittransactionid);
        textphotopath = findViewById(R.id.textphotopath);
        textphoto = findViewById(R.id.textphoto);
        textupload = findViewById(R.id.textupload);
        // Tapping the photo label starts the permission request, and the image chooser opens only
        // after that.
        textphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
            }
        });


        textupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ID is read again at tap time so LoadUpload posts whatever is in the box now.
                edittransactionid = findViewById(R.id.edittransactionid);
                strtransactionid=edittransactionid.getText().toString();

                // A blank ID or the literal text "null" shows a toast and nothing is posted. For
                // example, "   " trims to length 0 and is rejected.
                if (strtransactionid != null && strtransactionid.trim().length() != 0 && !strtransactionid.trim().equals("null")){

                    // Both branches start the same upload, so a missing photo does not block
                    // posting the order.
                    if (filepathimage != null && filepathimage.trim().length() != 0 && !filepathimage.trim().equals("null")){
                        Log.e("testing","success");
                        new LoadUpload().execute();
                    }else {
                        new LoadUpload().execute();
                    }
                }else{
                    Toast.makeText(Activity_OnlineOrderfinalpayment.this,"Please Enter Transaction ID",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        Log.e("testing", "image2");


        // Only the first result is checked because only one permission is requested. A denial or
        // an empty result array leaves the screen unchanged.
        if (requestCode == REQUEST_WRITE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();

        }





    }

    private void requestPermission() {
        // On API 23 and later the permission is requested at runtime and the chooser opens from
        // the callback. On older versions it is granted at install, so the chooser opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.e("testing", "image1");
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
        } else {

            selectImage();

        }
    }

    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {


                // Options are matched by their label text, so renaming an entry in items needs the
                // same change here.
                if (items[item].equals("Take Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, REQUEST_CAMERA1);
                } else if (items[item].equals("Choose from Library")) {

                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, "Select File"),
                            SELECT_FILE);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery pick is handled only on RESULT_OK. The camera branch runs for request code 0
        // with any result code and checks only whether data was returned.
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {

                // Turns the picked content URI into a file path through getPath, and both the
                // field and the label show that path.
                String filepath = getPath(data.getData());
                filepathimage = filepath;
                BitmapFactory.decodeFile(filepathimage);
                Log.e("filepathimage", "filepathimage = " + filepathimage);
                textphotopath.setText(filepath);

            }

        } else if (requestCode == REQUEST_CAMERA1) {
            if (data != null) {
                onCaptureImageResult1(data);
            } else {
                // Shown when the camera returns no Intent, and filepathimage keeps its earlier
                // value.
                Toast.makeText(Activity_OnlineOrderfinalpayment.this, "please select photo", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads the small bitmap that ACTION_IMAGE_CAPTURE returns in the "data" extra and compresses
     * it to JPEG at quality 90. It writes the bytes to a file in the external storage root, named
     * by the current time in milliseconds plus ".jpg".
     */
    private void onCaptureImageResult1(Intent data) {
        bitmap = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On a write failure the method returns before filepathimage and the label change, so
            // any earlier photo path stays.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // filepathimage and the label are set only after the file has been written and closed.
        filepathimage = destination.toString();
        Log.e("testing", "destination" + destination);
        Log.e("filepathimage", "filepathimage = " + filepathimage);
        textphotopath.setText(filepathimage);
    }


    /**
     * Queries the media DATA column for the URI and reads it from the first row. Returns null if
     * the query gives no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndexOrThrow = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndexOrThrow);
        }
        return null;
    }

    /**
     * Posts the order off the UI thread. onPreExecute shows a modal dialog, doInBackground stores
     * status, type and message in fields, and onPostExecute reads those fields to decide the
     * outcome.
     */
    class LoadUpload extends AsyncTask<String, String, String> {
        private ProgressDialog pDialog;
        String response,strtype,strmessage,strcode,status,strresponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_OnlineOrderfinalpayment.this);
            pDialog.setMessage("Please Wait ...");
            pDialog.setIndeterminate(false);
            // The dialog cannot be cancelled, so the user stays on this screen until onPostExecute
            // dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        public String doInBackground(String... args) {

            String url = "https://app-backend.example/api/rest/order/store";

            // Six form fields are sent: the user, typed transaction, amount, enquiry, delivery
            // address and payment mode values.
            List<NameValuePair> userpramas = new ArrayList<NameValuePair>();

            userpramas.add(new BasicNameValuePair("user_id", UserId));
            userpramas.add(new BasicNameValuePair("transaction_id",strtransactionid));
            userpramas.add(new BasicNameValuePair("amount", enquiryamount));
            userpramas.add(new BasicNameValuePair("enquiry_id", enquiryid));
            userpramas.add(new BasicNameValuePair("delivery_address_id",addressid));
            userpramas.add(new BasicNameValuePair("payment_mode_id",paymentmode));


            JSONObject json = jsonParser.makeHttpRequest(url, "POST", userpramas);
            Log.e("testing", "userpramas result = " + userpramas);
            Log.e("testing", "json result = " + json);
            // A null reply leaves status null, so onPostExecute shows "Something went wrong".
            if (json != null) {
                Log.e("testing", "jon2222222222222");
                try {
                    status = json.getString("status");
                    // The "response" member is itself a JSON string, so it is parsed a second time
                    // to get code, type and message.
                    strresponse = json.getString("response");
                    JSONObject jsonObj = new JSONObject(strresponse);
                    strcode = jsonObj.getString("code");
                    strtype = jsonObj.getString("type");
                    strmessage = jsonObj.getString("message");

                    if (status.equals("success")) {

                        status = json.getString("status");
                        strresponse = json.getString("response");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            pDialog.dismiss();
            // A status that is null, blank or the text "null" gives the generic error toast.
            // Otherwise a type of "save_success" opens the success dialog, and any other type
            // shows the server message in a toast.
            if (status != null && status.trim().length() != 0 && !status.equals("null")) {
                 if (strtype != null && status.trim().length() != 0 && !status.equals("null")){
                    if (strtype.trim().equals("save_success")){
                       successdialog(strmessage);
                    }else{
                        Toast.makeText(Activity_OnlineOrderfinalpayment.this,strmessage,Toast.LENGTH_SHORT).show();
                    }
                 }else{
                     Toast.makeText(Activity_OnlineOrderfinalpayment.this,strmessage,Toast.LENGTH_SHORT).show();

                 }
            } else {
                Toast.makeText(Activity_OnlineOrderfinalpayment.this,"Something went wrong",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A dialog that cannot be cancelled. Its OK button starts MainActivity with NEW_TASK and
     * CLEAR_TASK, which removes the payment screens from the back stack, and then finishes this
     * activity.
     */
    private void successdialog(String strmessage) {
        final AlertDialog alertDialog = new AlertDialog.Builder(Activity_OnlineOrderfinalpayment.this).create();
        alertDialog.setTitle("Success");
        alertDialog.setCancelable(false);
        alertDialog.setMessage(strmessage);
        alertDialog.setIcon(R.drawable.tick);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Activity_OnlineOrderfinalpayment.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }
        });

        alertDialog.show();
    }

}
