/*
 * Contract for reporting when the program-selection screen is shown and when its choice is
 * confirmed.
 */
package com.fensanix.kegel.stretching.selectprogram.analytics

interface StretchingSelectProgramAnalyticsSender {
  fun sendScreenShownEvent()

  fun sendDoneButtonClickedEvent(
    prevLevelId: Int,
    nextLevelId: Int
  )
}
