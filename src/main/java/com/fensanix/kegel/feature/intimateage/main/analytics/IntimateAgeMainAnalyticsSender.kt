/*
 * Declares the analytics contract for the intimate age main screen: one event when the screen is
 * shown, one when a sync fails.
 */
package com.fensanix.kegel.feature.intimateage.main.analytics

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge

interface IntimateAgeMainAnalyticsSender {

    fun sendScreenShownEvent(stage: IntimateAgeProgressStage, userAge: IntimateAgeUserAge?)

    fun sendSyncErrorEvent(error: String)
}
