/*
 * Resolves the billing analytics manager from the fragment's Koin scope, passing the view and
 * source as parameters. Construction registers the listener, so the returned instance is
 * discarded.
 */
@file:OptIn(KoinInternalApi::class)
package com.fensanix.kegel.views.poorinternet.analytics.manager.billing

import androidx.fragment.app.Fragment
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.views.poorinternet.PoorView
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

fun <T: PoorView> Fragment.initPoorInternetAnalytics(
    view: T,
    source: PoorInternet.BillingSource,
) {
    getKoinScope().get<PoorInternetBillingAnalyticsManager> { parametersOf(view, source) }
}
