/*
 * Hooks a no-connection view exposes for its shown and retry events.
 */
package com.fensanix.kegel.nowifi.view.listener

interface NoWiFiAnalyticsView {

    fun setOnShownListener(action: () -> Unit)

    fun setOnRetryListener(action: () -> Unit)
}
