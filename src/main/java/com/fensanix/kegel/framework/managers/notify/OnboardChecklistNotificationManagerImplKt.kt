/*
 * Request codes and minute delays shared by the deferred onboarding and checklist alarms.
 */
@file:JvmName("OnboardChecklistNotificationManagerImplKt")

package com.fensanix.kegel.framework.managers.notify

const val FIFTEEN_INTENT_REQUEST_CODE = 1500

const val HOUR_INTENT_REQUEST_CODE = 7500

const val FIFTEEN_MINUTES_DATA = 15

const val ONE_HOUR_DATA = 75
