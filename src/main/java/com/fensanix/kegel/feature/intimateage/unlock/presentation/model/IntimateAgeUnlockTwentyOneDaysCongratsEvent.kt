/*
 * Lists the three one-shot actions the congrats screen's view model emits.
 */
package com.fensanix.kegel.feature.intimateage.unlock.presentation.model

enum class IntimateAgeUnlockTwentyOneDaysCongratsEvent {

    Close,

    StartSurvey,

    Billing
}
