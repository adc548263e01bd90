/*
 * Bundle key for the survey question id in router navigation.
 */
package com.fensanix.kegel.feature.intimateage.common.navigation.router.internal

internal const val ARG_INTIMATE_AGE_SURVEY_QUESTION_ID = "questionId"
