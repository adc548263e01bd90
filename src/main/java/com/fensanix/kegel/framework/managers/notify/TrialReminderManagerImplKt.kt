/*
 * Holds the request code and the two day offsets that TrialReminderManagerImpl uses for its
 * broadcast intent and its delayed reminders.
 */
package com.fensanix.kegel.framework.managers.notify

internal const val NOTIFICATION_ID = 2891

internal const val NOTIFICATION_DELAY_FIVE_DAYS = 5

internal const val NOTIFICATION_DELAY_THIRTY_DAYS = 28
