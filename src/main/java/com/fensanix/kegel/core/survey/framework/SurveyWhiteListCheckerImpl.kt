package com.fensanix.kegel.core.survey.framework

import com.fensanix.kegel.core.survey.data.source.getDataList
import com.fensanix.kegel.core.survey.framework.mappers.mapToDestinationIdList

class SurveyWhiteListCheckerImpl : SurveyWhiteListChecker {
    /**
     * Rebuilds the id list from getDataList() on every call, then scans it linearly.
     */
    override fun isInSurveyWhitelist(screenId: Int): Boolean = screenId in getDataList().mapToDestinationIdList()
}
