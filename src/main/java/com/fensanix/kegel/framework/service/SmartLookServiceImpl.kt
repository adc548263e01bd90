/*
 * Drives the Smartlook SDK. startRecording sets up recording with KEY and tags it with the
 * constructor's userId. updateId later replaces that identifier in the SDK only.
 */
package com.fensanix.kegel.framework.service

import com.smartlook.sdk.smartlook.Smartlook

private const val KEY = "YOUR_SMARTLOOK_API_KEY"

class SmartLookServiceImpl(val userId: String) : SmartLookService {

    override fun startRecording() {
        Smartlook.setupAndStartRecording(KEY)
        Smartlook.setUserIdentifier(userId)
    }

    override fun updateId(id: String) {
        Smartlook.setUserIdentifier(id)
    }
}
