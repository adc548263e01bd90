/*
 * Two flow helpers. One collects a flow in a lifecycle owner's scope, limited to a minimum
 * lifecycle state. The other combines seven flows: it passes the latest value of each flow by
 * position, so it emits nothing until every flow has emitted once, and each unchecked cast holds
 * because values[i] comes from the flow at that position.
 */
package com.fensanix.kegel.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine as combineFlows

/**
 * Collects in the owner's lifecycleScope while the owner is at least minActiveState; collection
 * stops below it and starts again when the state is reached again.
 */
fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
): Job = lifecycleOwner.lifecycleScope.launch {
    // flowWithLifecycle cancels the upstream below minActiveState and collects it from the start
    // again on re-entry, so a cold flow runs again. Cancelling the returned Job ends the
    // collection for good.
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect { action(it) }
}

/**
 * combine for seven flows (kotlinx.coroutines has typed overloads up to five).
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R
): Flow<R> = combineFlows(flow1, flow2, flow3, flow4, flow5, flow6, flow7) { values ->
    transform(
        values[0] as T1,
        values[1] as T2,
        values[2] as T3,
        values[3] as T4,
        values[4] as T5,
        values[5] as T6,
        values[6] as T7
    )
}
