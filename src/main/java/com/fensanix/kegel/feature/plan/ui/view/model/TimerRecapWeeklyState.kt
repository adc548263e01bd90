/*
 * Offers two weekly recap choices, named SEVEN and FOURTEEN.
 */
package com.fensanix.kegel.feature.plan.ui.view.model

enum class TimerRecapWeeklyState {
    SEVEN,
    FOURTEEN,
}
