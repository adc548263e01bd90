/*
 * Runs loading and caching jobs one at a time from a FIFO queue guarded by this object's lock.
 * Each request enqueues actions and starts the chain unless one is already running. Every action
 * gets a completion callback; invoking it polls the next action, so later requests only enqueue
 * and the running chain picks them up.
 */
package com.fensanix.kegel

import com.fensanix.kegel.domain.usecase.meditations.ManageMeditationsDataUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.screens.course.UpdateCoursesDataViewModel
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppDataLoadingManager (
    private val updateCoursesDataViewModel: UpdateCoursesDataViewModel,
    private val checklistFeatureCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase,
    private val manageMeditationsDataUseCase: ManageMeditationsDataUseCase,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
): AppDataLoading {

    /**
     * True while a chain of actions is in progress; read and written only under this object's
     * lock.
     */
    private var isExecuting = false

    // Queued actions; each one runs only after the previous one invokes its completion callback.
    private val actions = LinkedList<((() -> Unit) -> Unit)>()

    override fun fetchSexology() {
        addAction { fetchSexology(it) }
        synchronized(this) { if (!isExecuting) executeActions() }
    }

    override fun cacheSexologyAssets() {
        addAction { updateCoursesDataViewModel.cacheCoursesAssets(it) }
        // Categories caching is queued right behind courses caching, so it starts only after
        // courses caching signals completion.
        addAction { updateCoursesDataViewModel.cacheCategoriesAssets(it) }
        synchronized(this) { if (!isExecuting) executeActions() }
    }

    override fun cacheAllAssets() {
        cacheSexologyAssets()
        cacheMeditationsAssets()
    }

    override fun fetchMeditations() {
        addAndExecuteAction { manageMeditationsDataUseCase.updateData(isChecklistCompleted()) }
    }

    private fun cacheMeditationsAssets(): Unit = addAndExecuteAction {
        manageMeditationsDataUseCase.cacheImages()
    }

    /**
     * Wraps a suspend action so that its completion callback runs on the IO dispatcher right after
     * the action returns.
     */
    private fun addAndExecuteAction(action: suspend () -> Unit) {
        addAction {
            appScope.launch(dispatcherProvider.io) {
                action()
                it()
            }
        }
        synchronized(this) { if (!isExecuting) executeActions() }
    }

    private fun fetchSexology(complete: () -> Unit) {
        appScope.launch {
            updateCoursesDataViewModel.updateSexologyData(isChecklistCompleted(), complete)
        }
    }

    private suspend fun isChecklistCompleted(): Boolean =
        checklistFeatureCompletedStateUseCase.isChecklistCompleted()

    @Synchronized
    private fun addAction(action: (() -> Unit) -> Unit) {
        actions.offer(action)
    }

    @Synchronized
    private fun executeActions() {
        // Completion callbacks re-enter this method; the JVM lock is reentrant, so a callback
        // invoked synchronously recurses here instead of deadlocking.
        if (actions.isEmpty().not()) {
            isExecuting = true
            actions.poll()?.invoke {
                executeActions()
            }
        } else isExecuting = false
    }
}
