/*
 * Two distinct string constants, each equal to its own name.
 */
package com.fensanix.kegel.framework.di.qualifier.videodownloadmanager

object NetworkQualifier {
    const val DEFAULT_VIDEO_API: String = "DEFAULT_VIDEO_API"
    const val LESSON_VIDEO_API: String = "LESSON_VIDEO_API"
}
