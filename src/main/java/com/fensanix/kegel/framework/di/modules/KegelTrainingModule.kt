/*
 * Registers the Kegel training feature's dependencies with Koin. One key-value store, backed by
 * the feature's own shared preferences, sits under a storage factory. Two singleton in-memory
 * Boolean stores hold the vibration-enabled and failed-progress flags. A repository factory
 * combines the storage and both flags, and the use cases, vibration controller and fail view model
 * are built on top of it. The navigation controller and internal router need runtime arguments
 * that callers pass through parametersOf.
 */
package com.fensanix.kegel.framework.di.modules

import androidx.navigation.NavController
import com.fensanix.kegel.common.itemstore.HeapItemStore
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.domain.usecase.profile.SetDifficultyLevelSilentlyUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.managers.vibration.VibrationManager
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.screens.main.trainig.common.data.KegelTrainingFeatureRepositoryImpl
import com.fensanix.kegel.screens.main.trainig.common.domain.WorkoutVibrationController
import com.fensanix.kegel.screens.main.trainig.common.domain.repository.KegelTrainingFeatureRepository
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutFailedStateUseCase
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutVibrationStateUseCase
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationControllerImpl
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouterImpl
import com.fensanix.kegel.screens.main.trainig.common.storage.KegelTrainingFeatureStorage
import com.fensanix.kegel.screens.main.trainig.common.storage.KegelTrainingFeatureStorageImpl
import com.fensanix.kegel.screens.main.trainig.fail.presentation.KegelTrainingFailViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val kegelTrainingModule = module {

    // The qualifier keeps this store apart from other KeyValueStoreApi bindings, and being a
    // single means every storage instance reads and writes one preferences-backed store.
    single<KeyValueStoreApi>(named("KEGEL_TRAINING_FEATURE")) {
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getKegelTrainingFeaturePref(androidContext()),
            get<DispatcherProvider>()
        )
    }
    // A new storage object is made on each request, but each one wraps the same qualified single
    // store, so persisted values are identical across instances.
    factory<KegelTrainingFeatureStorage> {
        KegelTrainingFeatureStorageImpl(get<KeyValueStoreApi>(named("KEGEL_TRAINING_FEATURE")))
    }

    // These flag stores are singles while the repository is a factory, so every repository
    // instance built below shares the same two flags; that lets the vibration controller and the
    // fail view model see values set elsewhere in the feature.
    single<ItemStore<Boolean>>(named("KEGEL_TRAINING_FEATURE_IS_VIBRATION_ENABLED")) { HeapItemStore() }
    single<ItemStore<Boolean>>(named("KEGEL_TRAINING_FEATURE_IS_FINISHED")) { HeapItemStore() }
    factory<KegelTrainingFeatureRepository> {
        KegelTrainingFeatureRepositoryImpl(
            storage = get<KegelTrainingFeatureStorage>(),
            isWorkoutVibrationEnabledItemStore = get<ItemStore<Boolean>>(named("KEGEL_TRAINING_FEATURE_IS_VIBRATION_ENABLED")),
            dispatcherProvider = get<DispatcherProvider>(),
            isWorkoutProgressFailedItemStore = get<ItemStore<Boolean>>(named("KEGEL_TRAINING_FEATURE_IS_FINISHED"))
        )
    }

    factory<KegelTrainingWorkoutFailedStateUseCase> {
        KegelTrainingWorkoutFailedStateUseCase(get<KegelTrainingFeatureRepository>())
    }

    factory<KegelTrainingWorkoutVibrationStateUseCase> {
        KegelTrainingWorkoutVibrationStateUseCase(get<KegelTrainingFeatureRepository>())
    }

    factory<SetDifficultyLevelSilentlyUseCase> {
        SetDifficultyLevelSilentlyUseCase(get<ProfileRepository>())
    }

    factory<WorkoutVibrationController> {
        WorkoutVibrationController(
            vibrationManager = get<VibrationManager>(),
            kegelTrainingWorkoutVibrationStateUseCase = get<KegelTrainingWorkoutVibrationStateUseCase>(),
        )
    }

    // Callers must pass the external router and then the internal router through parametersOf in
    // this order, or Koin cannot resolve this binding; the app-wide coroutine scope is looked up
    // by its qualifier.
    factory<KegelTrainingFinishVibroTrainingNavigationController> { (externalFeatureRouter: KegelTrainingExternalFeatureRouter, internalRouter: KegelTrainingInternalRouter) ->
        KegelTrainingFinishVibroTrainingNavigationControllerImpl(
            kegelTrainingExternalFeatureRouter = externalFeatureRouter,
            kegelTrainingInternalRouter = internalRouter,
            intimateAgeVibroTrainingUseCase = get<IntimateAgeVibroTrainingUseCase>(),
            appScope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get<DispatcherProvider>(),
        )
    }

    // Declared with viewModel so the instance follows the requesting owner's view-model lifecycle
    // instead of being recreated on each lookup.
    viewModel<KegelTrainingFailViewModel> {
        KegelTrainingFailViewModel(
            kegelTrainingWorkoutFailedStateUseCase = get<KegelTrainingWorkoutFailedStateUseCase>(),
        )
    }

    factory<KegelTrainingInternalRouter> { (navController: NavController) ->
        val navigationWrapper = get<NavigationWrapper> { parametersOf(navController) }
        KegelTrainingInternalRouterImpl(
            wrapper = navigationWrapper,
        )
    }
}
