/*
 * Contract for reporting analytics when a poor-internet checklist view shows its retry state.
 */
package com.fensanix.kegel.views.poorinternet.analytics.manager.checklist

import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory

/**
 * Manager to send [AnalyticsData.PoorInternetChecklistShown]
 */
interface PoorInternetChecklistAnalyticsManager {
    /**
     * Supplies the category that the reported event carries.
     */
    fun setMediaCategory(mediaCategory: ChecklistMediaCategory)
}
