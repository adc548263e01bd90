/*
 * Contract for ordering activity entities with the help of a list that pairs activity ids with
 * server indexes.
 */
package com.fensanix.kegel.database.mapper.sexology

import com.fensanix.kegel.database.entity.sexology.ActivityIdRefServerIndexEntity
import com.fensanix.kegel.database.entity.sexology.SexologyActivityWithSimpleProgressDataEntity

interface SexologyActivitySorter {
    fun sortActivities(
        activityIdWithServerIndexEntities: List<ActivityIdRefServerIndexEntity>,
        activities: List<SexologyActivityWithSimpleProgressDataEntity>,
    ): List<SexologyActivityWithSimpleProgressDataEntity>

}
