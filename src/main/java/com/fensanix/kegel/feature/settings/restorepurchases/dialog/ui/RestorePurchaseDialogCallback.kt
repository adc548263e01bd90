/*
 * The dialog calls this once when it closes by button or cancel.
 */
package com.fensanix.kegel.feature.settings.restorepurchases.dialog.ui

interface RestorePurchaseDialogCallback {
    fun onDismissed()
}
