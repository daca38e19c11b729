// Stand-in for firebase-iid's com.google.firebase.iid.InstanceIdResult: the push token that a
// successful FirebaseInstanceId.getInstanceId() would carry.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
