/*
 * Keeps survey metadata in an in-memory item store backed by persistent survey storage, converting
 * between the stored DTO and the domain model at the boundary. A read returns the cached DTO as a
 * domain value, or on a miss loads it from storage and caches it. An update maps the domain value
 * to a DTO, caches it, then persists it.
 */
package com.fensanix.kegel.feature.survey.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.feature.survey.common.data.mapper.mapSurveyMetadataToData
import com.fensanix.kegel.feature.survey.common.data.mapper.mapSurveyMetadataToDomain
import com.fensanix.kegel.feature.survey.common.data.model.SurveyMetadataDto
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyMetadata
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyMetadataRepository
import com.fensanix.kegel.feature.survey.common.storage.SurveyStorage

class SurveyMetadataRepositoryImpl(
    private val storage: SurveyStorage,
    private val surveyMetadataItemStore: ItemStore<SurveyMetadataDto>,
) : SurveyMetadataRepository {

    override suspend fun getSurveyMetadata(): SurveyMetadata {
        surveyMetadataItemStore.item?.let { return mapSurveyMetadataToDomain(it) }

        // When storage has nothing, a default DTO is used and cached, so later reads skip storage
        // until an update.
        val value = storage.getSurveyMetadata() ?: SurveyMetadataDto()
        surveyMetadataItemStore.setItem(value)

        return mapSurveyMetadataToDomain(value)
    }

    override suspend fun updateSurveyMetadata(value: SurveyMetadata) {
        val dto = mapSurveyMetadataToData(value)
        // Seeds an empty store with setItem, otherwise replaces the cached DTO through updateItem.
        if (surveyMetadataItemStore.item == null) {
            surveyMetadataItemStore.setItem(dto)
        } else {
            surveyMetadataItemStore.updateItem { dto }
        }
        storage.setSurveyMetadata(dto)
    }
}
