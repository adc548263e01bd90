/*
 * Contract for views that report when their retry state appears.
 */
package com.fensanix.kegel.views.poorinternet

interface PoorView {
    fun setOnRetryShownListener(action: (() -> Unit)?)
}
