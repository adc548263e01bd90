/*
 * Fragment helper that resolves a NoWiFiAnalyticsController from the fragment's Koin scope,
 * passing the view and source as parameters. The returned instance is discarded, because
 * constructing it is what registers the view's listeners.
 */
@file:JvmName("NoWiFiAnalyticsControllerKt")
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.nowifi.view.controller

import androidx.fragment.app.Fragment

import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi
import com.fensanix.kegel.nowifi.view.listener.NoWiFiAnalyticsView

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

fun <T> Fragment.initNoWiFiAnalytics(
    view: T,
    source: NoWiFi.Source,
) where T : NoWiFiAnalyticsView {
    getKoinScope().get<NoWiFiAnalyticsController> { parametersOf(view, source) }
}
