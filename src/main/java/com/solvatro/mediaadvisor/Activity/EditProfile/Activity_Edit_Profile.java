/*
 * Lets the user view and edit their profile and replace the profile picture. onCreate wires the
 * views, fills them from the user JSON cached in shared preferences, then refreshes them from the
 * server. Submit validates the form, posts the fields and writes the returned details back to
 * preferences. The picture path goes: option dialog, then camera (request 1) or gallery (request
 * 2), then the cropper, then decode, rotate by EXIF and base64-encode as JPEG, then upload, store
 * the returned URL and show it with Glide. userId and authToken must be read before any request,
 * and imageFilePath carries the camera file's path from launch to result.
 */
package com.solvatro.mediaadvisor.Activity.EditProfile;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsModel;
import com.solvatro.mediaadvisor.Model.Login.UserDetailsReponseModel;
import com.solvatro.mediaadvisor.Model.UploadProfilePic.UploadPicResponseModel;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.SimpleClass.Functions;
import com.solvatro.mediaadvisor.Utilities.Api;
import com.solvatro.mediaadvisor.Utilities.ApiClient;
import com.solvatro.mediaadvisor.Utilities.ConnectionDetector;
import com.solvatro.mediaadvisor.Utilities.sharedPrefs;
import com.google.gson.Gson;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick handles every registered view by switching on its id, so a clickable view added to
 * the layout also needs a case there.
 */
