/*
 * Private constants for the onboarding video playback error event's name and keys.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val ONBOARDING_VIDEO_PLAYBACK_ERROR = "Onboarding Video Playback Error"

private const val SCREEN_TYPE = "screen type"
private const val ERROR_MESSAGE = "error message"
