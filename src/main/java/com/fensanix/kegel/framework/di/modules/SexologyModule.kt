/*
 * Registers Koin definitions for sexology course data: the course repository, a local data
 * provider, a progress notifier with its network data source and task mapper, and a shared
 * activity-data store. Most are factories rebuilt on each injection. The local data provider and
 * the item store are singles kept for the container's lifetime.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.itemstore.HeapItemStore
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.feature.sexology.common.data.datasource.SexologyProgressNetworkDataSource
import com.fensanix.kegel.feature.sexology.common.data.datasource.SexologyProgressNetworkDataSourceImpl
import com.fensanix.kegel.feature.sexology.common.data.mapper.SexologyProgressTaskMapper
import com.fensanix.kegel.feature.sexology.common.data.notifier.SexologyProgressNotifier
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.di.qualifier.itemstore.ItemStoreQualifier
import com.fensanix.kegel.framework.repository.CourseRepositoryImpl
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProviderImpl

import org.koin.core.qualifier.named
import org.koin.dsl.module

val sexologyModule = module {

    factory<CourseRepository> {
        CourseRepositoryImpl(
            storage = get(),
            courseApi = get(),
            lessonApi = get(),
            sexologyMapper = get(),
            sexologyEntityMapper = get(),
            sexologyDao = get(),
            hLSDataSource = get(),
            progressNotifier = get(),
        )
    }

    // As a single, this provider is built once and keeps the CourseRepository and
    // SexologyProgressNotifier it received then. Both of those are factories that give other
    // consumers fresh instances.
    single<SexologyLocalDataProvider> {
        SexologyLocalDataProviderImpl(
            courseRepository = get(),
            sexologyEntityMapper = get(),
            progressNotifier = get(),
        )
    }

    factory<SexologyProgressTaskMapper> {
        SexologyProgressTaskMapper(
            jsonHolder = get(),
        )
    }

    // Each injection gets its own notifier, but every one of them receives the same application
    // scope, resolved by the name APP_COROUTINE_SCOPE.
    factory<SexologyProgressNotifier> {
        SexologyProgressNotifier(
            progressDataSource = get(),
            userIdProvider = get(),
            timeProvider = get(),
            crashlyticsLogger = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
        )
    }

    // One store shared by every SexologyLessonDataBroker, so a publisher's lesson data reaches the
    // subscribers.
    single<ItemStore<SexologyActivityData>>(named(ItemStoreQualifier.SEXOLOGY_ACTIVITY_DATA)) {
        // The qualifier is needed to fetch this store, and an unqualified ItemStore lookup will
        // not resolve to it.
        HeapItemStore()
    }

    factory<SexologyProgressNetworkDataSource> {
        SexologyProgressNetworkDataSourceImpl(
            networkQueue = get(),
            mapper = get(),
        )
    }
}
