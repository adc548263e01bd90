/*
 * Holds one practice's display fields for the UI as SexologyData.
 */
package com.fensanix.kegel.model.sexology

data class SexologyUIPracticeData(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val partnerType: PracticeType,
    val status: PracticeStatus
) : SexologyData
