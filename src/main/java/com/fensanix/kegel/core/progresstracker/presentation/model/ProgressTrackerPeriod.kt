/*
 * Links each chart period to the radio button id that selects it.
 */
package com.fensanix.kegel.core.progresstracker.presentation.model

import androidx.annotation.IdRes
import com.fensanix.kegel.R

enum class ProgressTrackerPeriod(@IdRes val id: Int) {
    Days(R.id.radioButtonDays),
    Weeks(R.id.radioButtonWeeks),
    Months(R.id.radioButtonMonths);
    companion object {
        /**
         * Finds the period for a checked radio button id. Any id other than these three buttons
         * throws IllegalStateException through error(), so callers must pass one of them.
         */
        fun getPeriodByCheckedId(checkedId: Int): ProgressTrackerPeriod = when (checkedId) {
            R.id.radioButtonDays -> Days
            R.id.radioButtonWeeks -> Weeks
            R.id.radioButtonMonths -> Months
            else -> error("Unknown period id: $checkedId")
        }
    }
}
