// Stand-in for the listener interface of Xiaomi's GetApps install-referrer library (com.miui.referrer, not
// served). AppsFlyer's SDK implements it in a class that the JVM verifies when the SDK starts, and looks for the
// library's client by name before it uses it; without the client class the SDK skips that referrer, as it does
// on a device without the library.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
