/*
 * File-private name of the survey start-screen event and its source key.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val EVENT_SURVEY_START_SHOWN = "IA Survey Start Screen Shown"
private const val KEY_SOURCE = "source"
