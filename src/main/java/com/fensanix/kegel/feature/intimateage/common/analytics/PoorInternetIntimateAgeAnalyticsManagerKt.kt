/*
 * Gives fragments a shortcut that resolves the poor-internet analytics manager from the fragment's
 * Koin scope, passing the view and the source as parameters in that order.
 */
@file:JvmName("PoorInternetIntimateAgeAnalyticsManagerKt")

package com.fensanix.kegel.feature.intimateage.common.analytics

import androidx.fragment.app.Fragment
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.views.poorinternet.PoorView
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

/**
 * getKoinScope is marked as internal Koin API, hence the opt-in.
 */
@OptIn(KoinInternalApi::class)
internal fun <T : PoorView> Fragment.initPoorInternetAnalytics(
    view: T,
    source: PoorInternet.IntimateAgeSource,
): PoorInternetIntimateAgeAnalyticsManager =
    getKoinScope().get { parametersOf(view, source) }
