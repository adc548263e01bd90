/*
 * Reads and writes the survey runtime status through an item store, reporting Idle whenever
 * nothing is stored yet. Writes call setItem while the store is empty and updateItem once a value
 * exists.
 */
package com.fensanix.kegel.feature.survey.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyRuntimeStatus
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyRuntimeRepository

internal class SurveyRuntimeRepositoryImpl(
    private val surveyRuntimeItemStore: ItemStore<SurveyRuntimeStatus>
) : SurveyRuntimeRepository {

    override suspend fun getSurveyRuntimeStatus(): SurveyRuntimeStatus =
        surveyRuntimeItemStore.item ?: SurveyRuntimeStatus.Idle

    override suspend fun updateSurveyRuntimeStatus(value: SurveyRuntimeStatus) {
        if (surveyRuntimeItemStore.item == null) {
            surveyRuntimeItemStore.setItem(value)
        } else {
            // The lambda ignores the current value and returns the new status.
            surveyRuntimeItemStore.updateItem { value }
        }
    }
}
