/*
 * Collects the flow only while the owner's lifecycle is at least the given state, handing each
 * value to a SecondSessionFlowCollector bound to the fragment.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> collectWithLifecycleForSecondSession(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.State,
    fragment: CompleteSecondSessionFragment
) {
    // flowWithLifecycle cancels upstream collection when the lifecycle drops below the state and
    // restarts it when the state is reached again.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, event).collect(SecondSessionFlowCollector(fragment))
}
