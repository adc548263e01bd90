package com.fensanix.kegel.screens.onboarding.main.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.fensanix.kegel.screens.onboarding.main.presentation.model.OnboardingStartScreenState
import kotlinx.coroutines.flow.Flow

/**
 * Коллектор потока состояний экрана онбординга.
 */
internal class ViewStateCollector(
    private val flow: Flow<OnboardingStartScreenState>,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val fragment: OnboardingMainFragment,
) {

    /**
     * Собирает состояния, пока жизненный цикл владельца не ниже minActiveState,
     * и передаёт каждое во фрагмент.
     */
    suspend fun collect() {
        // Collection is cancelled when the lifecycle falls below minActiveState and restarts when
        // it returns, so a cold flow starts again from the beginning; collect() returns once the
        // lifecycle is destroyed.
        flow
            .flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
            .collect { fragment.handleViewState(it) }
    }
}
