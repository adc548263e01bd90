/*
 * Lists four survey categories; their declaration order sets each constant's ordinal and compareTo
 * ordering.
 */
package com.fensanix.kegel.core.intimateage.domain.model.userage

enum class IntimateAgeUserAgeSurveyType {
    ErectileFunction,
    BodyControl,
    SexualConfidence,
    Lifestyle,
}
