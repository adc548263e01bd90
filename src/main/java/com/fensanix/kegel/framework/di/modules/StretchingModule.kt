/*
 * Wires the stretching-progress feature into Koin: a key-value-backed progress storage, a
 * repository that combines user id, network data source, DAO, storage and a reset flag, and the
 * use cases built on them. Most bindings are factories, so each lookup builds a new instance,
 * while the Retrofit API, the sync runner and the reset-flag store are singles shared across the
 * app. Sync requests go from SyncStretchingProgressUseCase into the shared SingleFlightRunner,
 * whose task resolves a repository and calls sync(). Because the flag store is a single, every
 * repository instance made by the factory receives the same ItemStore object.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.itemstore.HeapItemStore
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.sync.SingleFlightRunner
import com.fensanix.kegel.core.stretching.domain.repository.StretchingProgressRepository
import com.fensanix.kegel.core.stretching.domain.repository.StretchingWorkoutResetStateRepository
import com.fensanix.kegel.core.stretching.domain.usecase.ResetStretchingProgressUseCase
import com.fensanix.kegel.core.stretching.domain.usecase.SyncStretchingProgressUseCase
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.database.entity.stretching.StretchingProgressDao
import com.fensanix.kegel.framework.di.qualifier.itemstore.ItemStoreQualifier
import com.fensanix.kegel.framework.di.qualifier.singleflightrunner.SingleFlightRunnerQualifier
import com.fensanix.kegel.stretching.common.data.api.service.StretchingProgressApi
import com.fensanix.kegel.stretching.common.data.datasource.StretchingProgressNetworkDataSource
import com.fensanix.kegel.stretching.common.data.datasource.StretchingProgressNetworkDataSourceImpl
import com.fensanix.kegel.stretching.common.data.repository.StretchingProgressRepositoryImpl
import com.fensanix.kegel.stretching.common.data.repository.StretchingWorkoutResetStateRepositoryImpl
import com.fensanix.kegel.stretching.common.data.storage.StretchingProgressStorage
import com.fensanix.kegel.stretching.common.data.storage.StretchingProgressStorageImpl
import com.fensanix.kegel.stretching.common.storage.StretchingStorage
import com.fensanix.kegel.stretching.feedback.domain.usecase.GetStretchingWorkoutCompletesCountUseCase
import com.fensanix.kegel.stretching.rate.domain.usecase.GetCurrentProgramDifficultyUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetCurrentProgramUseCase
import com.fensanix.kegel.stretching.workout.analytics.StretchingWorkoutAnalyticsSender
import com.fensanix.kegel.stretching.workout.domain.usecase.CompleteStretchingWorkoutUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.IncreaseCompleteWorkoutsUseCase
import com.github.michaelbull.result.Result

import kotlinx.coroutines.CoroutineScope

import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

val stretchingModule = module {
    factory<StretchingProgressStorage> {
        // Progress storage reads from the key-value store registered under the
        // "STRETCHING_SHARED_PREFERENCES" name; resolution throws if no binding with that
        // qualifier is declared.
        val keyValueStoreApi = get<KeyValueStoreApi>(named("STRETCHING_SHARED_PREFERENCES"))
        StretchingProgressStorageImpl(keyValueStoreApi)
    }

    factory<StretchingProgressRepository> {
        val userIdProvider = get<UserIdProvider>()
        val stretchingProgressNetworkDataSource = get<StretchingProgressNetworkDataSource>()
        val stretchingProgressDao = get<StretchingProgressDao>()
        val stretchingProgressStorage = get<StretchingProgressStorage>()
        // The qualifier picks the HeapItemStore single declared at the end of this module rather
        // than any other ItemStore<Boolean> binding.
        val stretchingProgressNeedResetFlag =
            get<ItemStore<Boolean>>(named<ItemStoreQualifier.StretchingProgressNeedResetFlag>())

        StretchingProgressRepositoryImpl(
            userIdProvider = userIdProvider,
            networkDataSource = stretchingProgressNetworkDataSource,
            stretchingProgressDao = stretchingProgressDao,
            stretchingProgressStorage = stretchingProgressStorage,
            isNeedResetItemStore = stretchingProgressNeedResetFlag,
        )
    }

    // Shared runner so that concurrent sync requests collapse into a single repository sync.
    single<SingleFlightRunner<Result<Unit, Failure>>>(named<SingleFlightRunnerQualifier.StretchingProgressSyncRunner>()) {
        // The runner is built on the app-wide scope named "APP_COROUTINE_SCOPE" rather than a
        // caller's scope.
        val scope = get<CoroutineScope>(named("APP_COROUTINE_SCOPE"))
        // The task resolves the repository inside the lambda on every run instead of capturing one
        // at creation, so each sync works on a fresh factory-made repository that still shares the
        // same singletons such as the flag store.
        SingleFlightRunner(
            appScope = scope,
            task = {
            get<StretchingProgressRepository>().sync()
        }
        )
    }

    // The reset-state repository depends only on StretchingStorage, which is resolved from a
    // binding declared outside this module.
    factory<StretchingWorkoutResetStateRepository> {
        val stretchingStorage = get<StretchingStorage>()
        StretchingWorkoutResetStateRepositoryImpl(
            stretchingStorage = stretchingStorage
        )
    }

    // The API proxy is created once from the Retrofit instance named
    // "USER_PROGRESS_KOTLINX_SERIALIZATION" and reused by every network data source the factory
    // below builds.
    single<StretchingProgressApi> {
        val retrofit = get<Retrofit>(named("USER_PROGRESS_KOTLINX_SERIALIZATION"))
        retrofit.create(StretchingProgressApi::class.java)
    }

    factory<StretchingProgressNetworkDataSource> {
        val stretchingProgressApi = get<StretchingProgressApi>()

        StretchingProgressNetworkDataSourceImpl(
            api = stretchingProgressApi
        )
    }

    factory<SyncStretchingProgressUseCase> {
        // The lookup must repeat the runner's qualifier; an unqualified get for this type would
        // not match the named single and would fail.
        val runner = get<SingleFlightRunner<Result<Unit, Failure>>>(named<SingleFlightRunnerQualifier.StretchingProgressSyncRunner>())
        SyncStretchingProgressUseCase(runner)
    }

    factory<CompleteStretchingWorkoutUseCase> {
        val stretchingProgressRepository = get<StretchingProgressRepository>()
        val increaseCompleteWorkoutsUseCase = get<IncreaseCompleteWorkoutsUseCase>()
        val getCurrentProgramUseCase = get<GetCurrentProgramUseCase>()
        val getCurrentProgramDifficultyUseCase = get<GetCurrentProgramDifficultyUseCase>()
        val getStretchingWorkoutCompletesCountUseCase = get<GetStretchingWorkoutCompletesCountUseCase>()
        val stretchingWorkoutAnalyticsSender = get<StretchingWorkoutAnalyticsSender>()
        val timeProvider = get<TimeProvider>()

        // Arguments are passed by position, so any change here must follow the constructor's
        // parameter order.
        CompleteStretchingWorkoutUseCase(
            stretchingProgressRepository,
            increaseCompleteWorkoutsUseCase,
            getCurrentProgramUseCase,
            getCurrentProgramDifficultyUseCase,
            getStretchingWorkoutCompletesCountUseCase,
            stretchingWorkoutAnalyticsSender,
            timeProvider,
        )
    }

    // Both dependencies are resolved inline from their factories, so this use case gets its own
    // fresh instance of each repository.
    factory<ResetStretchingProgressUseCase> {
        ResetStretchingProgressUseCase(
            get<StretchingWorkoutResetStateRepository>(),
            get<StretchingProgressRepository>()
        )
    }

    // Koin resolves definitions only when they are requested, so declaring this flag store after
    // the repository factory that uses it still works.
    single<ItemStore<Boolean>>(named<ItemStoreQualifier.StretchingProgressNeedResetFlag>()) {
        HeapItemStore()
    }
}
