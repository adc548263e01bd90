/*
 * Millisecond durations for the notification stage timers and the foreground notification id.
 */
@file:JvmName("BaseNotificationServiceKt")

package com.fensanix.kegel.services

internal const val ONE_HOUR = 60 * 60 * 1000L
internal const val TEN_SECONDS = 10 * 1000L
internal const val ONE_SECOND = 1000L
internal const val NOTIFICATION_ID = 2325
