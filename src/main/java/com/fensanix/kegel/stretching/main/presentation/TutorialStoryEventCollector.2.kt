/*
 * For each event received, it launches startStretching on the view model's own scope and then
 * cancels the scope it was given. The launched start belongs to viewModelScope, not to the scope
 * being cancelled.
 */
package com.fensanix.kegel.stretching.main.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.info.domain.model.InfoVideoDomainBusinessEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TutorialStoryEventCollector(
    private val model: MainStretchingViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<InfoVideoDomainBusinessEvent> {

    override suspend fun emit(value: InfoVideoDomainBusinessEvent) {
        model.viewModelScope.launch {
            model.startStretching()
        }

        // Only the first matching event is handled; stop collecting afterwards.
        scope.cancel()
    }
}
