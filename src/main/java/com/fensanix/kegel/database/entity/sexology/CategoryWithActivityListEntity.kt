/*
 * Combines a category, activity entries with progress and separate id-to-server-index pairs in one
 * value.
 */
package com.fensanix.kegel.database.entity.sexology

data class CategoryWithActivityListEntity(
    val category: SexologyCategoryEntity,
    val activities: List<SexologyActivityWithSimpleProgressDataEntity>,
    val activityIdWithServerIndexEntities: List<ActivityIdRefServerIndexEntity>
)
