/*
 * Builds the addons feature's dependency graph with Koin. It runs from the subscription HTTP API
 * and a preferences-backed key-value store, through storage, a network data source and
 * repositories, up to the use cases that check which addons are active. The Retrofit service and
 * the key-value store are singletons. Everything else is a factory, so each injection gets a fresh
 * object that still shares those two singletons. Koin resolves each get() lazily, when a
 * definition is first requested, so the order of declarations here does not matter, but every
 * requested type must be registered in the started Koin application.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.core.addons.domain.repository.SubInfoRepository
import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.core.addons.domain.usecase.ClearAllAddonsDataUseCase
import com.fensanix.kegel.core.addons.domain.usecase.ClearWebSubscriptionDataUseCase
import com.fensanix.kegel.core.addons.domain.usecase.GetAddonFeaturesAvailabilityUseCase
import com.fensanix.kegel.core.addons.domain.usecase.GetSexologyAddonCourseAccessibilityUseCase
import com.fensanix.kegel.core.addons.domain.usecase.GetWebSubscriptionUseCase
import com.fensanix.kegel.core.addons.domain.usecase.HasFitnessAddonUseCase
import com.fensanix.kegel.core.addons.domain.usecase.HasMeditationAddonUseCase
import com.fensanix.kegel.core.addons.domain.usecase.HasSexologyAddonUseCase
import com.fensanix.kegel.core.addons.domain.usecase.HasStretchingAddonUseCase
import com.fensanix.kegel.core.addons.domain.usecase.MeditationAvailableCategoriesUseCase
import com.fensanix.kegel.core.addons.domain.usecase.SexologyAvailableCategoriesUseCase
import com.fensanix.kegel.core.addons.domain.usecase.SubscribeSexologyAvailableCoursesUseCase
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.core.addons.domain.validator.ActiveStatusValidator
import com.fensanix.kegel.feature.addons.data.api.service.SubInfoApi
import com.fensanix.kegel.feature.addons.data.datasource.SubInfoNetworkDataSource
import com.fensanix.kegel.feature.addons.data.datasource.SubInfoNetworkDataSourceImpl
import com.fensanix.kegel.feature.addons.data.repository.AddonsRepositoryImpl
import com.fensanix.kegel.feature.addons.data.repository.SubInfoRepositoryImpl
import com.fensanix.kegel.feature.addons.data.repository.WebSubscriptionRepositoryImpl
import com.fensanix.kegel.feature.addons.framework.storage.AddonsStorage
import com.fensanix.kegel.feature.addons.framework.storage.AddonsStorageImpl
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.storage.Storage

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * createdAtStart = false means the singletons below are not built at startup but on their first
 * injection.
 */
val addonsModule = module(createdAtStart = false) {

    single<SubInfoApi> {
        // Asks for the Retrofit instance registered under the RETROFIT_SUBSCRIPTION name, not an
        // unqualified one, so SubInfoApi calls use that client's configuration.
        get<Retrofit>(qualifier = named("RETROFIT_SUBSCRIPTION")).create(SubInfoApi::class.java)
    }

    // The name keeps this store apart from any other KeyValueStoreApi binding, and consumers must
    // request it with the same qualifier, as AddonsStorage does below. androidContext() fails if
    // Koin was started without an Android context.
    single<KeyValueStoreApi>(qualifier = named("ADDONS_SHARED_PREFERENCES")) {
        KeyValueStoreApiImpl(
            preferences = SharedPreferencesQualifier.getAddonsPref(context = androidContext()),
            dispatcherProvider = get()
        )
    }

    // Each AddonsStorage created here is a new object, but all of them wrap the one singleton
    // store defined above.
    factory<AddonsStorage> {
        AddonsStorageImpl(
            keyValueStoreApi = get(qualifier = named("ADDONS_SHARED_PREFERENCES"))
        )
    }

    factory<SubInfoNetworkDataSource> {
        SubInfoNetworkDataSourceImpl(
            api = get<SubInfoApi>()
        )
    }

    factory<WebSubscriptionRepository> {
        WebSubscriptionRepositoryImpl(
            addonsStorage = get<AddonsStorage>(),
            storage = get<Storage>(),
            dispatcherProvider = get()
        )
    }

    // Each positional get() is resolved by the declared type of the matching constructor
    // parameter.
    factory<SubInfoRepository> { SubInfoRepositoryImpl(get(), get(), get()) }

    factory<AddonsRepository> {
        AddonsRepositoryImpl(storage = get())
    }

    factory { WebSubscriptionStateUseCase(webSubscriptionRepository = get(), activeStatusValidator = get()) }
    factory { GetWebSubscriptionUseCase(webSubscriptionRepository = get()) }
    // webSubscriptionManager is not declared in this module, so it must be provided by another
    // module loaded into the same Koin application.
    factory { ClearWebSubscriptionDataUseCase(webSubscriptionRepository = get(), webSubscriptionManager = get()) }
    factory { ClearAllAddonsDataUseCase(addonsRepository = get()) }
    factory { HasStretchingAddonUseCase(addonsRepository = get(), activeStatusValidator = get()) }
    factory { HasFitnessAddonUseCase(addonsRepository = get(), activeStatusValidator = get()) }
    factory { HasSexologyAddonUseCase(addonsRepository = get(), activeStatusValidator = get()) }
    factory { SubscribeSexologyAvailableCoursesUseCase(get(), get()) }
    factory { GetSexologyAddonCourseAccessibilityUseCase(get()) }
    factory { SexologyAvailableCategoriesUseCase(get(), get()) }
    factory { HasMeditationAddonUseCase(get(), get()) }
    factory { MeditationAvailableCategoriesUseCase(get(), get()) }

    factory { GetAddonFeaturesAvailabilityUseCase(get(), get(), get(), get()) }
    // Declared as a factory, so each use case that injects it receives its own instance, built
    // around whatever time provider the container supplies.
    factory { ActiveStatusValidator(timeProvider = get()) }
}
