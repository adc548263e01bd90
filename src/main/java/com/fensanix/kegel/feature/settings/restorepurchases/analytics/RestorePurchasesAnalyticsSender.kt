/*
 * Declares restore-purchases analytics: the success pop-up and a connection error with email and
 * reason.
 */
package com.fensanix.kegel.feature.settings.restorepurchases.analytics

interface RestorePurchasesAnalyticsSender {

    fun sendRestorePurchaseSuccessPopUp()

    fun sendConnectionErrorShown(email: String, reason: String)
}
