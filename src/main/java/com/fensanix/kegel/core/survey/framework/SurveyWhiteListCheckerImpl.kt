package com.fensanix.kegel.core.survey.framework

import com.fensanix.kegel.core.survey.data.source.dataList
import com.fensanix.kegel.core.survey.framework.mappers.mapToDestinationIdList

class SurveyWhiteListCheckerImpl : SurveyWhiteListChecker {
    /**
     * Rebuilds the id list from dataList on every call, then scans it linearly.
     */
    override fun isInSurveyWhitelist(screenId: Int): Boolean = screenId in dataList.mapToDestinationIdList()
}
