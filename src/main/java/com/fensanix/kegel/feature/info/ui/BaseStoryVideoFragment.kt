package com.fensanix.kegel.feature.info.ui

import android.media.AudioManager

@Suppress("DEPRECATION")
private const val STREAM_TYPE = AudioManager.STREAM_MUSIC

/**
 * This broadcast action has no public AudioManager constant.
 */
private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

/**
 * The delay is in milliseconds, so one second.
 */
private const val SKIP_MEDIA_DELAY = 1000L
