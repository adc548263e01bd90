/*
 * Builds UI models for the sexology screens. The category method reuses the practice method for
 * its activity list. Each practice gets a partner type from withPartner and a status computed from
 * four local progress fields.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.PracticeStatus
import com.fensanix.kegel.model.sexology.PracticeType
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.model.sexology.SexologyUI
import com.fensanix.kegel.model.sexology.SexologyUIPracticeData

class SexologyUiPracticeMapperImpl() : SexologyUiMapper {
    override suspend fun mapToSexologyUiCategory(category: CategoryData): SexologyUI.Category {
        // The practices keep the order of category.dataList.
        val practices = mapToSexologyUIPractice(category.dataList)
        return SexologyUI.Category(
            headerTitle = category.name,
            categoryId = category.categoryId,
            dataList = practices
        )
    }

    override suspend fun mapToSexologyUIPractice(sexologyActivityDataList: List<SexologyActivityData>): List<SexologyUIPracticeData> {
        // SexologyMapperImpl does not pass localState, daysLeftTime, localProgress or
        // localMaxProgress. The status therefore reflects whatever those fields hold at this call.
        return sexologyActivityDataList.map { sexologyActivityData ->
            SexologyUIPracticeData(
                id = sexologyActivityData.id,
                name = sexologyActivityData.title,
                imageUrl = sexologyActivityData.imageUrl,
                partnerType = PracticeType.getByType(sexologyActivityData.withPartner),
                status = PracticeStatus.getStatus(
                    courseState = sexologyActivityData.localState,
                    daysLeftTime = sexologyActivityData.daysLeftTime,
                    localProgress = sexologyActivityData.localProgress,
                    localMaxProgress = sexologyActivityData.localMaxProgress
                )
            )
        }
    }
}
