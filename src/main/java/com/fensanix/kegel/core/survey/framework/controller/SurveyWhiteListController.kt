/*
 * Contract for a survey whitelist controller whose single entry point is initialize().
 */
package com.fensanix.kegel.core.survey.framework.controller

interface SurveyWhiteListController {
    fun initialize()
}
