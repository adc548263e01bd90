/*
 * Four survey categories that type each survey graph entry, serialized by constant name.
 */
package com.fensanix.kegel.feature.intimateage.age.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class IntimateAgeUserAgeSurveyTypeData {
    ErectileFunction,
    BodyControl,
    SexualConfidence,
    Lifestyle,
}
