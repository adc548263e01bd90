/*
 * Looks up a single meditation activity in the DAO by its id and maps the stored entity to the
 * domain model.
 */
package com.fensanix.kegel.feature.meditations.meditation.data

import com.fensanix.kegel.feature.meditations.common.data.MeditationsDao
import com.fensanix.kegel.feature.meditations.common.database.mapper.MeditationsEntityMapper
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity
import com.fensanix.kegel.feature.meditations.meditation.domain.repository.MeditationRepository

class MeditationRepositoryImpl(
    private val meditationsDao: MeditationsDao,
    private val meditationsEntityMapper: MeditationsEntityMapper
) : MeditationRepository {

    /**
     * When no row matches the id, the safe call skips the mapper and returns null. Callers must
     * therefore handle null for unknown ids.
     */
    override suspend fun getMeditationActivityById(activityId: Int): MeditationActivity? {
        return meditationsDao.getActivityById(activityId)
            ?.let(meditationsEntityMapper::toActivityDomain)
    }
}
