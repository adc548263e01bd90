/*
 * Declares file-private event names and close-source strings; WebSubscriptionClosedEvent and
 * WebSubscriptionCloseSource repeat these literals rather than reading them, so edits must be
 * matched by hand.
 */
@file:JvmName("WebSubscriptionEventsKt")

package com.fensanix.kegel.framework.managers.analytics

private const val WEB_SUBSCRIPTION_APP_CLOSE_SOURCE = "mobile app"
private const val WEB_SUBSCRIPTION_CLOSED = "Billing center closed"
private const val WEB_SUBSCRIPTION_CLOSE_SOURCE_KEY = "cross source"
private const val WEB_SUBSCRIPTION_SHOWN = "Billing center shown"
private const val WEB_SUBSCRIPTION_WEB_CLOSE_SOURCE = "web app"
