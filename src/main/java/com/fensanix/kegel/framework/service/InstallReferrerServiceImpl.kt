/*
 * Opens a connection to the Play Install Referrer service and reacts to the setup result through
 * one shared listener. start builds the client and connects; the listener closes the connection on
 * OK and reconnects with itself whenever the service disconnects.
 */
package com.fensanix.kegel.framework.service

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

internal class InstallReferrerServiceImpl(private val context: Context) : InstallReferrerService {

    /**
     * Assigned in start; as a lateinit it throws if read before that assignment.
     */
    private lateinit var referrerClient: InstallReferrerClient

    private val installReferrerStateListener = object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    log("OK")
                    referrerClient.endConnection()
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    log("FEATURE_NOT_SUPPORTED")
                }
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    log("SERVICE_UNAVAILABLE")
                }
            }
        }

        // Reconnects with the same listener, so a later OK still closes the connection.
        override fun onInstallReferrerServiceDisconnected() {
            referrerClient.startConnection(this)
        }
    }

    override fun start() {
        val client = InstallReferrerClient.newBuilder(context).build()
        client.startConnection(installReferrerStateListener)
        referrerClient = client
    }

    private fun log(message: String) {
    }
}
