package com.fensanix.kegel.stretching.main.presentation

/**
 * Bundled app asset, addressed through Android's asset file URI.
 */
private const val MAIN_STRETCHING_VIDEO_URI = "file:///android_asset/stretching/cover_placeholder.mp4"
