/*
 * Wires the persistent network request queue into Koin. Data flows from the DAO through the
 * mapper-backed repository into the task store, which also publishes events through the broker.
 * The processor sends stored tasks with the executor, and the coordinator runs the processor
 * inside the app coroutine scope. The queue joins the store, header snapshots, coordinator and
 * WorkManager scheduler. The DAO, executor, broker, coordinator, scheduler and initializer are
 * singletons, so factory-built objects created at different injection points still share them.
 */
package com.fensanix.kegel.framework.di.modules

import androidx.work.WorkManager
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.app.AppInitializer
import com.fensanix.kegel.core.networkqueue.data.api.NetworkQueueRequestExecutor
import com.fensanix.kegel.core.networkqueue.data.broker.NetworkQueueBusinessEventBrokerImpl
import com.fensanix.kegel.core.networkqueue.data.coordinator.NetworkQueueExecutionCoordinator
import com.fensanix.kegel.core.networkqueue.data.headers.NetworkQueueHeaderSnapshotProvider
import com.fensanix.kegel.core.networkqueue.data.mapper.NetworkQueueTaskEntityMapper
import com.fensanix.kegel.core.networkqueue.data.processor.NetworkQueueProcessor
import com.fensanix.kegel.core.networkqueue.data.processor.NetworkQueueProcessorImpl
import com.fensanix.kegel.core.networkqueue.data.queue.NetworkRequestQueue
import com.fensanix.kegel.core.networkqueue.data.queue.NetworkRequestQueueImpl
import com.fensanix.kegel.core.networkqueue.data.repository.NetworkQueueRepository
import com.fensanix.kegel.core.networkqueue.data.repository.NetworkQueueRepositoryImpl
import com.fensanix.kegel.core.networkqueue.data.store.NetworkQueueTaskStore
import com.fensanix.kegel.core.networkqueue.data.store.NetworkQueueTaskStoreImpl
import com.fensanix.kegel.core.networkqueue.domain.broker.NetworkQueueBusinessEventBroker
import com.fensanix.kegel.core.networkqueue.domain.publisher.NetworkQueueBusinessEventPublisher
import com.fensanix.kegel.core.networkqueue.domain.usecase.ClearNetworkQueueAllPendingRequestsUseCase
import com.fensanix.kegel.core.networkqueue.framework.coordinator.NetworkQueueExecutionCoordinatorImpl
import com.fensanix.kegel.core.networkqueue.framework.headers.NetworkQueueHeaderSnapshotProviderImpl
import com.fensanix.kegel.core.networkqueue.framework.workmanager.NetworkQueueWorkScheduler
import com.fensanix.kegel.core.networkqueue.initializer.NetworkQueueStartupInitializer
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.database.KegelDatabase
import com.fensanix.kegel.database.entity.networkqueue.NetworkQueueDao
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.di.qualifier.appinitializer.AppInitializerQualifier
import com.fensanix.kegel.framework.provider.worker.WorkRequestProvider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module

/**
 * Модуль DI для Network Queue.
 *
 * ВАЖНО:
 * - DI (Koin) НЕ запускает процессинг сам по себе.
 * - Старт обработки очереди выполняется через AppInitializer.
 *
 * Тут только wiring: собираем зависимости.
 */
val networkQueueModule: Module = module(createdAtStart = false) {

    // ----------------- DAO -----------------

    single<NetworkQueueDao> {
        // One DAO instance is reused by every repository; KegelDatabase must be resolvable in the
        // Koin graph when this is first requested.
        get<KegelDatabase>().getNetworkQueueDao()
    }

    // ----------------- Data (mapper / repository / executor / store / processor) -----------------

    factory {
        // Built anew for each injection; jsonHolder is resolved by type alone.
        NetworkQueueTaskEntityMapper(
            jsonHolder = get()
        )
    }

    // Each store gets its own repository object, but all of them read and write through the one
    // shared DAO.
    factory<NetworkQueueRepository> {
        NetworkQueueRepositoryImpl(
            dao = get(),
            mapper = get()
        )
    }

    // The qualifier string must exactly match the name the OkHttpClient was registered under, or
    // resolution fails at first use.
    single {
        NetworkQueueRequestExecutor(
            client = get(named("OKHTTP_NETWORK_QUEUE_RAW")),
            dispatcherProvider = get()
        )
    }

    // --- Broker: создаём один раз на процесс DI ---
    single<NetworkQueueBusinessEventBroker> {
        NetworkQueueBusinessEventBrokerImpl()
    }

    // Publishers are cheap per-injection wrappers, but all of them forward to the single broker,
    // so every subscriber sees events from any store.
    factory {
        NetworkQueueBusinessEventPublisher(
            broker = get()
        )
    }

    // Each store persists through a repository and announces changes through a publisher.
    factory<NetworkQueueTaskStore> {
        NetworkQueueTaskStoreImpl(
            repository = get(),
            publisher = get()
        )
    }

    // The coordinator is a singleton, so it keeps the processor created with it for the life of
    // the Koin context.
    factory<NetworkQueueProcessor> {
        NetworkQueueProcessorImpl(
            store = get(),
            executor = get(),
            timeProvider = get()
        )
    }

    // ----------------- Framework (snapshot / coordinator / scheduler / queue) -----------------

    factory<NetworkQueueHeaderSnapshotProvider> {
        // Captures header data, including the user id, when a request is enqueued.
        NetworkQueueHeaderSnapshotProviderImpl(
            userIdProvider = get()
        )
    }

    // NetworkQueueExecutionCoordinatorImpl работает в APP_COROUTINE_SCOPE.
    single<NetworkQueueExecutionCoordinator> {
        // The coordinator's store is a separate factory instance from the queue's store, but both
        // share the DAO and broker.
        NetworkQueueExecutionCoordinatorImpl(
            appScope = get(named("APP_COROUTINE_SCOPE")),
            processor = get(),
            store = get(),
            timeProvider = get()
        )
    }

    // Single scheduler over WorkManager, so background work for the queue is always requested
    // through one object.
    single<NetworkQueueWorkScheduler> {
        NetworkQueueWorkScheduler(
            workManager = get(),
            workRequestProvider = get()
        )
    }

    // Every injection point gets its own queue object, while all of them converge on the same
    // coordinator, scheduler and DAO.
    factory<NetworkRequestQueue> {
        NetworkRequestQueueImpl(
            store = get(),
            headerSnapshotProvider = get(),
            coordinator = get(),
            timeProvider = get(),
            workScheduler = get()
        )
    }

    // ----------------- Domain UseCase -----------------

    factory {
        // Clearing pending requests goes through the queue rather than the store directly.
        ClearNetworkQueueAllPendingRequestsUseCase(
            networkRequestQueue = get()
        )
    }

    // ----------------- Initializers -----------------

    // Инициализатор очереди при старте приложения.
    single<AppInitializer>(
        qualifier = qualifier<AppInitializerQualifier.NetworkQueue>()
    ) {
        // The qualifier keeps this distinct from other AppInitializer singletons. Its queue is
        // resolved once, when the initializer is created.
        NetworkQueueStartupInitializer(
            queue = get(),
            scope = get(named("APP_COROUTINE_SCOPE"))
        )
    }
}
