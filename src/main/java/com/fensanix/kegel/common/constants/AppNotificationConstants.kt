/*
 * Notification channel identifiers and integer notification IDs; every ID here is distinct, so
 * posting one notification does not replace another.
 */
package com.fensanix.kegel.common.constants

const val KEGEL_NOTIFICATION_CHANNEL_ID = "kegel_notify"

const val KEGEL_NOTIFICATION_CHANNEL_NAME = "KEGEL_CHANNEL_NAME"

const val KEGEL_NOTIFICATION_CHANNEL_DESC = "KEGEL_CHANNEL_DESCRIPTION"

const val CONFIGURATION_CHANGED_NOTIFICATIONS_CHANNEL_ID = "kegel_configuration_changed"

/**
 * Channel name and description below carry the same string value.
 */
const val CONFIGURATION_CHANGED_NOTIFICATIONS_CHANNEL_NAME =
    "kegel_configuration_changed_channel"

const val CONFIGURATION_CHANGED_NOTIFICATIONS_CHANNEL_DESC =
    "kegel_configuration_changed_channel"

/**
 * IDs 2327 to 2334 run in sequence, while the default ID 2325 sits just below them.
 */
const val ONBOARD_CHECKLIST_NOTIFICATION_NOW_ID = 2327

const val ONBOARD_CHECKLIST_NOTIFICATION_FIFTEEN_SECONDS_ID = 2328

const val ONBOARD_CHECKLIST_NOTIFICATION_ONE_HOUR_ID = 2329

/**
 * Scheduling IDs are kept apart from the matching display IDs above.
 */
const val ONBOARD_CHECKLIST_SCHEDULE_NOTIFICATION_NOW_ID = 2330

const val ONBOARD_CHECKLIST_SCHEDULE_NOTIFICATION_FIFTEEN_SECONDS_ID = 2331

const val ONBOARD_CHECKLIST_SCHEDULE_NOTIFICATION_ONE_HOUR_ID = 2332

const val CONFIGURATION_CHANGED_DELETE_DATA_NOTIFICATION_ID = 2333

const val CONFIGURATION_CHANGED_LOAD_MEDITATIONS_NOTIFICATION_ID = 2334

const val DEFAULT_APP_NOTIFICATION_ID = 2325
