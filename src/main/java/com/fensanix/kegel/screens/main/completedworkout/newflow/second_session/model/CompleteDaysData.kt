/*
 * Three states of a list of day entries; NotInitialized throws when daysList is read, so check the
 * type first.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model

sealed class CompleteDaysData {
    data object NotInitialized: CompleteDaysData() {
        override val daysList: List<CompleteCurrentDayData>
            get() = throw IllegalStateException("Should not be called for NotInitialised type!")
    }

    /**
     * indexOfLast gives -1 when no day is active, so the list comes back unchanged; with days 1 to
     * 3 where days 1 and 2 are active, only day 2 loses its flags.
     */
    data class DaysData(override val daysList: List<CompleteCurrentDayData>) : CompleteDaysData() {
        // The last active day is shown as neither done nor active
        val doneDaysList: List<CompleteCurrentDayData>
            get() =
                daysList.mapIndexed { i, item ->
                    if (i == daysList.indexOfLast { it.isActive }) item.copy(isDone = false, isActive = false)
                    else item
                }
    }

    data class Finished(override val daysList: List<CompleteCurrentDayData>) : CompleteDaysData()

    abstract val daysList: List<CompleteCurrentDayData>
}
