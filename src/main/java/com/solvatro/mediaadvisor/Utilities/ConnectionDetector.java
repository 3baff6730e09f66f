/*
 * Wraps a Context to ask ConnectivityManager for the active network and to show a short offline
 * toast on that same Context.
 */
package com.solvatro.mediaadvisor.Utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells whether the device has a connected network, and shows the offline message.
 */
public class ConnectionDetector {

    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        // The system service is looked up on every call, so the answer reflects the network at
        // that moment.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // False when there is no active network at all (null) or when it exists but is not yet
        // connected.
        return info != null && info.isConnected();
    }

    public void networkErrorToast() {
        Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
    }
}
