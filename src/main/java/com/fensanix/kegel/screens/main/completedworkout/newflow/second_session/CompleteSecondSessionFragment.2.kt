package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

/**
 * A fixed 30-day month, not the real length of a calendar month.
 */
private const val DAYS_IN_MONTH = 30
