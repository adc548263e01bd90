/*
 * Pairs a survey link with its campaign id, and either may be null.
 */
package com.fensanix.kegel.feature.survey.common.domain.model

data class Survey(
    val url: String?,
    val campaignId: Int?
)
