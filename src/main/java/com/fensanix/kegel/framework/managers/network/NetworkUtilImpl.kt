/*
 * Delegates the availability check to the top-level isNetworkAvailable function in the util
 * package.
 */
package com.fensanix.kegel.framework.managers.network

class NetworkUtilImpl: NetworkUtil {

    override fun isNetworkAvailable(): Boolean {
        return com.fensanix.kegel.framework.util.isNetworkAvailable()
    }
}
