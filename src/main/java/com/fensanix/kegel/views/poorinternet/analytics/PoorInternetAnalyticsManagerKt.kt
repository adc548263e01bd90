/*
 * Attaches poor-internet analytics to a view from a fragment through Koin.
 */
@file:JvmName("PoorInternetAnalyticsManagerKt")
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.views.poorinternet.analytics

import androidx.fragment.app.Fragment

import com.fensanix.kegel.views.poorinternet.PoorView

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

fun <T : PoorView> Fragment.initPoorInternetAnalytics(view: T) {
    // The view is passed as a Koin parameter, and the resolved instance is not kept.
    getKoinScope().get<PoorInternetAnalyticsManager> { parametersOf(view) }
}
