/*
 * Declares file-private names for intimate age story events and a watched-count payload key.
 * Because they are private, only this file can see them.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val INTIMATE_AGE_STORY_SHOWN = "Intimate Age Story Shown"
private const val INTIMATE_AGE_STORY_CLOSED = "Intimate Age Story Close"
private const val INTIMATE_AGE_STORY_COMPLETED = "Intimate Age Story Complete"
private const val KEY_WATCHED_COUNT = "video watched"
