/*
 * Registers Koin definitions for the settings screens: the restore-purchases and web-subscription
 * view models plus their analytics senders. All four are factories, so each injection builds a new
 * instance, and each constructor argument is resolved by type from the container at that moment.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.feature.settings.restorepurchases.analytics.RestorePurchasesAnalyticsSender
import com.fensanix.kegel.feature.settings.restorepurchases.analytics.RestorePurchasesAnalyticsSenderImpl
import com.fensanix.kegel.feature.settings.restorepurchases.presentation.RestorePurchasesViewModel
import com.fensanix.kegel.feature.settings.websubscription.analytics.WebSubscriptionAnalyticsSender
import com.fensanix.kegel.feature.settings.websubscription.analytics.WebSubscriptionAnalyticsSenderImpl
import com.fensanix.kegel.feature.settings.websubscription.presentation.WebSubscriptionViewModel
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource

import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val settingsModule = module {

    factory<RestorePurchasesAnalyticsSender> {
        RestorePurchasesAnalyticsSenderImpl(
            analyticsLogger = get(),
        )
    }

    // The sync use case is resolved with WebSubscriptionSource.RestorePurchases as its parameter,
    // so its own definition must accept one parameter. The other three arguments are looked up
    // plainly by type.
    factory<RestorePurchasesViewModel> {
        RestorePurchasesViewModel(
            syncWithWebSubscriptionUseCase = get { parametersOf(WebSubscriptionSource.RestorePurchases) },
            getUserIdUseCase = get(),
            restorePurchasesAnalyticsSender = get(),
            emailUseCase = get(),
        )
    }

    // Callers must pass the page address as the first parameter via parametersOf, or resolution
    // fails.
    factory<WebSubscriptionViewModel> { (url: String) ->
        WebSubscriptionViewModel(
            url = url,
            analyticsSender = get(),
        )
    }

    // The app scope is found by the name APP_COROUTINE_SCOPE, and Koin throws at resolution unless
    // a scope is registered under exactly that string.
    factory<WebSubscriptionAnalyticsSender> {
        WebSubscriptionAnalyticsSenderImpl(
            analyticsLogger = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get(),
        )
    }
}
