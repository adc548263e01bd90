/*
 * Keeps a flag for whether the survey was shown, writing through setItem while the store is empty
 * and updateItem after that.
 */
package com.fensanix.kegel.feature.survey.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.survey.domain.repository.SurveyShownRepository

internal class SurveyShownRepositoryImpl(
    private val surveyIsShownItemStore: ItemStore<Boolean>
) : SurveyShownRepository {

    override suspend fun isSurveyShown(): Boolean =
        surveyIsShownItemStore.item == true

    override suspend fun setSurveyShown(value: Boolean) {
        if (surveyIsShownItemStore.item == null) {
            surveyIsShownItemStore.setItem(value)
        } else {
            surveyIsShownItemStore.updateItem { value }
        }
    }
}
