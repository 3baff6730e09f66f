/*
 * Routing from the splash waits on a chain of callbacks. onCreate builds a GoogleApiClient, and
 * onConnected starts checkPermissions. That either calls getMyLocation directly or requests
 * permissions, with the answer arriving in onRequestPermissionsResult. getMyLocation reads the
 * last location, starts updates and checks location settings. On success it copies coordinates
 * into the static StaticUtils fields and routes. When a resolution is needed, a system dialog
 * opens and its answer returns through onActivityResult. The FCM token is fetched at the same time
 * and saved as fcm_token in the user_details preferences.
 */
package com.solvatro.mediaadvisor.Activity.Splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solvatro.mediaadvisor.Activity.Home.MainActivity;
import com.solvatro.mediaadvisor.Activity.Welcome.Activity_Welcome;
import com.solvatro.mediaadvisor.R;
import com.solvatro.mediaadvisor.Utilities.StaticUtils;
import com.solvatro.mediaadvisor.Utilities.sharedPrefs;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Splash screen. It connects to location services, asks for permissions, checks location settings
 * and then routes by the login flag (without location when it is denied or cannot be turned on).
 */
public class Activity_Splash extends AppCompatActivity implements
        LocationListener,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    private static final String TAG = "Activity_Splash";
    Query myTopPostsQuery;
    private DatabaseReference mDatabase;
    private GoogleApiClient googleApiClient;
    /**
     * Tags the settings-resolution dialog so onActivityResult can recognise its result.
     */
    private final static int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    private final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;
    /**
     * Last known location; stays null when the provider has no fix.
     */
    private Location mylocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mInitObjects();
        // Starts the connection. Nothing routes until onConnected runs and the permission and
        // settings steps finish.
        setUpGClient();
        getFcmToken();
        // Sets the static preferences handle that other code reads. checkUserIdExistOrNot assigns
        // it again just before reading is_login.
        sharedPrefs.sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
    }

    private void mInitObjects() {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        myTopPostsQuery = mDatabase.child("Versions").child("Android");
    }


    private void checkUserIdExistOrNot() {
        // The one-second wait runs off the main thread so the splash layout is not blocked.
        // Routing sits in finally, so it still happens if the sleep is interrupted.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                    sharedPrefs.sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
                    // is_login defaults to false, so a missing flag sends the user to the welcome
                    // screen.
                    if (sharedPrefs.sharedPreferences.getBoolean("is_login", false)) {
                        Intent intent = new Intent(Activity_Splash.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes the splash from the back stack, so Back on the next
                        // screen does not return here.
                        finish();
                    } else {
                        Intent intent = new Intent(Activity_Splash.this, Activity_Welcome.class);
                        startActivity(intent);
                        finish();
                    }
                }

            }
        };
        thread.start();
    }

    private synchronized void setUpGClient() {
        // enableAutoManage links the client to this activity's lifecycle with client id 0, and
        // unresolved connection failures go to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    private void getLocationDetails() {
        // Without a fix, StaticUtils keeps whatever coordinates it already held.
        if (mylocation != null) {
            StaticUtils.latitude = mylocation.getLatitude();
            StaticUtils.longitude = mylocation.getLongitude();
        }
    }


    private void getMyLocation() {
        // Returns without routing when the client is null or not connected, or when fine location
        // is not granted.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {

                int permissionLocation = ContextCompat.checkSelfPermission(Activity_Splash.this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    // getLastLocation can return null, for example when the device has no recent
                    // fix.
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    // Both intervals are 1000 ms at high accuracy; the same request is used for
                    // live updates and for the settings check.
                    locationRequest.setInterval(1000);
                    locationRequest.setFastestInterval(1000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);
                    builder.setAlwaysShow(true);

                    // Updates are delivered to this activity's onLocationChanged.
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(LocationSettingsResult result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    // All location settings are satisfied.
                                    int permissionLocation = ContextCompat
                                            .checkSelfPermission(Activity_Splash.this,
                                                    Manifest.permission.ACCESS_FINE_LOCATION);
                                    // Permission is checked again because this result arrives
                                    // later, possibly after the user changed it.
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi
                                                .getLastLocation(googleApiClient);
                                        getLocationDetails();
                                        checkUserIdExistOrNot();
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    // Location settings are not satisfied.
                                    // But could be fixed by showing the user a dialog.
                                    try {
                                        // Show the dialog by calling startResolutionForResult(),
                                        // and check the result in onActivityResult().
                                        // Ask to turn on GPS automatically
                                        Log.e("testing", "gps1");

                                        // The user's choice comes back to onActivityResult with
                                        // REQUEST_CHECK_SETTINGS_GPS.
                                        status.startResolutionForResult(Activity_Splash.this, REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                        // Ignore the error.
                                    }
                                    break;
                                // No dialog is shown here; the splash routes on without location.
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    Log.e("testing", "gps2");

                                    // Location settings are not satisfied. However, we have no way
                                    // to fix the settings so we won't show the dialog.
                                    checkUserIdExistOrNot();
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the settings dialog is handled. OK reruns getMyLocation, whose settings check
        // should now succeed and route. Cancel closes the splash without routing to any screen.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS_GPS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.e("testing", "gps ok");
                        getMyLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.e("testing", "gps cancel");
                        finish();
                        break;
                }
                break;
        }
    }

    private void checkPermissions() {
        // Only fine location decides; when it is missing, all four permissions are requested
        // together in one dialog.
        int permissionLocation = ContextCompat.checkSelfPermission(Activity_Splash.this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            // Already granted, so the flow goes straight to reading location.
            getMyLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and grant results are not read; the fine-location state is checked
        // directly. If it is still denied, the splash routes on without location.
        int permissionLocation = ContextCompat.checkSelfPermission(Activity_Splash.this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
            getMyLocation();
        } else {
            checkUserIdExistOrNot();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The permission flow waits for the connection, because getMyLocation needs a connected
        // client.
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    private void getFcmToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // A failed token fetch leaves any previously stored fcm_token as it was.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        // Uses the same user_details file where the login flag is read.
                        SharedPreferences prefs = getSharedPreferences("user_details", MODE_PRIVATE);
                        SharedPreferences.Editor edits = prefs.edit();
                        edits.putString("fcm_token", token);
                        // commit writes synchronously before returning, unlike apply.
                        edits.commit();
                        Log.e("testing", "Fcm Token received");

                    }
                });
    }
}
