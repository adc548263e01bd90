package com.fensanix.kegel.core.intimateage.domain.config

/**
 * [IntimateAgeRecountConfig] provides configuration constants for the Intimate Age recount mechanism.
 */
object IntimateAgeRecountConfig {
    /**
     * The number of days between intimate age recount calculations.
     */
    const val RECOUNT_PERIOD_DAYS = 30
}
