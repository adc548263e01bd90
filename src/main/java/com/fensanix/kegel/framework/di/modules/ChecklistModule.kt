/*
 * Koin module that wires the checklist feature: a key-value storage and a migrator feed the
 * repository, the use cases read through that repository, a router wraps a caller-supplied
 * NavController, and two gift billing view models are built from dependencies declared elsewhere.
 * Every definition here is a factory or a viewModel, so each resolution builds new instances of
 * the types declared in this module. Resolving one use case therefore also builds a fresh
 * repository, storage and migrator underneath it.
 */
package com.fensanix.kegel.framework.di.modules

import androidx.navigation.NavController
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouterImpl
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.GiftBillingViewModel
import com.fensanix.kegel.feature.checklist.giftschemabilling.presentation.GiftSchemaBillingViewModel
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.screens.trainingchecklist.common.data.migration.ChecklistFeatureMigrator
import com.fensanix.kegel.screens.trainingchecklist.common.data.migration.ChecklistFeatureMigratorImpl
import com.fensanix.kegel.screens.trainingchecklist.common.data.repository.ChecklistFeatureRepositoryImpl
import com.fensanix.kegel.screens.trainingchecklist.common.domain.repository.ChecklistFeatureRepository
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureShownStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFunnelEnabledStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistProgressUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.storage.ChecklistFeatureStorage
import com.fensanix.kegel.screens.trainingchecklist.common.storage.ChecklistFeatureStorageImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val checklistModule = module {
    // Factory, so each injection builds a new repository with its own storage and migrator. The
    // ItemStore arguments are passed by position. Swapping the two Boolean stores still compiles
    // but feeds the wrong store. Each name must be declared in another module, or
    // resolution fails at runtime.
    factory<ChecklistFeatureRepository> {
        ChecklistFeatureRepositoryImpl(
            get<ItemStore<Boolean>>(named("CHECKLIST_FEATURE_IS_CHECKLIST_SHOWN")),
            get<ItemStore<Int>>(named("CHECKLIST_FEATURE_PROGRESS_CHECKLIST")),
            get<ItemStore<Boolean>>(named("CHECKLIST_FEATURE_ENABLED_CHECKLIST")),
            get<ChecklistFeatureStorage>(),
            get<ChecklistFeatureMigrator>(),
        )
    }

    // Each resolution wraps the checklist feature preferences in a new KeyValueStoreApiImpl.
    // androidContext() needs the Android context to have been set when Koin started, or resolution
    // fails. The repository and the migrator each receive a separate storage instance from this
    // factory.
    factory<ChecklistFeatureStorage> {
        ChecklistFeatureStorageImpl(
            storeApi = KeyValueStoreApiImpl(
                preferences = SharedPreferencesQualifier.getChecklistFeaturePref(
                    context = androidContext()
                ),
                dispatcherProvider = get<DispatcherProvider>()
            )
        )
    }

    // Takes both the app-wide Storage and a ChecklistFeatureStorage, so it can reach data in
    // either store. Its storage is a different instance from the one the repository gets directly.
    factory<ChecklistFeatureMigrator> {
        ChecklistFeatureMigratorImpl(
            storage = get<Storage>(),
            checklistFeatureStorage = get<ChecklistFeatureStorage>(),
            dispatcherProvider = get<DispatcherProvider>()
        )
    }

    // Resolving this also resolves the completed-state use case, and each of the two gets its own
    // repository, so one injection builds two repositories.
    factory<ChecklistFeatureShownStateUseCase> {
        ChecklistFeatureShownStateUseCase(
            repository = get<ChecklistFeatureRepository>(),
            checklistCompletedStateUseCase = get<ChecklistFeatureCompletedStateUseCase>(),
        )
    }

    // Also resolved inside the shown-state use case above, not only when injected directly.
    factory<ChecklistFeatureCompletedStateUseCase> {
        ChecklistFeatureCompletedStateUseCase(
            repository = get<ChecklistFeatureRepository>(),
        )
    }

    factory<ChecklistProgressUseCase> {
        ChecklistProgressUseCase(
            repository = get<ChecklistFeatureRepository>(),
        )
    }

    factory<ChecklistFunnelEnabledStateUseCase> {
        ChecklistFunnelEnabledStateUseCase(
            repository = get<ChecklistFeatureRepository>(),
        )
    }

    // The NavController must be supplied with parametersOf(navController) at injection time, or
    // resolution fails. It is forwarded as the parameter for resolving NavigationWrapper.
    factory<ChecklistInternalRouter> { (controller: NavController) ->
        val wrapper = get<NavigationWrapper> { parametersOf(controller) }

        ChecklistInternalRouterImpl(wrapper = wrapper)
    }

    // The gift paywalls of the checklist; the fragment passes the media type as a parameter.
    viewModel { (giftBillingMediaType: GiftBillingMediaType) ->
        GiftBillingViewModel(
            giftBillingMediaType = giftBillingMediaType,
            userPurchaseRepository = get(),
            medialLoader = get(),
            checklistDownloadManager = get(),
            checklistRepository = get(),
            fileProvider = get(),
            syncWithWebSubscriptionUseCase = get(
                parameters = { parametersOf(WebSubscriptionSource.GiftBillingViewModel) }
            ),
            giftBillingAnalyticsSender = get(),
            dispatcherProvider = get(),
        )
    }

    // Unlike the gift view model above, this one takes no injection parameters. It passes its own
    // WebSubscriptionSource constant when resolving the sync use case, so the use case's
    // definition must accept that one parameter.
    viewModel {
        GiftSchemaBillingViewModel(
            userPurchaseRepository = get(),
            storage = get(),
            checklistDownloadManager = get(),
            giftSchemeBillingAnalyticsSender = get(),
            dispatcherProvider = get(),
            syncWithWebSubscriptionUseCase = get(
                parameters = { parametersOf(WebSubscriptionSource.GiftSchemaBillingViewModel) }
            ),
        )
    }
}
