/*
 * Enumerates named steps for two series, with an Undefined fallback.
 */
package com.fensanix.kegel.database.entity.sexology

enum class ActivityProgressImageStepBlue {
    DecartSquareStep1,
    DecartSquareStep2,
    DecartSquareStep3,
    DecartSquareStep4,
    DecartSquareStep5,
    DecartSquareStep6,

    BodyMapStep1,
    BodyMapStep2,
    BodyMapStep3,
    BodyMapStep4,
    BodyMapStep5,
    Undefined;

    companion object {
        /**
         * Matches the exact, case-sensitive name, so any unmatched or empty input yields Undefined
         * rather than throwing like valueOf.
         */
        fun getByName(value: String): ActivityProgressImageStepBlue {
            return entries.find { it.name == value } ?: Undefined
        }
    }
}
