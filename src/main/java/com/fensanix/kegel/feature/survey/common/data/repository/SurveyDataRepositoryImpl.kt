/*
 * Keeps the completed campaign id in an in-memory item store in front of persistent survey
 * storage, and sends survey check and completion requests to the remote data source. Reads check
 * the store first and fill it from storage on a miss, while writes update the store before
 * persisting. Fetching builds a request from the caller's arguments plus system config values and
 * the app language, then maps a successful response to the domain Survey.
 */
package com.fensanix.kegel.feature.survey.common.data.repository

import com.fensanix.kegel.common.config.system.SystemConfig
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.extensions.getApplicationLanguageCode
import com.fensanix.kegel.feature.survey.common.data.api.request.SurveyCheckRequest
import com.fensanix.kegel.feature.survey.common.data.api.request.SurveyMarkCompletedRequest
import com.fensanix.kegel.feature.survey.common.data.datasource.SurveyDataSource
import com.fensanix.kegel.feature.survey.common.data.mapper.mapSurveyCheckResponseToDomain
import com.fensanix.kegel.feature.survey.common.domain.model.Survey
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyDataRepository
import com.fensanix.kegel.feature.survey.common.storage.SurveyStorage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map

class SurveyDataRepositoryImpl(
    private val dataSource: SurveyDataSource,
    private val storage: SurveyStorage,
    private val systemConfig: SystemConfig,
    private val completedCampaignIdItemStore: ItemStore<Int>,
) : SurveyDataRepository {

    override suspend fun getCompletedCampaignId(): Int? {
        // A cached id is returned at once, so storage is read only when the store is empty.
        completedCampaignIdItemStore.item?.let { return it }
        val value = storage.getCompletedCampaignId()
        if (value != null) {
            completedCampaignIdItemStore.setItem(value)
        } else {
            // When storage has no id the store is reset, so nothing is cached and the next call
            // reads storage again.
            completedCampaignIdItemStore.reset()
        }

        return value
    }

    override suspend fun setCompletedCampaignId(value: Int) {
        // The store is seeded with setItem when empty and otherwise replaced through updateItem,
        // so it holds value before storage is written.
        if (completedCampaignIdItemStore.item == null) {
            completedCampaignIdItemStore.setItem(value)
        } else {
            completedCampaignIdItemStore.updateItem { value }
        }
        storage.setCompletedCampaignId(value)
    }

    override suspend fun resetCompletedCampaignId() {
        // Clears the cached id and the stored id together.
        completedCampaignIdItemStore.reset()
        storage.resetCompletedCampaignId()
    }

    override suspend fun fetchSurvey(
        userId: String,
        userProgress: String,
        hasAnyActiveSubscription: Boolean,
    ): Result<Survey, Failure> {
        // Arguments are positional, so their order must match the SurveyCheckRequest constructor;
        // the platform is always the fixed string "Android".
        val request = SurveyCheckRequest(
            userId,
            systemConfig.osVersion,
            systemConfig.appVersionName,
            getApplicationLanguageCode(),
            "Android",
            userProgress,
            hasAnyActiveSubscription,
        )

        // map converts only a successful response, and a Failure is returned unchanged.
        return dataSource.getSurvey(request).map(::mapSurveyCheckResponseToDomain)
    }

    override suspend fun markSurveyAsCompleted(
        userId: String,
        campaignId: Int,
    ): Result<Unit, Failure> {
        val request = SurveyMarkCompletedRequest(
            userId,
            campaignId,
        )

        // Only the data source is called here; the locally kept completed campaign id is left as
        // it is.
        return dataSource.markSurveyAsCompleted(request)
    }
}
