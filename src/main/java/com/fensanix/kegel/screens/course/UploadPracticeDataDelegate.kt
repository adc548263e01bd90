package com.fensanix.kegel.screens.course

/**
 * Sends the locally saved progress of a practice to the server, without waiting for the result.
 */
interface UploadPracticeDataDelegate {
    /**
     * [practiceType] selects how the progress is counted; empty for practices without step types.
     */
    fun uploadPracticeToServer(practiceType: String = "")
}
