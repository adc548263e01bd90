/*
 * Contract for deciding whether a given screen id is whitelisted for surveys.
 */
package com.fensanix.kegel.core.survey.framework

interface SurveyWhiteListChecker {
    fun isInSurveyWhitelist(screenId: Int): Boolean
}
