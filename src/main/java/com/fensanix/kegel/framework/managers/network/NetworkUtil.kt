/*
 * Abstracts checking whether a network connection is currently available.
 */
package com.fensanix.kegel.framework.managers.network

interface NetworkUtil {

    fun isNetworkAvailable(): Boolean
}