public class Activity_Edit_Profile extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout mRelayBack;
    TextView mTvTitle, mTvFullName, mTvMobileNumber;
    ImageView mIvUserImage, mIvEditImage, mIvCalender;
    EditText mEtFullName, mEtEmailAddress, mEtProfession, mEtQualification, mEtDOB, mEtBio;
    Spinner mSpinnerGender;
    Button mBtnsubmit;
    ProgressDialog pDialog;
    ConnectionDetector cd;
    /**
     * Filled from cached details, the server fetch or the upload response; loadProfilePic ignores
     * it while null or empty.
     */
    public String pic_url;
    /**
     * Replaced by successful server responses; mSaveUserDetails serializes it to "u_details".
     */
    UserDetailsModel loginUserDetails;
    /**
     * Read once in mSetValues with an empty-string default, and sent with every API call.
     */
    String userId, authToken;
    /**
     * Written by handleCrop and read by upload_user_image, which runs right after it.
     */
    String image_bas64;
    /**
     * Set by createImageFile before the camera starts, and read when the camera result arrives.
     */
    String imageFilePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // A bundle exists only when the activity is being recreated, for example after the system
        // ends it while the camera is open.
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("imageFilePath");
        }
        // Order matters: views must exist before listeners are set, and mSetValues must load
        // userId and authToken before fetchUserDetails sends them.
        mInitWidgets();
        mInitObjects();
        mSetValues();
        fetchUserDetails();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this instance; onCreate restores the path for its result.
        outState.putString("imageFilePath", imageFilePath);
    }

    private void mInitWidgets() {
        mRelayBack = (RelativeLayout) findViewById(R.id.xRelayBack);
        mTvTitle = (TextView) findViewById(R.id.xTvTitle);
        mIvUserImage = (ImageView) findViewById(R.id.xIvUserImage);
        mIvEditImage = (ImageView) findViewById(R.id.xIvEditImage);
        mTvFullName = (TextView) findViewById(R.id.xTvFullName);
        mTvMobileNumber = (TextView) findViewById(R.id.xTvMobileNumber);
        mEtFullName = (EditText) findViewById(R.id.xEtFullName);
        mEtEmailAddress = (EditText) findViewById(R.id.xEtEmailAddress);
        mEtDOB = (EditText) findViewById(R.id.xEtDOB);
        mIvCalender = (ImageView) findViewById(R.id.xIvCalender);
        mSpinnerGender = (Spinner) findViewById(R.id.xSpinnerGender);
        mEtProfession = (EditText) findViewById(R.id.xEtProfession);
        mEtQualification = (EditText) findViewById(R.id.xEtQualification);
        mEtBio = (EditText) findViewById(R.id.xEtBio);
        mBtnsubmit = (Button) findViewById(R.id.xBtnsubmit);
    }

    private void mInitObjects() {
        // This dialog covers only the initial fetch; submit and photo upload use the Functions
        // loader instead.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loader_please_wait));
        pDialog.setCancelable(false);
        cd = new ConnectionDetector(this);

        mRelayBack.setOnClickListener(this);
        mTvTitle.setText("Edit Profile");
        mIvUserImage.setOnClickListener(this);
        mIvEditImage.setOnClickListener(this);
        mBtnsubmit.setOnClickListener(this);
        mIvCalender.setOnClickListener(this);
        // The calendar icon and the DOB field both open the same date picker.
        mEtDOB.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xRelayBack:
                super.onBackPressed();
                break;
            case R.id.xIvEditImage:
                selectImage();
                break;
            case R.id.xBtnsubmit:

                // The keyboard is hidden first; the loader shown below is cancelled in either
                // callback of callUpdateProfileService.
                Functions.hideSoftKeyboard(Activity_Edit_Profile.this);
                if (checkValidation()) {
                    if (cd.isConnectingToInternet()) {
                        Functions.Show_loader(Activity_Edit_Profile.this, false, false);
                        callUpdateProfileService();
                    } else {
                        cd.networkErrorToast();
                    }
                }
                break;
            case R.id.xIvCalender:
            case R.id.xEtDOB:
                // setDOB uses android.icu.util.Calendar, which exists only from API 24, so on
                // older devices a tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setDOB();
                }
                break;
        }

    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows an error at a
     * time; DOB sets an error without taking focus.
     */
    private Boolean checkValidation() {
        if (isEmpty(mEtFullName)) {
            mEtFullName.setError("Enter user name");
            mEtFullName.requestFocus();
            return false;
        } else if (mEtFullName.getText().toString().length() < 3) {
            mEtFullName.setError("Full Name should be atleast 3 charactors");
            mEtFullName.requestFocus();
            return false;
        } else if (!isEmail(mEtEmailAddress)) {
            mEtEmailAddress.setError("Enter valid email!");
            mEtEmailAddress.requestFocus();
            return false;
        } else if (isEmpty(mEtDOB)) {
            mEtDOB.setError("Enter DOB");
            return false;
        } else if (mSpinnerGender.getSelectedItem().toString().equals("Select Gender")) {
            Toast.makeText(this, "Please Select Gender", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    // Method to validate the Email
    private boolean isEmail(EditText email) {
        String emailStr = email.getText().toString();
        // The empty check short-circuits before Android's EMAIL_ADDRESS pattern is applied.
        return (!TextUtils.isEmpty(emailStr) && Patterns.EMAIL_ADDRESS.matcher(emailStr).matches());
    }

    // Method to validate the empty field
    private boolean isEmpty(EditText etText) {
        // Only zero-length text counts as empty; text of spaces alone passes.
        return etText.getText().toString().length() <= 0;
    }

    private void mSetValues() {
        userId = sharedPrefs.sharedPreferences.getString("u_id", "");
        authToken = sharedPrefs.sharedPreferences.getString("auth_token", "");

        if (getSharedPreferences("user_details", MODE_PRIVATE) != null) {
            try {
                // A missing key yields "", for which Gson returns null, and updateUiDetails then
                // leaves the form blank; malformed JSON throws and is caught below.
                String UserDataJson = sharedPrefs.sharedPreferences.getString("u_details", "");
                Gson gson = new Gson();
                loginUserDetails = gson.fromJson(UserDataJson, UserDetailsModel.class);

                updateUiDetails();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateUiDetails() {
        if(loginUserDetails != null) {
            mTvFullName.setText(loginUserDetails.getFullname());
            // Country code and phone are joined with one space, so "91" and "12345" show as "91
            // 12345".
            mTvMobileNumber.setText(loginUserDetails.getCountryCode() + " " + loginUserDetails.getPhone());
            mEtFullName.setText(loginUserDetails.getFullname());
            mEtEmailAddress.setText(loginUserDetails.getEmail());
            mEtDOB.setText(loginUserDetails.getDob());
            pic_url = loginUserDetails.getImage();
            mEtProfession.setText(loginUserDetails.getProfession());
            mEtQualification.setText(loginUserDetails.getQualification());
            mEtBio.setText(loginUserDetails.getDescription());
            loadProfilePic();

            // Gender text maps to spinner indexes: Male is 1, Female is 2, anything else is 3;
            // index 0 is never chosen here.
            if (loginUserDetails.getGender().equalsIgnoreCase("Male")) {
                mSpinnerGender.setSelection(1);
            } else if (loginUserDetails.getGender().equalsIgnoreCase("Female")) {

                mSpinnerGender.setSelection(2);
            } else {
                mSpinnerGender.setSelection(3);
            }
        }
    }

    private void fetchUserDetails() {

        if (cd.isConnectingToInternet()) {
            // The dialog stays up until one of the two callbacks dismisses it.
            pDialog.show();
            Api apiService = ApiClient.getClient().create(Api.class);
            Call<UserDetailsReponseModel> call = apiService.getProfileData(userId, authToken);
            call.enqueue(new Callback<UserDetailsReponseModel>() {
                @Override
                public void onResponse(Call<UserDetailsReponseModel> call, Response<UserDetailsReponseModel> response) {
                    pDialog.dismiss();
                    // Only a non-empty "success" status replaces the details; any other reply
                    // leaves the cached values on screen.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() != 0) {
                        if (response.body().getStatus().equals("success")) {
                            // The fetched model is shown but not written to preferences; only
                            // submit and upload persist it.
                            loginUserDetails = response.body().getData();

                            if (loginUserDetails != null) {
                                updateUiDetails();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDetailsReponseModel> call, Throwable t) {
                    pDialog.dismiss();
                    Log.e("testing", "error = " + t.getLocalizedMessage());
                    Functions.showToast(getApplicationContext(), "error = " + t.getLocalizedMessage());

                }
            });
        } else {
            cd.networkErrorToast();
        }
    }


    private void callUpdateProfileService() {
        // Values are read at submit time, and gender is sent as the spinner's display text.
        String name = mEtFullName.getText().toString();
        String email = mEtEmailAddress.getText().toString();
        String dob = mEtDOB.getText().toString();
        String gender = mSpinnerGender.getSelectedItem().toString();
        String profession = mEtProfession.getText().toString();
        String qualification = mEtQualification.getText().toString();
        String bio = mEtBio.getText().toString();

        Api apiService = ApiClient.getClient().create(Api.class);
        Call<UserDetailsReponseModel> call = apiService.setProfileData(userId, authToken, name, email, dob, gender, profession, qualification, bio);
        call.enqueue(new Callback<UserDetailsReponseModel>() {
            @Override
            public void onResponse(Call<UserDetailsReponseModel> call, Response<UserDetailsReponseModel> response) {
                Functions.cancel_loader();
                if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() != 0) {
                    if (response.body().getStatus().equals("success")) {

                        // The server's returned record replaces the model before it is saved,
                        // while the header name is taken from the edit field.
                        loginUserDetails = response.body().getData();
                        mTvFullName.setText(mEtFullName.getText().toString());
                        mSaveUserDetails();

                        Functions.showToast(getApplicationContext(), "Profile Updated Sucessfully");
                    }

                }
            }

            @Override
            public void onFailure(Call<UserDetailsReponseModel> call, Throwable t) {
                Functions.cancel_loader();
                Functions.showToast(getApplicationContext(), "error = " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Writes the model JSON plus id, token and login flag under the keys mSetValues reads back;
     * commit() writes synchronously before returning.
     */
    private void mSaveUserDetails() {

        Gson gson = new Gson();
        String json = gson.toJson(loginUserDetails);
        SharedPreferences.Editor editor = sharedPrefs.sharedPreferences.edit();
        editor.putString("u_details", json);
        editor.putString("u_id", loginUserDetails.getId() + "");
        editor.putString("auth_token", loginUserDetails.getAuthToken() + "");
        editor.putBoolean("is_login", true);
        editor.commit();
    }

    // open pop up of select image
    private void selectImage() {
        // Choices are matched by their text, not by index, so the labels here and in onClick must
        // agree.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    // The camera or gallery opens only if all three permissions are already
                    // granted; otherwise a permission request is made and this tap ends there.
                    if (check_permissions()) {
                        openCameraIntent();
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    if (check_permissions()) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 2 routes the picked image to the gallery branch of
                        // onActivityResult.
                        startActivityForResult(intent, 2);
                    }
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    public boolean check_permissions() {
        // Storage and camera permissions are checked together, so the gallery option also needs
        // camera permission.
        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };

        if (!hasPermissions(Activity_Edit_Profile.this, PERMISSIONS)) {
            // This request code belongs to the permission callback and is separate from
            // activity-result code 2.
            Activity_Edit_Profile.this.requestPermissions(PERMISSIONS, 2);
            return false;
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or null array returns true, and one denied permission is enough to return
        // false.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    // open camera for clicking picture
    private void openCameraIntent() {
        Intent pictureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE
        );
        // With no app able to take a picture, nothing happens.
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            //Create a file to store the image
            File photoFile = null;
            try {
                // On IOException photoFile stays null and the camera is not started.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            if (photoFile != null) {
                // The authority must equal the manifest's FileProvider authority, the package name
                // plus ".fileprovider", or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider", photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 1 routes the result to the camera branch of onActivityResult.
                startActivityForResult(pictureIntent, 1);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile puts a generated number between prefix and suffix, giving "IMG_", the
        // timestamp, "_", digits, then ".jpg", in the app-specific pictures folder.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Saved so the camera branch of onActivityResult can find the photo, which the camera
        // writes to this file rather than returning it in data.
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of all three request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Matrix matrix = new Matrix();
                try {
                    ExifInterface exif = null;
                    exif = new ExifInterface(imageFilePath);
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            matrix.postRotate(90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            matrix.postRotate(180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            matrix.postRotate(270);
                            break;

                        default:
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The photo is located through imageFilePath, which onCreate restores if the
                // activity was recreated while the camera was open.
                Uri imageUri = Uri.fromFile(new File(imageFilePath));
                beginCrop(imageUri);
            } else if (requestCode == 2) {
                // The gallery returns the chosen image's content Uri in the result intent.
                Uri imageUri = data.getData();
                beginCrop(imageUri);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The cropper reports back through this same method under its own request code.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                handleCrop(result.getUri());
            }
        }

    }

    // cropper method starts
    private void beginCrop(Uri source) {
        // Starts the cropper on the given Uri; its output returns with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(source).start(Activity_Edit_Profile.this);
    }

    private void handleCrop(Uri resultUri) {
        InputStream inputStream1 = null;
        try {
            // The cropped image is read through the content resolver.
            inputStream1 = getContentResolver().openInputStream(resultUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream1);
        // The Uri path is handed to ExifInterface as a file path to read orientation.
        String path = resultUri.getPath();

        Matrix matrix = new Matrix();
        // Only on API 24 and above is orientation read; on older devices the matrix stays identity
        // and the bitmap is copied unrotated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            android.media.ExifInterface exif = null;
            try {
                exif = new android.media.ExifInterface(path);

                int orientation = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);
                // A ROTATE_90 tag adds a 90-degree rotation, so a 400x300 bitmap comes out of
                // createBitmap as 300x400.
                switch (orientation) {
                    case android.media.ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case android.media.ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                    default:
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Applies the matrix with filtering, producing the upright bitmap that is encoded below.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // The base64 text must be stored before upload_user_image, which reads the field.
        image_bas64 = Bitmap_to_base64(Activity_Edit_Profile.this, rotatedBitmap);
        upload_user_image();

    }

    /**
     * Compresses to JPEG at quality 70 and base64-encodes the bytes; the DEFAULT flag wraps the
     * output into lines.
     */
    public static String Bitmap_to_base64(Activity activity, Bitmap bm) {
        String imageString = null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteArray = stream.toByteArray();
        // Base64 turns each 3 bytes into 4 characters, so a 30 KB JPEG becomes about 40 KB of
        // text.
        imageString = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return imageString;
    }

    // api call to upload pictuer of user on server !
    public void upload_user_image() {
        Functions.Show_loader(Activity_Edit_Profile.this, false, false);
        Log.e(TAG, "user_id: " + userId);
        // Logs the approximate size in KB, for example 40960 characters give 40.
        Log.e(TAG, "Call_Api_For_image: " + image_bas64.length() / 1024);
        Log.e(TAG, "image_bas64: " + image_bas64);

        Api apiService = ApiClient.getClient().create(Api.class);
        Call<UploadPicResponseModel> call = apiService.UpdateProfilePic(userId, authToken, image_bas64);
        call.enqueue(new Callback<UploadPicResponseModel>() {
            @Override
            public void onResponse(Call<UploadPicResponseModel> call, Response<UploadPicResponseModel> response) {
                Functions.cancel_loader();
                // The loader is already cancelled, so a null body just ends the callback.
                if (response.body() == null) {
                    return;
                }
                Log.e(TAG, "status = " + response.body().getStatus());
                if (response.body().getStatus() != null && response.body().getStatus().length() != 0) {
                    if (response.body().getStatus().equals("success")) {
                        // The new URL goes into the model, is persisted, then displayed, so the
                        // picture survives a restart.
                        pic_url = response.body().getData().getProfilePic();

                        loginUserDetails.setImage(pic_url);
                        mSaveUserDetails();
                        loadProfilePic();

                        Log.e(TAG, "onResponse: " + response.body().getResponse().getMessage());
                        Functions.showToast(getApplicationContext(), response.body().getResponse().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<UploadPicResponseModel> call, Throwable t) {
                Functions.showToast(getApplicationContext(), "error = " + t.getLocalizedMessage());
                Log.e("testing", "error = " + t.getLocalizedMessage());
                // The loader is cancelled on failure too, so it never stays on screen.
                Functions.cancel_loader();
            }
        });
    }


    //methods to load images
    private void loadProfilePic() {
        // Null or empty URLs are skipped; when loading fails Glide shows the placeholder drawable.
        if (pic_url != null && !pic_url.equals("")) {
            Glide.with(Activity_Edit_Profile.this).load(pic_url).error(R.drawable.profile_image_placeholder).into(mIvUserImage);
        }
    }

    private void setDOB() {
        // Today's date sets the picker's initial selection and the upper end of its year range.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerFragmentDialog datePicker = DatePickerFragmentDialog.newInstance(new DatePickerFragmentDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerFragmentDialog view, int year, int month, int dayOfMonth) {
                // Month arrives zero-based, hence the +1; day 5 of month index 0 gives "5/1/"
                // followed by the year, with no leading zeros.
                mEtDOB.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
            }
        }, year, month, day);

        // The limits and colours below are set after show() and take effect on the shown dialog.
        datePicker.show(getSupportFragmentManager(), null);
        // The upper limit is the current time, so a future birth date cannot be picked; years run
        // from 1900 to this year.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.setYearRange(1900, year);
        datePicker.setCancelColor(getResources().getColor(R.color.colorPrimaryDark));
        datePicker.setOkColor(getResources().getColor(R.color.colorPrimary));
        datePicker.setAccentColor(getResources().getColor(R.color.colorAccent));
        datePicker.setOkText("OK");
        datePicker.setCancelText("Cancel");
    }

}
