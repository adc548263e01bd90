/*
 * Twelve distinct compile-time string keys; anything matching them as text must use the values,
 * which do not always match the constant names.
 */
package com.fensanix.kegel.framework.di.qualifier.network

object RetrofitQualifier {
    const val LESSON = "RETROFIT_LESSON"
    const val COURSE = "RETROFIT_COURSE"
    const val MEDITATIONS = "RETROFIT_MEDITATIONS"
    const val BILLING = "RETROFIT_BILLING"
    const val ANALYTICS = "RETROFIT_ANALYTICS"
    const val SUBSCRIPTION = "RETROFIT_SUBSCRIPTION"
    const val SURVEY = "SURVEY"
    /**
     * The value spells KOTLINX where the constant name says KOTLIN.
     */
    const val USER_PROGRESS_KOTLIN_SERIALIZATION = "USER_PROGRESS_KOTLINX_SERIALIZATION"
    const val USER_PROGRESS_GSON = "USER_PROGRESS_GSON"
    const val VIDEO_LESSON = "RETROFIT_VIDEO_LESSON"
    const val VIDEO_DEFAULT = "RETROFIT_VIDEO_DEFAULT"
    const val FILE_API = "FILE_API"
}
