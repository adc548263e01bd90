/*
 * Logs a PoorInternetChecklistShown event each time the given PoorView reports that its retry
 * state was shown. Construction registers the listener at once, so setMediaCategory must be called
 * before the first report, because the event reads the stored category.
 */
package com.fensanix.kegel.views.poorinternet.analytics.manager.checklist

import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import com.fensanix.kegel.views.poorinternet.PoorView
import com.fensanix.kegel.views.poorinternet.analytics.mapper.mapToChecklistSource

class PoorInternetChecklistAnalyticsManagerImpl(
    private val poorView: PoorView,
    private val checklistType: ChecklistType,
    private val analyticsLogger: AnalyticsLogger,
) : PoorInternetChecklistAnalyticsManager {

    /**
     * Stays unset until setMediaCategory runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checklistMediaCategory: ChecklistMediaCategory

    init {
        // Runs in init, so the listener is active before any category has been set.
        start()
    }

    override fun setMediaCategory(mediaCategory: ChecklistMediaCategory) {
        checklistMediaCategory = mediaCategory
    }

    private fun start() {
        poorView.setOnRetryShownListener {
            sendPoorViewShownAnalytics()
        }
    }

    private fun sendPoorViewShownAnalytics() {
        // The source is derived from the checklist type, so KEGEL_TRAINING gives FirstPart.
        // Connectivity is checked when the event is logged, not at construction.
        val poorInternetChecklistShown = AnalyticsData.PoorInternetChecklistShown(
            source = mapToChecklistSource(checklistType),
            mediaCategoryId = checklistMediaCategory.categoryId,
            hasInternetConnection = isNetworkAvailable()
        )
        analyticsLogger.log(poorInternetChecklistShown)
    }
}
