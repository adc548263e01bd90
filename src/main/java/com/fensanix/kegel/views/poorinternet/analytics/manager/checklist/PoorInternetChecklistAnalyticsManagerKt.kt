/*
 * Resolves a PoorInternetChecklistAnalyticsManager from the fragment's Koin scope, passing the
 * view and checklist type as parameters. The opt-in covers the internal getKoinScope call.
 */
@file:OptIn(KoinInternalApi::class)
package com.fensanix.kegel.views.poorinternet.analytics.manager.checklist

import androidx.fragment.app.Fragment
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import com.fensanix.kegel.views.poorinternet.PoorView
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

fun <T> Fragment.initPoorInternetAnalytics(
    view: T,
    checklistType: ChecklistType
): PoorInternetChecklistAnalyticsManager where T : PoorView {
    // Whether this returns a new instance or a shared one depends on the scope's definition.
    return getKoinScope().get { parametersOf(view, checklistType) }
}
