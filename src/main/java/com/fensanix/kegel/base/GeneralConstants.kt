/*
 * Top-level compile-time constants for strings, sentinels, alpha values, durations and dp-sized UI
 * margins.
 */
package com.fensanix.kegel.base

const val MAIL_TO = "mailto:"
const val EMPTY_STRING = ""
const val NOT_SET_STRING = "not set"
const val DEFAULT_VIDEO_FILES_DIRECTORY = "video_assets"
/**
 * Resolves to "video_assets/checklist_video", so changing the default directory changes this path
 * too.
 */
const val CHECKLIST_VIDEO_FILES_DIRECTORY = "$DEFAULT_VIDEO_FILES_DIRECTORY/checklist_video"
/**
 * INVALID_INDEX and INVALID_ID both hold -1, as separate names for index and id sentinels.
 */
const val INVALID_INDEX = -1
const val OPAQUE_ALPHA = 1f
const val ZERO_ALPHA = 0f
const val INITIAL_INT = 0
const val USER_TOKEN_VERSION = 2

// 24 hours and 7 days in milliseconds
const val LONG_24_HOURS = 86_400_000L
const val LONG_7_DAYS = 604_800_000L

// Interval, in days, for subscription promotions
const val SUBSCRIPTION_PROMOTIONAL_INTERVAL_DAYS = 1
const val INVALID_ID = -1
const val SPACE = " "
const val DEEPLINK_SUB_KEY = "deep_link_sub5"

// UI
const val ITEM_MARGIN_8_DP = 8
const val ITEM_MARGIN_4_DP = 4
const val ITEM_HORIZONTAL_MARGIN_60_DP = 60
const val ITEM_MARGIN_56_DP = 56
const val ITEM_MARGIN_80_DP = 80
const val ITEM_MARGIN_72_DP = 72
const val START_MARGIN_12_DP = 12
