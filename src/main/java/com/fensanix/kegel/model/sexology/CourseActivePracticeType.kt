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
         * Checked in order against constant names; the first name containing the argument wins,
         * otherwise NONE.
         */
        fun getType(type: String) = when {
            IN_PROGRESS.toString().contains(type) -> IN_PROGRESS
            DAYS_LEFT.toString().contains(type) -> DAYS_LEFT
            RESPONSE_NEEDED.toString().contains(type) -> RESPONSE_NEEDED
            else -> NONE
        }
    }
}
