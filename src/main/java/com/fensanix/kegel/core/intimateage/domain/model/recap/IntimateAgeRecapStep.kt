/*
 * Defines recap milestones at 7, 14 and 21 days.
 */
package com.fensanix.kegel.core.intimateage.domain.model.recap

enum class IntimateAgeRecapStep(val days: Int) {
    SEVEN(7),
    FOURTEEN(14),
    TWENTY_ONE(21);

    companion object {
        /**
         * Checks run from largest to smallest, so 15 days yields FOURTEEN, not SEVEN; anything
         * below 7, negatives included, returns null.
         */
        fun highestReached(daysSinceTimerStart: Int): IntimateAgeRecapStep? = when {
            daysSinceTimerStart >= TWENTY_ONE.days -> TWENTY_ONE
            daysSinceTimerStart >= FOURTEEN.days -> FOURTEEN
            daysSinceTimerStart >= SEVEN.days -> SEVEN
            else -> null
        }
    }
}
