/*
 * Declares the profile operations callers use: the difficulty level, read once or as a flow, with
 * its changed flag; the stored user email, which also decides login status; and whether the
 * sign-up prompt after a session was shown.
 */
package com.fensanix.kegel.framework.repository

import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    fun getCurrentDifficultyLevel(): Int
    fun isDifficultyLevelWasChanged(): Boolean
    fun saveUserEmail(email: String)
    fun getUserEmailFlow(): Flow<String>
    fun getUserEmail(): String
    fun isUserLoggedIn(): Boolean
    fun isSignupAfterSessionShown(): Boolean
    fun saveSignupAfterSessionShown()
    fun getCurrentDifficultyLevelFlow(): Flow<Int>
    fun updateDifficultyLevel(level: Int)
    suspend fun setDifficultyLevelSilently(level: Int)
    fun resetDifficultyLevel()
    fun difficultyLevelWasChanged()
    fun resetDifficultyLevelWasChanged()

    companion object {
        // Bounds for the difficulty level; the default of 2 set by resetDifficultyLevel lies
        // between them.
        const val MAX_DIFFICULTY_LEVEL = 6
        const val MIN_DIFFICULTY_LEVEL = 1
    }
}
