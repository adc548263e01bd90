/*
 * Holds the intent extra key under which notification taps carry their route.
 */
@file:JvmName("NotificationManagerImplKt")

package com.fensanix.kegel.framework.managers.notify

const val NOTIFICATION_ROUTE_KEY = "ROUTE"
