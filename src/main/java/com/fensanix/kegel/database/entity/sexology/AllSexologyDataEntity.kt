/*
 * Groups category, activity, step and reference lists into one value without linking them itself.
 */
package com.fensanix.kegel.database.entity.sexology

data class AllSexologyDataEntity(
    val categories: List<SexologyCategoryEntity>,
    val activities: List<SexologyActivityEntity>,
    val steps: List<SexologyActivityStepEntity>,
    val refEntities: List<SexologyCategoryRefActivityEntity>
)
