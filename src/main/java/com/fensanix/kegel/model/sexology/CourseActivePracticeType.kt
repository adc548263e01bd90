package com.fensanix.kegel.model.sexology

enum class CourseActivePracticeType(
    val type: String,
) {
    IN_PROGRESS("progress"),
    DAYS_LEFT("deysleft"),
    RESPONSE_NEEDED("responseneeded"),
    NONE("");

    companion object {
        /**
         * Matches the constant's name (as stored) or its type value; anything else, "" too, is NONE.
         */
        fun getType(type: String) = when (type) {
            IN_PROGRESS.toString(), IN_PROGRESS.type -> IN_PROGRESS
            DAYS_LEFT.toString(), DAYS_LEFT.type -> DAYS_LEFT
            RESPONSE_NEEDED.toString(), RESPONSE_NEEDED.type -> RESPONSE_NEEDED
            else -> NONE
        }
    }
}
