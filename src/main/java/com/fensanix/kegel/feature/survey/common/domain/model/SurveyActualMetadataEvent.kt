/*
 * A singleton event carrying no data; being a data object gives it a readable toString.
 */
package com.fensanix.kegel.feature.survey.common.domain.model

data object SurveyActualMetadataEvent
