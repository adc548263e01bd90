/*
 * Reports real internet reachability from the capabilities of the current default network, using
 * App.instance's ConnectivityManager.
 */
package com.fensanix.kegel.framework.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fensanix.kegel.App

/**
 * Whether the active network has been checked by the system to really reach the internet
 * (validated), not only to be connected as isNetworkAvailable tells. Reads App.instance, like
 * isNetworkAvailable.
 */
fun hasActiveInternetConnection(): Boolean {
    val connectivityManager =
        App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Having no active network, or no capabilities for it, returns false.
    val capabilities = connectivityManager.activeNetwork
        ?.let { connectivityManager.getNetworkCapabilities(it) }
        ?: return false
    // Both flags are needed; a captive-portal Wi-Fi, for example, has INTERNET but not VALIDATED,
    // so this returns false.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}
