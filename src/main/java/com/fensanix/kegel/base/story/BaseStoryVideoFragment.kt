package com.fensanix.kegel.base.story

private const val STREAM_TYPE = 3
/**
 * Intent action matched against incoming volume-change broadcasts.
 */
private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
