/*
 * Declares how meditation categories are fetched, with errors reported as a Failure inside the
 * Result instead of being thrown.
 */
package com.fensanix.kegel.feature.meditations.common.data.datasource

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.meditations.common.data.api.response.MeditationCategoriesResponse
import com.github.michaelbull.result.Result

interface MeditationsCategoryDataSource {
    suspend fun getMeditationCategories(): Result<MeditationCategoriesResponse, Failure>
}
