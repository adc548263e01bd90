package com.fensanix.kegel.framework.managers.userprogress

/**
 * Months are counted as 30 days each, so six months is 180 days. The two safety days are kept as a
 * separate constant.
 */
private const val SYNC_PROGRESS_WINDOW_MONTHS = 6L
private const val DAYS_IN_ONE_MONTH = 30
private const val SYNC_PROGRESS_WINDOW_SAFETY_DAYS = 2L
