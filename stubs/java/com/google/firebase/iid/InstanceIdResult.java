// Stand-in for Firebase Instance ID's InstanceIdResult (a cloud service not reachable here).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
