/*
 * Declares the single lookup of a meditation activity by its id, which yields null when the
 * activity is absent.
 */
package com.fensanix.kegel.feature.meditations.meditation.domain.repository

import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity

interface MeditationRepository {

    suspend fun getMeditationActivityById(activityId: Int): MeditationActivity?
}
