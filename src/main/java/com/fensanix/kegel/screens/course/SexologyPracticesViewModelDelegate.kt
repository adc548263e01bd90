/*
 * Defines what a view model delegate supplies for sexology practices: a flow of category lists,
 * checks on whether category and course data are loaded, and a suspend lookup mapping a practice
 * id to an open event.
 */
package com.fensanix.kegel.screens.course

import com.fensanix.kegel.model.sexology.SexologyUI
import kotlinx.coroutines.flow.Flow

interface SexologyPracticesViewModelDelegate {
    /**
     * Each case except Billing carries the practice id it was built for.
     */
    sealed interface OpenPracticeEvent {
        data class Practice(val practiceId: String): OpenPracticeEvent
        data class PracticeInstruction(val practiceId: String): OpenPracticeEvent
        data class SelectFormat(val practiceId: String): OpenPracticeEvent
        data object Billing: OpenPracticeEvent
    }
    val categories: Flow<List<SexologyUI.Category>>
    suspend fun isCategoriesDataLoaded(): Boolean
    fun isCourseDataLoaded(): Boolean
    suspend fun getOpenPracticeEvent(practiceId: String): OpenPracticeEvent?
}
