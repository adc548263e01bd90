/*
 * Declares suspend conversions from activity and category data to UI models.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.model.sexology.SexologyUI
import com.fensanix.kegel.model.sexology.SexologyUIPracticeData

interface SexologyUiMapper {
    suspend fun mapToSexologyUIPractice(sexologyActivityDataList: List<SexologyActivityData>): List<SexologyUIPracticeData>

    /**
     * Implementations build the category's UI practices from its dataList.
     */
    suspend fun mapToSexologyUiCategory(category: CategoryData): SexologyUI.Category
}
