/*
 * Defines, as one serializable sealed hierarchy, the stages the intimate age flow can be in; some
 * stages carry an OffsetDateTime, which is encoded through IsoOffsetDateTimeFullSerializer.
 */
package com.fensanix.kegel.feature.intimateage.common.data.model

import com.fensanix.kegel.api.util.IsoOffsetDateTimeFullSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a sealed class, kotlinx.serialization writes each subtype with a class discriminator holding
 * its SerialName, so changing any SerialName string stops previously encoded values from decoding.
 */
@Serializable
sealed class IntimateAgeProgressStageDto {

    /**
     * previousAgeDate defaults to null, so input lacking this field still decodes, with null.
     */
    @Serializable
    @SerialName("InAgeRecountAnalyzing")
    data class InAgeRecountAnalyzing(
        @Serializable(with = IsoOffsetDateTimeFullSerializer::class)
        val previousAgeDate: OffsetDateTime? = null
    ) : IntimateAgeProgressStageDto()

    @Serializable
    @SerialName("InAgeRecountMeasure")
    data object InAgeRecountMeasure : IntimateAgeProgressStageDto()

    @Serializable
    @SerialName("InAgeRecountSurvey")
    data object InAgeRecountSurvey : IntimateAgeProgressStageDto()

    /**
     * The Kotlin name InIntro differs from its wire name Intro; only Intro is encoded.
     */
    @Serializable
    @SerialName("Intro")
    data object InIntro : IntimateAgeProgressStageDto()

    @Serializable
    @SerialName("Measurement")
    data object InMeasurement : IntimateAgeProgressStageDto()

    @Serializable
    @SerialName("Survey")
    data object InSurvey : IntimateAgeProgressStageDto()

    /**
     * startDate has no default, so decoding fails when the field is missing.
     */
    @Serializable
    @SerialName("Timer")
    data class InTimer(
        @Serializable(with = IsoOffsetDateTimeFullSerializer::class)
        val startDate: OffsetDateTime,
    ) : IntimateAgeProgressStageDto()

    @Serializable
    @SerialName("InUnlockFeatureAnalyzing")
    data class InUnlockFeatureAnalyzing(
        @Serializable(with = IsoOffsetDateTimeFullSerializer::class)
        val startDate: OffsetDateTime,
    ) : IntimateAgeProgressStageDto()

    @Serializable
    @SerialName("InUnlockFeatureMeasure")
    data class InUnlockFeatureMeasure(
        @Serializable(with = IsoOffsetDateTimeFullSerializer::class)
        val startDate: OffsetDateTime,
    ) : IntimateAgeProgressStageDto()

    @Serializable
    @SerialName("InUnlockFeatureSurvey")
    data class InUnlockFeatureSurvey(
        @Serializable(with = IsoOffsetDateTimeFullSerializer::class)
        val startDate: OffsetDateTime,
    ) : IntimateAgeProgressStageDto()

    @Serializable
    @SerialName("InUnlockedFeature")
    data object InUnlockedFeature : IntimateAgeProgressStageDto()

    /**
     * Carries no data, so it is encoded as just its discriminator.
     */
    @Serializable
    @SerialName("NotStarted")
    data object NotStarted : IntimateAgeProgressStageDto()
}
