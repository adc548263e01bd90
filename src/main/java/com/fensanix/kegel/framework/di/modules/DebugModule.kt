/*
 * Registers debug-only helpers with Koin as factories, so each injection builds a fresh instance
 * instead of sharing one. Storage, both progress repositories and DispatcherProvider must be
 * defined in some loaded module, or resolution fails when these objects are created.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.develop.presentation.DevelopProgressCheatViewModel
import com.fensanix.kegel.screens.trainingchecklist.debug.ChecklistMainDebugInitializer
import com.fensanix.kegel.screens.trainingchecklist.debug.ChecklistMainDebugInitializerImpl
import com.fensanix.kegel.screens.trainingchecklist.debug.ChecklistStoryDebugInitialized
import com.fensanix.kegel.screens.trainingchecklist.debug.ChecklistStoryDebugInitializedImpl
import org.koin.dsl.module

val debugModule = module {

    factory<ChecklistMainDebugInitializer> {
        ChecklistMainDebugInitializerImpl(
            get<Storage>(),
        )
    }
    // Needs nothing from the container, so resolving it cannot fail on a missing definition.
    factory<ChecklistStoryDebugInitialized> {
        ChecklistStoryDebugInitializedImpl()
    }

    factory<DevelopProgressCheatViewModel> {
        DevelopProgressCheatViewModel(
            get<Storage>(),
            get<UserProgressRepository>(),
            get<ServerUserProgressRepository>(),
            get<DispatcherProvider>(),
        )
    }
}
