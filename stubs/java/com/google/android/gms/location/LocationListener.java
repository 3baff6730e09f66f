// Stand-in for Google Play services location's LocationListener (the device service is not on this machine).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
