/*
 * Registers the reminders feature's dependencies with Koin. A shared-preferences key-value store,
 * registered under a string name, backs the reminders storage, and the feature migrator reads from
 * that storage. The repository, use cases, view model and router are built from one another
 * whenever they are requested. The key-value store is the only single, and every other definition
 * is a factory, so each lookup builds new objects that all share that one store. The router is the
 * only definition that needs a caller-supplied argument: a NavController, which it passes on to
 * the navigation wrapper.
 */
package com.fensanix.kegel.framework.di.modules

import androidx.navigation.NavController
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.domain.usecase.reminders.GetIsRepeatedRemindersEnabledUseCase
import com.fensanix.kegel.domain.usecase.reminders.SetIsRepeatedRemindersEnabledUseCase
import com.fensanix.kegel.domain.usecase.reminders.SubscribeIsRepeatedRemindersEnabledUseCase
import com.fensanix.kegel.domain.usecase.reminders.UpdateRepeatedRemindersUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.reminders.common.data.migration.RemindersFeatureMigrator
import com.fensanix.kegel.screens.reminders.common.data.migration.RemindersFeatureMigratorImpl
import com.fensanix.kegel.screens.reminders.common.data.repository.RemindersRepositoryImpl
import com.fensanix.kegel.screens.reminders.common.domain.repository.RemindersRepository
import com.fensanix.kegel.screens.reminders.common.domain.usecase.CancelRemindersUseCase
import com.fensanix.kegel.screens.reminders.common.domain.usecase.UpdateRemindersUseCase
import com.fensanix.kegel.screens.reminders.common.domain.usecase.WereRemindersExpiredUseCase
import com.fensanix.kegel.screens.reminders.common.navigation.router.internal.RemindersInternalRouter
import com.fensanix.kegel.screens.reminders.common.navigation.router.internal.RemindersInternalRouterImpl
import com.fensanix.kegel.screens.reminders.common.storage.RemindersStorage
import com.fensanix.kegel.screens.reminders.common.storage.RemindersStorageImpl
import com.fensanix.kegel.screens.reminders.disabled.presentation.RemindersWereDisabledViewModel
import com.fensanix.kegel.screens.reminders.manager.RemindersAlarmManager
import com.fensanix.kegel.screens.reminders.manager.RemindersManager
import com.fensanix.kegel.screens.reminders.manager.UpdateRemindersManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * With createdAtStart set to false, nothing here is built when Koin starts, and the single store
 * is created on its first request.
 */
val remindersModule = module(createdAtStart = false) {

    // This qualifier string must match the one used in the RemindersStorage factory exactly,
    // because a mismatch fails only when the storage is resolved. The second constructor argument
    // is resolved by type alone.
    single<KeyValueStoreApi>(named("REMINDERS_SHARED_PREFERENCES_QUALIFIER")) {
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getRemindersPref(androidContext()),
            get()
        )
    }
    
    // Each request creates a new RemindersStorageImpl, but all of them wrap the same singleton
    // key-value store.
    factory<RemindersStorage> {
        RemindersStorageImpl(get(named("REMINDERS_SHARED_PREFERENCES_QUALIFIER")))
    }

    // The migrator receives both the general Storage and the reminders storage, plus a
    // DispatcherProvider, so it can move data between them off the caller's thread.
    factory<RemindersFeatureMigrator> {
        RemindersFeatureMigratorImpl(get<Storage>(), get<RemindersStorage>(), get<DispatcherProvider>())
    }

    // The two unnamed get() calls are resolved by the parameter types inferred from the
    // constructor.
    factory<RemindersRepository> {
        // Only the names pick which store goes to which parameter.
        RemindersRepositoryImpl(
            get(), get<ItemStore<Boolean>>(named("REMINDERS_IS_REPEATED_REMINDERS_ENABLED")),
            get<ItemStore<Long>>(named("REMINDERS_LAST_TIME_OPENED")),
            get()
        )
    }

    factory<GetIsRepeatedRemindersEnabledUseCase> {
        GetIsRepeatedRemindersEnabledUseCase(get<RemindersRepository>())
    }
    factory<SetIsRepeatedRemindersEnabledUseCase> {
        SetIsRepeatedRemindersEnabledUseCase(get<RemindersRepository>())
    }
    factory<SubscribeIsRepeatedRemindersEnabledUseCase> {
        SubscribeIsRepeatedRemindersEnabledUseCase(get<RemindersRepository>())
    }

    // Unlike the use cases around it, this one takes no repository, only the three reminder
    // managers and a dispatcher provider.
    factory<UpdateRepeatedRemindersUseCase> {
        UpdateRepeatedRemindersUseCase(
            get<RemindersManager>(),
            get<RemindersAlarmManager>(),
            get<UpdateRemindersManager>(),
            get<DispatcherProvider>()
        )
    }
    // Gets the repository, the reminders manager and a TimeProvider so that the expiry check can
    // compare stored data against the current time.
    factory<WereRemindersExpiredUseCase> {
        WereRemindersExpiredUseCase(
            get<RemindersRepository>(),
            get<RemindersManager>(),
            get<TimeProvider>(),
        )
    }
    factory<UpdateRemindersUseCase> {
        UpdateRemindersUseCase(
            get<UpdateRemindersManager>(),
            get<RemindersRepository>(),
            get<TimeProvider>()
        )
    }
    // Uses the same managers and dispatcher provider as the repeated-reminders update, but not
    // UpdateRemindersManager.
    factory<CancelRemindersUseCase> {
        CancelRemindersUseCase(
            get<RemindersManager>(),
            get<RemindersAlarmManager>(),
            get<DispatcherProvider>()
        )
    }

    // Because it is a factory, each lookup yields a new view model with its own
    // CancelRemindersUseCase.
    factory<RemindersWereDisabledViewModel> {
        RemindersWereDisabledViewModel(get<CancelRemindersUseCase>())
    }

    // Callers must supply the NavController through parametersOf when resolving the router,
    // otherwise the destructured parameter cannot be filled and resolution fails.
    factory<RemindersInternalRouter> { (navController: NavController) ->
        val navigationWrapper = get<NavigationWrapper> { parametersOf(navController) }
        RemindersInternalRouterImpl(navigationWrapper)
    }
}
