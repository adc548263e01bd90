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
        surveyMetadataItemStore.getItem()?.let { return it.mapSurveyMetadataToDomain() }

        // When nothing is stored, a default SurveyMetadataDto is used and cached, so this never
        // returns null and later calls skip storage.
        val value = storage.getSurveyMetadata() ?: SurveyMetadataDto()
        surveyMetadataItemStore.setItem(value)

        return value.mapSurveyMetadataToDomain()
    }

    override suspend fun updateSurveyMetadata(value: SurveyMetadata) {
        // The same dto goes to the item store and then to storage, so both layers hold an equal
        // value.
        val dto = value.mapSurveyMetadataToData()
        if (surveyMetadataItemStore.getItem() == null) {
            surveyMetadataItemStore.setItem(dto)
        } else {
            surveyMetadataItemStore.updateItem { dto }
        }
        storage.setSurveyMetadata(dto)
    }
}
