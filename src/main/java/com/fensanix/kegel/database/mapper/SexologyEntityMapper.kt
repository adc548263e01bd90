/*
 * Declares how sexology categories, activities and practice progress convert between database
 * entities and domain models; overloads are picked by parameter type, and the activity conversions
 * carry the separate name toActivityDomain.
 */
package com.fensanix.kegel.database.mapper

import com.fensanix.kegel.database.entity.sexology.ActivityProgressDataEntity
import com.fensanix.kegel.database.entity.sexology.AllSexologyDataEntity
import com.fensanix.kegel.database.entity.sexology.CategoryWithActivityListEntity
import com.fensanix.kegel.database.entity.sexology.SexologyActivityWithSimpleProgressDataEntity
import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.model.sexology.SexologyActivityData

interface SexologyEntityMapper {

    fun toDomain(from: CategoryWithActivityListEntity): CategoryData
    fun toDomain(from: List<CategoryWithActivityListEntity>): List<CategoryData>
    /**
     * Unlike the other list overloads, a list of categories becomes one aggregate entity rather
     * than a list of entities.
     */
    fun fromDomain(from: List<CategoryData>): AllSexologyDataEntity

    fun toDomain(from: ActivityProgressDataEntity): PracticeStorageData
    fun fromDomain(from: PracticeStorageData): ActivityProgressDataEntity

    fun toActivityDomain(from: SexologyActivityWithSimpleProgressDataEntity): SexologyActivityData
    fun toActivityDomain(from: List<SexologyActivityWithSimpleProgressDataEntity>): List<SexologyActivityData>

    fun fromDomain(from: List<PracticeStorageData>): List<ActivityProgressDataEntity>
}
