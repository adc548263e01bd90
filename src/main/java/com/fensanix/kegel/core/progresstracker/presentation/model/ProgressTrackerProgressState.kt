/*
 * State of the progress chart: Initial uses Weeks before any data exists, and Progress holds the
 * chosen period with its chart data.
 */
package com.fensanix.kegel.core.progresstracker.presentation.model

sealed class ProgressTrackerProgressState {
    data object Initial : ProgressTrackerProgressState() {
        override val period: ProgressTrackerPeriod = ProgressTrackerPeriod.Weeks
    }

    data class Progress(override val period: ProgressTrackerPeriod, val data: ChartData) :
        ProgressTrackerProgressState()

    /**
     * Every state has a period, so the selected period can be read even before data arrives.
     */
    abstract val period: ProgressTrackerPeriod
}
