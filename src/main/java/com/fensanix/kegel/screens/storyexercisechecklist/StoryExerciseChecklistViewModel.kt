package com.fensanix.kegel.screens.storyexercisechecklist

private const val TEMPORARY_VIDEO_PROGRESS_TIME = 10000000L

/**
 * Each start/end pair bounds a window. For example, 10.8 to 11.3 spans 0.5.
 */
private const val START_HOLDING_ONE_INTERVAL = 10.8
private const val END_HOLDING_ONE_INTERVAL = 11.3

private const val START_HOLDING_TWO_INTERVAL = 26.0
private const val END_HOLDING_TWO_INTERVAL = 26.5

private const val START_ANIMATION_INTERVAL = 3.5
private const val END_ANIMATION_INTERVAL = 3.8
