/*
 * Contract for reporting when the program screen is shown and when its done button is clicked.
 */
package com.fensanix.kegel.feature.fitness.selectprogram.analytics

interface FitnessSelectProgramAnalyticsSender {
    fun sendScreenShownEvent()
    fun sendDoneButtonClickedEvent(
        prevLevelId: Int,
        nextLevelId: Int
    )
}
