/*
 * Implements the profile operations as direct passes to Storage and keeps no state of its own, so
 * every read shows what Storage holds at call time. Difficulty writes come in three forms that
 * differ only in the changed flag: updateDifficultyLevel raises it, while
 * setDifficultyLevelSilently and resetDifficultyLevel leave it as it was.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProfileRepositoryImpl(
    private val storage: Storage,
) : ProfileRepository {
    override fun getCurrentDifficultyLevel(): Int {
        return storage.difficultyLevel
    }

    override fun isDifficultyLevelWasChanged(): Boolean {
        return storage.difficultyLevelChanged
    }

    override fun saveUserEmail(email: String) {
        storage.saveUserEmailSync(email)
    }

    override fun getUserEmailFlow(): Flow<String> {
        // A null email from storage becomes an empty string, which is the same value
        // isUserLoggedIn treats as logged out.
        return storage.userEmailFlow.map { it.orEmpty() }
    }

    override fun getUserEmail(): String {
        return storage.userEmail
    }

    override fun isUserLoggedIn(): Boolean {
        // Only an empty email counts as logged out; any non-empty value, even one made of spaces,
        // counts as logged in.
        return storage.userEmail.isNotEmpty()
    }

    override fun isSignupAfterSessionShown(): Boolean {
        return storage.isSignupAfterSessionShown()
    }

    override fun saveSignupAfterSessionShown() {
        storage.saveSignupAfterSessionShown()
    }

    override fun getCurrentDifficultyLevelFlow(): Flow<Int> {
        return storage.difficultyLevelFlow
    }

    override fun updateDifficultyLevel(level: Int) {
        storage.difficultyLevel = level
        // The flag is raised after the level is written, and it stays true until
        // resetDifficultyLevelWasChanged clears it.
        difficultyLevelWasChanged()
    }

    override suspend fun setDifficultyLevelSilently(level: Int) {
        storage.difficultyLevel = level
    }

    override fun resetDifficultyLevel() {
        storage.difficultyLevel = DEFAULT_DIFFICULTY_LEVEL
    }

    override fun difficultyLevelWasChanged() {
        storage.difficultyLevelChanged = true
    }

    override fun resetDifficultyLevelWasChanged() {
        storage.difficultyLevelChanged = false
    }
}
