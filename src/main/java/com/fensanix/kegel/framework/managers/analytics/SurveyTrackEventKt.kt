/*
 * Holds a survey-closed event name that is file-private, so only code in this file can read it.
 */
@file:JvmName("SurveyTrackEventKt")

package com.fensanix.kegel.framework.managers.analytics

private const val SURVEY_CLOSED = "Survey Closed"
