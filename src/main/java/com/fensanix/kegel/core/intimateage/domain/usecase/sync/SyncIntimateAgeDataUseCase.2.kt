package com.fensanix.kegel.core.intimateage.domain.usecase.sync

/**
 * Lengths in days, as Long: week one spans 7 days and week two ends at day 14.
 */
private const val FIRST_WEEK_DAYS = 7L
private const val SECOND_WEEK_DAYS = 14L
