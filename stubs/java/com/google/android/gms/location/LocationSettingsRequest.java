// Stand-in for Google Play services location's LocationSettingsRequest (the device service is not on this machine).
package com.google.android.gms.location;

public class LocationSettingsRequest {

    // The settings check only asks whether the GPS provider is on, so the builder keeps nothing.
    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
