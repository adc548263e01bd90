/*
 * Passes each OnboardingStartEvent from the flow to the fragment's handleEvent, but only while the
 * owner's lifecycle is at least minActiveState.
 */
package com.fensanix.kegel.screens.onboarding.main.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.fensanix.kegel.screens.onboarding.main.presentation.model.OnboardingStartEvent
import kotlinx.coroutines.flow.Flow

/**
 * Коллектор событий экрана онбординга.
 */
internal class EventCollector(
    private val flow: Flow<OnboardingStartEvent>,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val fragment: OnboardingMainFragment,
) {

    /**
     * Запускает подписку на поток событий.
     */
    suspend fun collect() {
        // flowWithLifecycle stops upstream collection when the lifecycle falls below
        // minActiveState and restarts it on return, so handleEvent runs only within that window.
        flow
            .flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
            .collect { fragment.handleEvent(it) }
    }
}
